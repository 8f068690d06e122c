/*
 * Connects the crop view, a searchable language popup and text recognition through static fields
 * of DocumentScanUtils. onCreate loads lastImageUri into the crop view and parses the language
 * array. The done click copies the crop into currentBitmap and opens the popup, and recognizeText
 * later reads ocrLanguage and currentBitmap. On a non-empty result that saves, recognizeText
 * writes recognizedText and replaces this screen with ActivityOCRText. The loading overlay in
 * progressLayout is shown on the done click and hidden by the popup's dismiss listener and by the
 * hinted-language recognition handlers. Purchases run through billingHelper, whose listener is
 * swapped before each purchase call.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.scan.util.DocumentScanUtils;
import app.scan.util.PreferenceStore;
import com.mm.document.scanner.pdf.generator.R;
import app.scan.list.LanguageAdapter;
import app.billing.BillingManager;
import app.scanner.callbacks.NameListener;
import app.binding.CropBinding;
import app.viewmodel.factory.ModelProviderFactory;
import app.scanner.markers.RefreshableListener;
import app.scanner.markers.TaggedItem;
import app.model.Language;
import com.mm.document.scanner.pdf.generator.ui.EnglishTextListener;
import com.mm.document.scanner.pdf.generator.ui.LifetimePurchaseListener;
import app.scan.list.NoOpFailureListener;
import com.mm.document.scanner.pdf.generator.ui.SubscriptionPurchaseListener;
import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.ocr.OcrViewModel;

import com.google.android.gms.common.internal.Preconditions;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Crop-then-OCR screen. The user crops the last captured image and picks a recognition language in
 * a full-screen popup. The recognized text goes to ActivityOCRText through
 * DocumentScanUtils.recognizedText.
 */
public class ActivityOCR extends DaggerAppCompatActivity implements View.OnClickListener, TaggedItem, NameListener, RefreshableListener {

    public static final int defaultIndex = 0;
    public Activity hostActivity;
    /**
     * Null until showLanguageDialog first runs; each call replaces it with a new popup, which is
     * why onBackPressed checks it for null before use.
     */
    public PopupWindow languagePopup;
    public CropBinding binding;
    public ModelProviderFactory viewModelFactory;
    public OcrViewModel ocrViewModel;
    public BillingManager billingHelper;
    public PreferenceStore appSettings;
    public LanguageAdapter languageAdapter;
    /**
     * Complete parsed language list from onCreate; the search filter copies matches out of it and
     * restores from it when the query is emptied.
     */
    public List<Language> languages=new ArrayList<>();
    /**
     * Replaced in onCreate with a LinkedList holding every raw array entry, including any that
     * lack an underscore.
     */
    public List<String>languageCodes=new ArrayList<>();

    @Override
    public void onPlanSelected(String name) {

        // name must be non-null. Only the exact id "item_lifetime" is bought as a one-time "inapp"
        // product; every other id is bought as a "subs" subscription.
        if (name.equals("item_lifetime")){
            // The listener is assigned before purchase() so that the billing result reaches the
            // handler for this kind of product.
            billingHelper.purchaseListener = new LifetimePurchaseListener(this);

            billingHelper.billingProcessor.purchase(this, null, name, "inapp", null);
        }
        else{
            billingHelper.purchaseListener = new SubscriptionPurchaseListener(this);
            billingHelper.billingProcessor.purchase(this, null, name, "subs", null);
        }
    }

    @Override
    public void onBackPressed() {

        // While the language popup is open, Back closes only the popup and keeps the user on the
        // crop screen.
        if (languagePopup != null && languagePopup.isShowing()){
            languagePopup.dismiss();
        }else {
            super.onBackPressed();
        }
    }
    public DialogFragment delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = (CropBinding) DataBindingUtil.setContentView(hostActivity, R.layout.activity_crop_image);
        // viewModelFactory must already be set here; it supplies the OcrViewModel that is notified
        // after an image is saved.
        this.ocrViewModel = (OcrViewModel) new ViewModelProvider(getViewModelStore(), this.viewModelFactory).get(OcrViewModel.class);
        Uri uri = DocumentScanUtils.lastImageUri;
        // With no captured image the crop view is left empty.
        if (uri != null) {
            this.binding.cropImageView.setImageUriAsync(uri);
        }
        this.binding.doneButton.setOnClickListener(this);
        this.binding.backButton.setOnClickListener(this);
        getWindowManager().getDefaultDisplay();
        AdManager.getInstance().showBanner(this,binding.adContainer);


