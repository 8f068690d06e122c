/*
 * Reads DocumentScanUtils.recognizedText once in onCreate into the ocrText field and handles copy,
 * share, back and text-size changes on that field. onClick dispatches on the clicked view's id:
 * copy and the empty-share case set a message and fall through to a single toast at the end, while
 * share with text, back and unknown ids return early. Copy and share use the field's current
 * contents, so any edits made by the user are included.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.scan.util.DocumentScanUtils;
import com.mm.document.scanner.pdf.generator.R;
import app.binding.OcrBindingBase;
import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import com.warkiz.widget.IndicatorSeekBar;

import d.p.a.f_2;
import d.p.a.i_2;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Shows the recognized text passed in DocumentScanUtils.recognizedText. Provides copy, share and a
 * seek bar for text size.
 */
public class ActivityOCRText extends DaggerAppCompatActivity implements View.OnClickListener {
    public OcrBindingBase binding;
    public Activity hostActivity;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Assigned only on paths that reach the toast below; every other path returns first.
        String toastText ;
        if (id == R.id.btnOcrCopy) {

            AnalyticsTracker.getInstance().logEvent("OcrCopy","ActivityOCRText_OcrCopyClicked");
            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // Copies whatever the field holds now, even an empty string.
            ClipData clip = ClipData.newPlainText("Copied Text", this.binding.ocrText.getText().toString());



            clipboard.setPrimaryClip(clip);
            toastText  = "Text Copied";
        } else if (id == R.id.btnOcrShare) {

            // An empty field skips sharing and falls through to the toast.
            if (this.binding.ocrText.getText().length() > 0) {

                AnalyticsTracker.getInstance().logEvent("OcrShare","ActivityOCRText_OcrShare");
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, this.binding.ocrText.getText());
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
                // Returns so no toast appears after the chooser opens.
                return;
            }
            toastText = "Please type some text first";
        }
        else if(id == R.id.toolbar_btn_back_ocr){

            AnalyticsTracker.getInstance().logEvent("OcrBackButton","ActivityOCRText_OcrBackButton");
            onBackPressed();
            return;
        }
        else {
            return;
        }
        Toast.makeText(this.hostActivity, toastText, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = (OcrBindingBase) DataBindingUtil.setContentView(this.hostActivity, R.layout.activity_ocrtext);
        // Starting size of the percentage label; its text changes only when the seek bar reports a
        // new value.
        this.binding.progressText.setTextSize(15.0f);
        String str = DocumentScanUtils.recognizedText;
        // A null value leaves the field empty.
        if (str != null) {
            this.binding.ocrText.setText(str);
        }
        this.binding.btnShare.setOnClickListener(this);
        this.binding.btnCopy.setOnClickListener(this);
        this.binding.backButton.setOnClickListener(this);
        // Only the third callback acts; the other two are left empty.
        this.binding.textSeekBar.setOnSeekChangeListener(new f_2() {
            @Override
            public void a(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void b(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void c(i_2 seekParams) {
                // The same value drives both the label and the text size in scaled pixels; for a
                // value of 20 the label reads "20%" and the text is set to 20sp.
                ActivityOCRText.this.binding.progressText.setText(seekParams.b + "%");
                ActivityOCRText.this.binding.ocrText.setTextSize((float) seekParams.b);
            }
        });
        getWindowManager().getDefaultDisplay();
        AdManager.getInstance().showBanner(this, this.binding.adView);
    }
}
