/*
 * Displays the decoded text from the "Result" intent extra as a link-styled label and offers web
 * search, share, copy and back actions on it. onCreate wires only the label's click listener; the
 * other handlers take a View and are not attached in this class. Every back path starts a new
 * MainActivity and finishes this screen.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.WindowManager;

import com.mm.document.scanner.pdf.generator.R;
import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;

import dagger.android.support.DaggerAppCompatActivity;

public class CodeScanner extends DaggerAppCompatActivity {

    public FrameLayout nativeAdContainer;
    public TextView scannedText;

    /**
     * Same steps as onBackPressed: dispatch back, then open MainActivity and finish.
     */
    public void OnBlackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void OnOpenClicked(View view) {
        // Uses the label's displayed text, which after Html.fromHtml matches the unescaped extra.
        String result = scannedText.getText().toString();
        openWebSearch(result);
    }

    public void OnShareClicked(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a fixed line built with this app's package name, a newline, then the
        // scanned text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This Link Shared from \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n" + scannedText.getText().toString());
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    public void onCopyClicked(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", scannedText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Text Copied Successfully!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_code_scanner);


        nativeAdContainer = findViewById(R.id.native_add);

        AdManager.getInstance().loadNativeAd(nativeAdContainer,this.getLayoutInflater(), R.layout.native_layout);


        // getExtras() must return non-null; a missing "Result" key yields an empty string.
        String result = getIntent().getExtras().getString("Result", "");
        scannedText = (TextView) findViewById(R.id.scanned_text);
        scannedText.setText(result);
        scannedText.setClickable(true);
        // LinkMovementMethod lets the link span in the label react to clicks.
        scannedText.setMovementMethod(LinkMovementMethod.getInstance());
        // The result is HTML-escaped before being wrapped in link markup, so characters like < or
        // & display literally. For example, "a&b" becomes "a&amp;b" and renders as "a&b". This
        // replaces the plain text set above.
        String text = "<a href=''>" + TextUtils.htmlEncode(result) + "</a>";
        scannedText.setText(Html.fromHtml(text));
        scannedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AnalyticsTracker.getInstance().logEvent("ScanTextClick","ActivityPermission_ScanTextClick");
                // Searches the raw extra, not the escaped markup.
                openWebSearch(result);

            }
        });
    }

    public void openWebSearch(String searchTerm) {
        // Opens with NEW_TASK and MULTIPLE_TASK so the search runs in its own task; startActivity
        // throws ActivityNotFoundException if no app handles web search.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, searchTerm);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        startActivity(intent);
    }
}
