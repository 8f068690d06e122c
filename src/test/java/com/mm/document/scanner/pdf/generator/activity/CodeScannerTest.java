/*
 * Shows CodeScanner with a decoded text passed as the "Result" extra, and checks its actions. The
 * text is linkified, tapping it or Open starts a web search, and Share sends the text with a store
 * link through a chooser. Copy puts it on the clipboard, and Back starts MainActivity and
 * finishes. A recursive helper finds each button by its label.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.document.scanner.pdf.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeScannerTest {
    /**
     * The text mixes plain words, reserved characters and an embedded URL. It must be shown
     * verbatim while exactly one link span is detected.
     */
    static final String CODE = "Tom & Jerry <https://example.org/?a=1&b=2>";

    /**
     * Walks the view tree depth-first and clicks every TextView whose text equals the label, which
     * includes buttons. If no view matches, nothing happens and the asserts that follow fail
     * instead.
     */
    static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** The result screen as the capture manager opens it, with the decoded text as "Result". */
    @Test
    public void showsTheCodeAsALinkAndOpensSharesCopiesAndGoesBack() {
        Intent intent = new Intent().putExtra("Result", CODE);
        CodeScanner activity = Robolectric.buildActivity(CodeScanner.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);

        TextView text = activity.findViewById(R.id.scanned_text);
        assertEquals(CODE, text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, CODE.length(), URLSpan.class).length);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);

        text.performClick();
        // Each getNextStartedActivity call takes one started intent, so the later checks see only
        // what their own click started.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(CODE, search.getStringExtra(SearchManager.QUERY));
        click(root, "Open");
        assertEquals(CODE, shadowOf(activity).getNextStartedActivity().getStringExtra(SearchManager.QUERY));

        click(root, "Share");
        // Share starts a chooser, and the ACTION_SEND intent sits inside its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("This Link Shared from \nhttps://play.google.com/store/apps/details?id="
                + activity.getPackageName() + "\n" + CODE, send.getStringExtra(Intent.EXTRA_TEXT));

        click(root, "Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied Successfully!", ShadowToast.getTextOfLatestToast());

        click(root, "Back");
        // Back starts MainActivity as well as finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