        // Arrays.asList is fixed-size, so the entries are copied into a LinkedList that can be
        // modified.
        languageCodes = new LinkedList<String>(Arrays.asList(getResources().getStringArray(R.array.all_languages)));

        // Entries are stored as "<first>_<second>"
        for (String l:languageCodes){

            // For example, "ab_Name" gives temp = ["ab", "Name"] and adds Language("ab", "Name");
            // "x_y_z" adds Language("x", "y") and drops the rest; an entry with no underscore
            // yields one part and is skipped.
            String []temp=l.split("_");

            if (temp.length>1) {

                languages.add(new Language(temp[0],temp[1]));

            }
        }
    }

    /**
     * Runs recognition on the bitmap, and both callbacks run on the main thread.
     * DocumentScanUtils.ocrLanguage must be non-null, since equals() is called on it. The "en" tag
     * uses the default recognizer; any other tag is passed as the single hinted language.
     */
    public final void recognizeText(Bitmap bitmap) throws IOException {

        d.h.e.c0.b.e.a_2 image = new d.h.e.c0.b.e.a_2(bitmap);
        // The overlay shown here is hidden by the success and failure handlers of the
        // hinted-language branch below.
        binding.progressLayout.setVisibility(View.VISIBLE);

        Task<d.h.e.c0.b.f.b_2> task;
        OnFailureListener failureListener;

        if (DocumentScanUtils.ocrLanguage.equals("en")) {

            // The "en" tag builds the recognizer without an options object, and success is handled
            // by EnglishTextListener on the main thread.
            task = d.h.e.c0.b.f.c_2.b(d.h.e.c0.b.a_2.a().a, null, true).a(image);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EnglishTextListener(this));
            failureListener = NoOpFailureListener.INSTANCE;
        }

        else {

            // Recognizer options hinted with the selected language
            List<String> inLanguages = Arrays.asList(DocumentScanUtils.ocrLanguage);
            Preconditions.checkNotNull(inLanguages, "Provided hinted languages can not be null");
            // With one element the sort changes nothing; the list from Arrays.asList is
            // fixed-size, which sorting permits.
            Collections.sort(inLanguages);
            Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
            d.h.e.c0.b.f.a_2 recognizerOptions =
                    new d.h.e.c0.b.f.a_2(inLanguages, 2, false, null);

            task = d.h.e.c0.b.f.c_2.b(d.h.e.c0.b.a_2.a().a, recognizerOptions, false).a(image);

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<d.h.e.c0.b.f.b_2>() {
                        @Override
                        public void onSuccess(d.h.e.c0.b.f.b_2 text) {
                            // Hidden first, so the overlay goes away on every success outcome,
                            // including empty text.
                            binding.progressLayout.setVisibility(View.GONE);

                            Log.e("Recognition", "Text : "+text.c);

                            String resultText = text.c;

                            // An empty result shows a toast and leaves the user on this screen to
                            // try again.
                            if (resultText .length()>0) {
                                // The cropped bitmap is saved before moving on; if saving fails,
                                // the text is dropped and the screen stays open with a toast.
                                if (DocumentScanUtils.saveOcrImage(ActivityOCR.this, DocumentScanUtils.currentBitmap)) {

                                    ocrViewModel.onImageSaved();

                                    Toast.makeText(hostActivity, "Image saved", Toast.LENGTH_SHORT).show();
                                    // ActivityOCRText reads it in onCreate, so it must be set
                                    // before startActivity.
                                    DocumentScanUtils.recognizedText = resultText;
                                    startActivity(new Intent(hostActivity, ActivityOCRText.class));
                                    // Finishing removes the crop screen, so Back from the text
                                    // screen does not return here.
                                    finish();
                                } else {
                                    Toast.makeText(hostActivity, "Not saved", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(hostActivity, "No text extracted from the image", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

            // Failure hides the overlay and logs the message without telling the user; the crop
            // screen stays as it was.
            failureListener = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    binding.progressLayout.setVisibility(View.GONE);
                    Log.e("Translate Language", "Recognition failed : " +e.getMessage());

                }
            };
        }

        // Attached after the branch so both branches register their failure handler on the main
        // thread in the same way.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

    }


    /**
     * Builds a new full-screen popup on every call, from the done click and from onRefresh, and
     * points languagePopup at it.
     */
    public final void showLanguageDialog() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_language_selection, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.reyclerview_language_list);
        AppCompatEditText search = layout.findViewById(R.id.search);
        AppCompatTextView done = layout.findViewById(R.id.done);
        AdView adView = layout.findViewById(R.id.adView);
        ConstraintLayout pLayout = layout.findViewById(R.id.parent_layout);

        // Dismissing also triggers the dismiss listener set below, which hides the loading
        // overlay.
        layout.findViewById(R.id.back).setOnClickListener(view -> {

            AnalyticsTracker.getInstance().logEvent("BackClick","ActivityFilter_BackClick");
            languagePopup.dismiss();
        });

        ConstraintLayout freeLanguageLayout = layout.findViewById(R.id.free_lang_layout);

        freeLanguageLayout.setOnClickListener(view -> {
            AnalyticsTracker.getInstance().logEvent("FreeLanguage","ActivityFilter_FreeLanguageClick");
            // The free option forces the "en" tag and starts recognition on the bitmap stored by
            // the done click, without dismissing the popup here.
            DocumentScanUtils.ocrLanguage = "en";

            try {
                recognizeText(DocumentScanUtils.currentBitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        languagePopup = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the search field in the popup can take keyboard input.
        languagePopup.setFocusable(true);
        languagePopup.update();
        // However the popup closes, the loading overlay shown on Crop-Done goes with it.
        languagePopup.setOnDismissListener(() -> binding.progressLayout.setVisibility(View.GONE));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Matching is a case-insensitive substring test on getLanguage(); for example,
                // "ENG" matches any name containing "eng".
                String search_text = search.getText().toString();


                if (!search_text.isEmpty()) {

                   List<Language>temp= new ArrayList<>();
                   for (Language language : languages) {
                       if (language.getLanguage().toLowerCase().contains(search_text.toLowerCase())) {
                           temp.add(language);
                       }
                   }

                   // When nothing matches, the adapter keeps its previous contents and only a
                   // toast is shown.
                   if (temp.size()>0) {
                       languageAdapter.languages.clear();
                       languageAdapter.languages.addAll(temp);
                       languageAdapter.notifyDataSetChanged();
                   }
                   else
                       Toast.makeText(ActivityOCR.this, R.string.no_languages_matches, Toast.LENGTH_SHORT).show();
                }
                else {
                    // An empty query restores the full list built in onCreate.
                    languageAdapter.languages.clear();
                    languageAdapter.languages.addAll(languages);
                    languageAdapter.notifyDataSetChanged();
                }
            }
        });


        // The watcher above reads languageAdapter only when text changes, so creating the adapter
        // after attaching the watcher works as long as no text arrives before this line.
        languageAdapter = new LanguageAdapter(this,languages,languagePopup,this);


        recyclerView.setAdapter(languageAdapter);



        // Shown centered over the activity's decor view, covering the crop screen.
        languagePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCropDone:
                AnalyticsTracker.getInstance().logEvent("CropDone","ActivityOcr_CropDoneClick");
                try {

                    // The loading overlay stays until the popup closes, and during recognition until its next
                    // screen. An exception is printed and, as the dialog did not open, hides the overlay.
                    AdManager.getInstance().showInterstitial(this);
                    this.binding.progressLayout.setVisibility(View.VISIBLE);
                    this.binding.lottieView.setAnimation(R.raw.ic_loading);
                    this.binding.lottieView.playAnimation();
                    // currentBitmap must be stored before the dialog opens, because recognizeText
                    // reads it once a language is chosen.
                    DocumentScanUtils.currentBitmap = this.binding.cropImageView.getCroppedImage();
                    showLanguageDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.binding.progressLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.toolbar_btn_back_crop:

                AnalyticsTracker.getInstance().logEvent("GotoBack","ActivityFilter_BackCropClick");

                // Goes through onBackPressed, so an open popup would be closed before the screen
                // is left.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh() {
        showLanguageDialog();
    }
}
