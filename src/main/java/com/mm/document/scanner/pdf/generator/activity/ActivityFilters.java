/*
 * Lets the user pick a filter for the scanned page held in ScannedImageHolder, tune brightness,
 * contrast and saturation on it, and export the result as a PDF or an image. onCreate renders a
 * thumbnail for each filter from the same input and a blurred backdrop. onFilterClick then runs
 * the chosen filter on inputBitmap and hands the output to applyFilterResult, which resets the
 * three fields and replaces editBitmap and previewBitmap. The slider callbacks redraw editBitmap
 * live, onDoneClicked bakes the values into previewBitmap through onAdjustmentsApplied, and
 * onExportRequested writes previewBitmap out. These callbacks all read the bitmap fields that
 * onCreate sets up only when the holder had a page.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.document.scanner.pdf.generator.R;
import com.warkiz.widget.IndicatorSeekBar;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.binding.FilterBinding;
import app.ocr.OcrViewModel;
import app.scan.util.DocumentScanUtils;
import app.scanner.callbacks.CropActionListener;
import app.scanner.callbacks.SeekBarListener;
import app.scanner.capture.PdfSelectionFragment;
import app.scanner.capture.SeekBarFragment;
import app.scanner.files.PdfWriteTask;
import app.scanner.files.SaveImageTask;
import app.ui.handlers.ImageSaveListener;
import app.ui.handlers.NoClickListener;
import app.ui.handlers.PdfSaveListener;
import app.ui.handlers.YesClickListener;
import app.viewmodel.factory.ModelProviderFactory;
import d.r.a.a.SubFilter;
import d.r.a.a.b.BrightnessSubFilter;
import d.r.a.a.b.b_2;
import d.r.a.a.b.c_2;
import scanner.data.ScannedImageHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filter editor for the scanned page. editBitmap holds the chosen filter's output, previewBitmap
 * holds that output with the adjustments applied so far, and while a slider is dragged the editor
 * view shows editBitmap with all three adjustments, the dragged one at its new value.
 */
