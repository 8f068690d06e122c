/*
 * Shows a camera-and-gallery sheet in the bottom-sheet theme and loads a native ad into it once
 * the view exists. onAttach captures the activity as a ScanEventListener and onCreate reads
 * forDocument, so both are ready before the first click. Each press logs an analytics event, then
 * calls the listener method that matches the button and the document flag.
 */
package app.scanner.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.binding.ImportOptionsBinding;
import app.scanner.callbacks.ScanEventListener;

/**
 * Bottom sheet with camera and gallery buttons. The forDocument argument decides which listener
 * callback each button fires.
 */
public class ImagePickerFragment extends dagger.android.support.DaggerDialogFragment
        implements View.OnClickListener {

    public ScanEventListener listener;
    public ImportOptionsBinding binding;
    public Activity activity;
    /**
     * Read once in onCreate, so later changes to the arguments do not change routing.
     */
    public boolean forDocument;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is customised.
        setStyle(0, com.mm.document.scanner.pdf.generator.R.style.AppBottomSheetDialogTheme);
        // With no arguments, or no "param1" key, forDocument stays false.
        if (getArguments() != null) {
            forDocument = getArguments().getBoolean("param1");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A non-Activity context leaves activity null on the first attach. The cast below then
        // yields a null listener rather than an exception.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        try {
            // An activity that does not implement ScanEventListener is rethrown as a
            // ClassCastException whose message names that activity.
            this.listener = ((ScanEventListener) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TextClicked");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.fragment_bottom_sheet_dialog,
                container, false);
        // Must be set here, because onViewCreated reads its buttons right after.
        binding = (ImportOptionsBinding) androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.btnCamera.setOnClickListener(this);
        binding.btnGallery.setOnClickListener(this);
        // The ad goes into the sheet's own nativeAd container, inflated with the native_layout
        // item layout.
        AdManager.getInstance().loadNativeAd(binding.nativeAd, getLayoutInflater(),
                com.mm.document.scanner.pdf.generator.R.layout.native_layout);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For a document, camera fires onDocumentCameraClicked; otherwise onOcrCameraClicked.
        if (id == com.mm.document.scanner.pdf.generator.R.id.btnCamera) {
            // The event is logged before dispatch, so it is recorded even if the listener call
            // throws.
            AnalyticsTracker.getInstance().logEvent("CameraClick", "ImagePickerFragment_CameraClick");
            if(forDocument){
                listener.onDocumentCameraClicked();
            } else{
                listener.onOcrCameraClicked();
            }
        } else if (id == com.mm.document.scanner.pdf.generator.R.id.btnGallery) {
            // For a document, gallery fires onDocumentGalleryClicked; otherwise onOcrGalleryClicked.
            AnalyticsTracker.getInstance().logEvent("SyncClick", "ImagePickerFragment_GalleryClick");
            if(forDocument){
                listener.onDocumentGalleryClicked();
            } else{
                listener.onOcrGalleryClicked();
            }
        }
    }
}
