// Stand-in for ML Vision's FirebaseVisionCloudTextRecognizerOptions (short name d.h.e.c0.b.f.a_2): hinted
// languages a.
package d.h.e.c0.b.f;

import java.util.List;

public final class a_2 {
    public final List<String> a;

    public a_2(List<String> hintedLanguages, int modelType, boolean enforceCertFingerprintMatch, String apiKeyOverride) {
        // The model type, fingerprint check and key override are dropped here.
        this.a = hintedLanguages;
    }
}