public class ActivityFilters extends dagger.android.support.DaggerAppCompatActivity implements SeekBarListener, View.OnClickListener, CropActionListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Handed to ViewModelProvider in onCreate, which uses it only when the store holds no
     * OcrViewModel under the key yet.
     */
    public ModelProviderFactory viewModelFactory;
    public OcrViewModel viewModel;
    public FilterBinding binding;
    public d.o.a.a.a_2 filterProcessor;

    /**
     * The unfiltered page; onFilterClick starts every filter from it, so picking a second filter
     * replaces the first one's output rather than stacking on it.
     */
    public Bitmap inputBitmap;

    /**
     * Neutral starting values are brightness 0 and contrast and saturation 1; resetFilters
     * restores them and each slider callback overwrites its own one.
     */
    public int brightness = 0;
    public float contrast = 1.0F;
    public float saturation = 1.0F;
    /**
     * The holder's own bitmap object; editBitmap and previewBitmap start as mutable copies of it,
     * so the adjustments are never written into it.
     */
    public Bitmap originalBitmap;
    public Bitmap editBitmap;
    public Bitmap previewBitmap;

    /**
     * Gets this activity as its seekBarListener in onCreate.
     */
    public SeekBarFragment progressDialog;
    public PdfSelectionFragment loadingDialog;
    /**
     * Replaced by a new sheet each time a filter other than photoOriginal is picked; resetFilters
     * moves its sliders only while it is non-null.
     */
    public SeekBarFragment adjustDialog;

    public PdfWriteTask pdfSaveTask;
    public SaveImageTask imageSaveTask;

    /**
     * The filter button currently highlighted; onFilterClick clears its background when a
     * different button is tapped.
     */
    public View selectedFilterView = null;
    public Dialog dialog;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView adds content, since the platform
        // rejects window features requested after that.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filters);

        // Looks the view model up in the activity's store and creates it when it is missing
        ModelProviderFactory factory = viewModelFactory;
        ViewModelStore store = getViewModelStore();
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key form as ViewModelProvider.get(Class), so a lookup by class on this
        // store finds the same instance, and the store keeps it across configuration changes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(store, factory).get(key, OcrViewModel.class);
        viewModel = (OcrViewModel) model;

        AdManager.getInstance().showBanner(this, binding.adFrame);

        // Each of its one-letter methods is called on inputBitmap here for a thumbnail and again
        // in onFilterClick, so each filter runs over the full page once for its button and again
        // when picked.
        filterProcessor = new d.o.a.a.a_2();
        // When the holder is empty, the toast is shown and the screen closes, as there is no page
        // to filter.
        if (ScannedImageHolder.bitmap != null) {
            inputBitmap = ScannedImageHolder.bitmap;
            binding.originalButton.setImageBitmap(inputBitmap);
            binding.contrastButton.setImageBitmap(DocumentScanUtils.toGrayscale(inputBitmap));
            binding.crossProcessButton.setImageBitmap(filterProcessor.o(this, inputBitmap));
            binding.greyScaleButton.setImageBitmap(filterProcessor.m(this, inputBitmap));
            binding.lomishButton.setImageBitmap(filterProcessor.e(this, inputBitmap));
            binding.vignetteButton.setImageBitmap(filterProcessor.d(this, inputBitmap));
            binding.blackWhiteButton.setImageBitmap(filterProcessor.i(this, inputBitmap));
            binding.sharpenButton.setImageBitmap(filterProcessor.h(this, inputBitmap));
            binding.autoFixButton.setImageBitmap(filterProcessor.a(this, inputBitmap));
            binding.brightnessButton.setImageBitmap(filterProcessor.g(this, inputBitmap));
            binding.documentaryButton.setImageBitmap(filterProcessor.k(this, inputBitmap));
            binding.dueToneButton.setImageBitmap(filterProcessor.b(this, inputBitmap));
            binding.fillLightButton.setImageBitmap(filterProcessor.n(this, inputBitmap));
            binding.fishEyeButton.setImageBitmap(filterProcessor.l(this, inputBitmap));
            binding.grainButton.setImageBitmap(filterProcessor.f(this, inputBitmap));
            binding.negativeButton.setImageBitmap(filterProcessor.c(this, inputBitmap));
            binding.posterizeButton.setImageBitmap(filterProcessor.j(this, inputBitmap));

            ImageView background = binding.filterBackground;
            Bitmap blurbitmap = ScannedImageHolder.bitmap;

            try {
                RenderScript rsScript = RenderScript.create(getApplicationContext());

                Allocation alloc = Allocation.createFromBitmap(rsScript, blurbitmap);

                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
                // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 21 is a heavy blur that
                // stays inside that range.
                blur.setRadius(21);
                blur.setInput(alloc);

                // The output is ARGB_8888 to match the U8_4 element, four unsigned bytes per
                // pixel, that the blur script was created with.
                Bitmap result = Bitmap.createBitmap(blurbitmap.getWidth(), blurbitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Allocation outAlloc = Allocation.createFromBitmap(rsScript, result);

                blur.forEach(outAlloc);
                // forEach writes the blurred pixels into outAlloc, and copyTo moves them into
                // result's pixel memory before result replaces blurbitmap.
                outAlloc.copyTo(result);

                rsScript.destroy();
                blurbitmap = result;

            } catch (Exception e) {
                // Falls back to the unblurred bitmap
            }

            background.setImageBitmap(blurbitmap);



            binding.editorView.setImageBitmap(ScannedImageHolder.bitmap);
            originalBitmap = ScannedImageHolder.bitmap;
            // Two separate mutable copies, so the filters and adjustments applied to one never
            // show in the other or in the holder's bitmap.
            editBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            previewBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            binding.editorView.setImageBitmap(originalBitmap);

        } else {
            Toast.makeText(getApplicationContext(), "Something goes wrong", Toast.LENGTH_SHORT).show();
            // finish only schedules the close; the listener setup and ad call below still run for
            // this instance.
            finish();

        }

        binding.backButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);

        progressDialog = new SeekBarFragment();
        progressDialog.seekBarListener = this;

        AdManager.getInstance().showInterstitial(this);

    }



    /**
     * Runs the tapped filter on inputBitmap and passes the output to applyFilterResult;
     * photoOriginal passes inputBitmap itself. An id with no case leaves editBitmap as it was, but
     * the highlight still moves and the sheet still opens.
     */
    public void onFilterClick(View view) {
        Bitmap source = inputBitmap;

        switch (view.getId()) {
            case R.id.photoAutoFix:
                source = filterProcessor.a(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoBlackWhite:
                source = filterProcessor.i(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoBrightness:
                source = filterProcessor.g(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoContrast:
                source = DocumentScanUtils.toGrayscale(source);
                applyFilterResult(source);
                break;
            case R.id.photoCrossProcess:
                source = filterProcessor.o(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoDocumentary:
                source = filterProcessor.k(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoDueTone:
                source = filterProcessor.b(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoFillLight:
                source = filterProcessor.n(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoFishEye:
                source = filterProcessor.l(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoGrain:
                source = filterProcessor.f(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoGreyScale:
                source = filterProcessor.m(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoLomish:
                source = filterProcessor.e(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoNegative:
                source = filterProcessor.c(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoOriginal:
                applyFilterResult(source);
                break;
            case R.id.photoPosterize:
                source = filterProcessor.j(this, source);
                applyFilterResult(source);
                break;
            case R.id.photoVignette:
                source = filterProcessor.d(this, source);
                applyFilterResult(source);
                break;
            case R.id.photosharpen:
                source = filterProcessor.h(this, source);
                applyFilterResult(source);
                break;
        }
        // The new highlight is set first, and the identity check keeps a second tap on the same
        // button from clearing its own highlight.
        view.setBackground(getResources().getDrawable(R.drawable.filters_round_cornor));

        if (selectedFilterView != null && selectedFilterView != view) {
            selectedFilterView.setBackground(null);
        }
        selectedFilterView = view;
        // photoOriginal opens no adjustment sheet; any other pick removes a sheet still attached
        // under the same tag before showing a new one.
        if (view.getId() != R.id.photoOriginal) {
            removeDialogFragment("dialogg");
            adjustDialog = new SeekBarFragment();
            adjustDialog.show(getSupportFragmentManager(), "dialogg");
        }
    }

    @Override
    public void onDoneClicked() {
        // Done keeps the adjustments: the last drag is baked into previewBitmap as well.
        onAdjustmentsApplied();
        DialogFragment dialogFragment = adjustDialog;
        if (dialogFragment != null) {
            // dismissAllowingStateLoss lets the sheet close even after the activity state has been
            // saved, where plain dismiss would throw.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Removes the fragment under tag if there is one; commit only schedules the transaction, so
     * the removal takes effect when the manager next runs its pending work.
     */
    public final void removeDialogFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

    }

    /**
     * Puts the sliders and the three fields back to their starting values, then shows
     * editBitmap, the filtered page, with those neutral values; Done bakes them into
     * previewBitmap.
     */
    public final void resetFilters() {
        // The sliders are moved before the fields are set, so the fields end at 0, 1 and 1 even if
        // moving a slider calls back into this activity.
        if (adjustDialog != null) {
            adjustDialog.binding.brightSeekBar.setProgress(100);
            adjustDialog.binding.contrastSeekBar.setProgress(0);
            adjustDialog.binding.saturationSeekBar.setProgress(10);
        }
        brightness = 0;
        contrast = 1;
        saturation = 1;

        List<SubFilter> filters = new ArrayList<>();

        // Here the order is brightness, then c_2 with saturation, then b_2 with contrast.
        filters.add(new BrightnessSubFilter(brightness));
        filters.add(new c_2(saturation));
        filters.add(new b_2(contrast));

        AppCompatImageView editorView = binding.editorView;
        // Each render starts from a fresh copy of editBitmap. Moving a slider therefore never
        // compounds with its own earlier positions, and previewBitmap itself is never changed
        // here.
        Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            for (SubFilter filter : filters) {
                try {
                    bitmap = filter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retries once after freeing memory
                    System.gc();
                    try {
                        bitmap = filter.process(bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
            }
        }
        // When the copy returned null, the editor view is given a null bitmap and shows nothing.
        editorView.setImageBitmap(bitmap);
    }


    @Override
    public void onResetClicked() {
        // The sheet's Reset: the sliders and the three fields go back to neutral values.
        resetFilters();
    }

    @Override
    public void onSeekStop() {
    }

    @Override
    public void onAdjustmentsApplied() {
        // Bakes the current adjustments into the preview bitmap
        Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        List<SubFilter> filters = new ArrayList<>();
        filters.add(new BrightnessSubFilter(brightness));
        filters.add(new b_2(contrast));
        filters.add(new c_2(saturation));
        if (bitmap != null) {
            for (SubFilter filter : filters) {
                try {
                    bitmap = filter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retries once after freeing memory
                    System.gc();
                    try {
                        // If the retry also fails, bitmap keeps its value from before this step
                        // and the loop goes on to the next filter.
                        bitmap = filter.process(bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
            }
        }
        previewBitmap = bitmap;
    }

    @Override
    public void onContrastChanged(IndicatorSeekBar seekBar, float progress) {
        // The live preview renders editBitmap with all three fields, as onAdjustmentsApplied bakes
        // them, so an earlier drag of this slider is replaced, not stacked.
        contrast = progress;
        List<SubFilter> filters = new ArrayList<>();
        filters.add(new BrightnessSubFilter(brightness));
        filters.add(new b_2(progress));
        filters.add(new c_2(saturation));
        AppCompatImageView editorView = binding.editorView;
        Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            for (SubFilter filter : filters) {
                try {
                    bitmap = filter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retries once after freeing memory
                    System.gc();
                    try {
                        bitmap = filter.process(bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
            }
        }
        editorView.setImageBitmap(bitmap);
    }

    @Override
    public void onBrightnessChanged(IndicatorSeekBar seekBar, int progress) {
        // The live preview renders editBitmap with all three fields, as onAdjustmentsApplied does.
        brightness = progress;
        List<SubFilter> filters = new ArrayList<>();
        filters.add(new BrightnessSubFilter(progress));
        filters.add(new b_2(contrast));
        filters.add(new c_2(saturation));
        AppCompatImageView editorView = binding.editorView;
        Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            for (SubFilter filter : filters) {
                try {
                    bitmap = filter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retries once after freeing memory
                    System.gc();
                    try {
                        bitmap = filter.process(bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
            }
        }
        editorView.setImageBitmap(bitmap);
    }

    @Override
    public void onSaturationChanged(IndicatorSeekBar seekBar, float progress) {
        // The live preview renders editBitmap with all three fields, as onAdjustmentsApplied does.
        saturation = progress;
        List<SubFilter> filters = new ArrayList<>();
        filters.add(new BrightnessSubFilter(brightness));
        filters.add(new b_2(contrast));
        filters.add(new c_2(progress));
        AppCompatImageView editorView = binding.editorView;
        Bitmap bitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap != null) {
            for (SubFilter filter : filters) {
                try {
                    bitmap = filter.process(bitmap);
                } catch (OutOfMemoryError e) {
                    // Retries once after freeing memory
                    System.gc();
                    try {
                        bitmap = filter.process(bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
            }
        }
        editorView.setImageBitmap(bitmap);
    }

    @Override
    public void onExportRequested(boolean asPdf, String fileName, String existingPath) {
        if (asPdf) {
            // Both branches write previewBitmap, so a drag not confirmed with Done does not reach
            // the file.
            pdfSaveTask = new PdfWriteTask(previewBitmap, fileName);
            pdfSaveTask.listener = new PdfSaveListener(ActivityFilters.this);

            pdfSaveTask.execute();

        } else {
            imageSaveTask = new SaveImageTask(previewBitmap, fileName);
            imageSaveTask.listener = new ImageSaveListener(ActivityFilters.this);
            imageSaveTask.execute();
        }
    }

    @Override
    public void onQualityChanged(int progress) {
        // Round-trips previewBitmap through JPEG at the given quality, 0 to 100 for
        // Bitmap.compress, so the editor shows the compression loss. previewBitmap itself is not
        // replaced, so this changes only what is on screen.
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        previewBitmap.compress(Bitmap.CompressFormat.JPEG, progress, outstr);
        Bitmap decoded = BitmapFactory.decodeStream(new ByteArrayInputStream(outstr.toByteArray()));
        binding.editorView.setImageBitmap(decoded);
    }

    @Override
    public void onJpgSelected() {

    }

    @Override
    public void onPdfSelected() {

    }

    @Override
    public void onDestroy() {
        // Drops this activity's references to its dialogs and save tasks before the superclass
        // tears the activity down.
        progressDialog = null;
        adjustDialog = null;
        loadingDialog = null;
        pdfSaveTask = null;
        imageSaveTask = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_btn_back_filter) {

            AnalyticsTracker.getInstance().logEvent("BackFilter", "ActivityFilter_ButtonBackFilterClick");

            AlertDialog.Builder dialogBuilderFil = new AlertDialog.Builder(this);
            // With cancelable off, a back press or outside tap cannot close the confirmation, so
            // only its yes and no buttons end it.
            dialogBuilderFil.setCancelable(false);
            LayoutInflater inflaterFilter = LayoutInflater.from(this);
            View dialogViewFilter = inflaterFilter.inflate(R.layout.dialog_successful, null);
            dialogBuilderFil.setView(dialogViewFilter);
            dialogViewFilter.findViewById(R.id.btn_yes).setOnClickListener(YesClickListener.INSTANCE);
            dialogViewFilter.findViewById(R.id.btn_no).setOnClickListener(new NoClickListener(ActivityFilters.this));
            animationView = dialogViewFilter.findViewById(R.id.dialog_image_icon);
            animationView.setAnimation(R.raw.ic_delete_animation);
            animationView.playAnimation();

            dialog = dialogBuilderFil.create();
            // A transparent window background removes the default dialog backdrop behind the
            // inflated layout.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

        } else if (v.getId() == R.id.btnFilterDone) {

            AnalyticsTracker.getInstance().logEvent("DoneFilter", "ActivityFilter_DoneFilterClick");

            // Detaches anything still attached under the tag before showing loadingDialog, which
            // is created once and reused on later taps.
            removeDialogFragment("dialoggg");
            if (loadingDialog == null) {
                loadingDialog = new PdfSelectionFragment("");
            }
            loadingDialog.show(getSupportFragmentManager(), "dialoggg");

        }
    }

    /**
     * resetFilters runs while editBitmap still holds the previous filter, so it briefly redraws
     * that with neutral values before the lines below show the new result. In onFilterClick this
     * happens before the new sheet exists, so it moves the previous sheet's sliders, if any.
     * previewBitmap becomes a plain copy, which matches the neutral fields until Done bakes new
     * values.
     */
    public void applyFilterResult(Bitmap source) {
        resetFilters();
        editBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        binding.editorView.setImageBitmap(editBitmap);
        previewBitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

}
