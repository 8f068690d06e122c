/*
 * Bottom-sheet dialog where the user picks JPG or PDF output, sets a JPG quality and a file name,
 * then asks the host to export. The host must implement CropActionListener: each format click,
 * quality change and save goes to it, and isPdf carries the last format choice into the save call.
 * An empty fileName means a new document. A path means an existing file: its name fills the input
 * and its format is preset to PDF. Views are wired in onViewCreated, so the binding from
 * onCreateView must exist first.
 */
package app.scanner.capture;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mm.document.scanner.pdf.generator.R;
import com.warkiz.widget.IndicatorSeekBar;

import app.ads.manager.AnalyticsTracker;
import app.binding.SaveOptionsBindingBase;
import app.scanner.callbacks.CropActionListener;

import java.io.File;

public class PdfSelectionFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public SaveOptionsBindingBase binding;
    public CropActionListener listener;
    /**
     * Defaults to false, so saving without pressing either format button sends isPdf false.
     */
    public boolean isPdf;
    public Activity activity;
    /**
     * Path of an existing file, or empty for a new one; it is also passed unchanged as the third
     * argument of onExportRequested.
     */
    public String fileName = "";


    public PdfSelectionFragment(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        try {
            // Throws when the host is not a CropActionListener, so only such a host can show this
            // dialog.
            listener = (CropActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TextClicked");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes here.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_pdf_selection_fragment, container, false);
        binding = (SaveOptionsBindingBase) androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.jpgButton.setOnClickListener(this);
        binding.pdfButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.qualitySeekBar.setOnSeekChangeListener(seekListener);
        // Quality starts at 75 each time the view is created.
        binding.qualitySeekBar.setProgress(75);
        if (!fileName.equalsIgnoreCase("")) {
            File selectedFile = new File(fileName);
            String selectedFileName = selectedFile.getName();
            // Drops the last four characters, e.g. /docs/scan.pdf gives scan.pdf and then scan.
            selectedFileName = selectedFileName.substring(0, selectedFileName.length() - 4);
            binding.fileNameInput.setText(selectedFileName);
            // Preselects PDF for existing files. This also logs PdfClick, sets isPdf and calls
            // onPdfSelected.
            binding.pdfButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // A new LayoutTransition on each click animates the quality row appearing or vanishing;
        // setAnimateParentHierarchy(false) keeps that animation inside rootLayout instead of also
        // animating its parents.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimateParentHierarchy(false);
        binding.rootLayout.setLayoutTransition(layoutTransition);
        switch (v.getId()) {

            case R.id.btnJPG:
                AnalyticsTracker.getInstance().logEvent("JpgClick", "PDFSelectionFragment_JPGClick");
                isPdf = false;
                // The quality row is shown only while JPG is chosen. Both format branches restyle
                // both buttons together, so the last clicked one looks selected and the hint's
                // extension follows the choice.
                if (binding.qualityLayout.getVisibility() == View.GONE) {
                    binding.qualityLayout.setVisibility(View.VISIBLE);
                }
                binding.jpgButton.setBackground(activity.getResources().getDrawable(R.drawable.pdf_round_btn_selected));
                binding.pdfButton.setBackground(activity.getResources().getDrawable(R.drawable.pdf_round_btn_unselected));
                binding.pdfButton.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                binding.jpgButton.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                binding.fileNameInput.setHint("file.jpg");
                listener.onJpgSelected();
                break;
            case R.id.btnPDF:
                AnalyticsTracker.getInstance().logEvent("PdfClick", "PDFSelectionFragment_PDFClick");
                isPdf = true;
                if (binding.qualityLayout.getVisibility() == View.VISIBLE) {
                    binding.qualityLayout.setVisibility(View.GONE);
                }
                binding.jpgButton.setBackground(activity.getResources().getDrawable(R.drawable.pdf_round_btn_unselected));
                binding.pdfButton.setBackground(activity.getResources().getDrawable(R.drawable.pdf_round_btn_selected));
                binding.pdfButton.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                binding.jpgButton.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                binding.fileNameInput.setHint("file.pdf");
                listener.onPdfSelected();
                break;
            case R.id.btnSaveDoc:
                AnalyticsTracker.getInstance().logEvent("SaveDocument", "PDFSelectionFragment_SaveDocumentClick");
                // Only a non-empty name is sent, exactly as typed with no extension added; isPdf
                // tells the host the format. An empty input only shows a toast.
                if (binding.fileNameInput.getText().length() > 0) {
                    listener.onExportRequested(isPdf, binding.fileNameInput.getText().toString(), fileName);
                    // dismiss() is called only when an existing file is being saved.
                    if (!fileName.equalsIgnoreCase("")) {
                        dismiss();
                    }
                } else {
                    Toast.makeText(activity, "Please enter the file name", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * Only c forwards anything: it passes seekParams.b straight to onQualityChanged, while a and b
     * do nothing.
     */
    public d.p.a.f_2 seekListener = new d.p.a.f_2() {
        @Override
        public void a(IndicatorSeekBar seekBar) {

        }

        @Override
        public void b(IndicatorSeekBar seekBar) {

        }

        @Override
        public void c(d.p.a.i_2 seekParams) {
            listener.onQualityChanged(seekParams.b);
        }
    };
}
