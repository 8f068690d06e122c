// Stand-in for ML Vision's FirebaseVisionText (short name d.h.e.c0.b.f.b_2): text blocks b, whole text c (the
// blocks joined by newlines); d_2 is a TextBlock, a() its text.
package d.h.e.c0.b.f;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<d_2> b;
    public final String c;

    public b_2(List<String> blockTexts) {
        List<d_2> blocks = new ArrayList<>();
        for (String text : blockTexts) {
            blocks.add(new d_2(text));
        }
        this.b = blocks;
        this.c = TextUtils.join("\n", blockTexts);
    }

    public static final class d_2 {
        private final String text;

        public d_2(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
