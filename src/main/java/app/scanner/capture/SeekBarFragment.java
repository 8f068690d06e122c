/*
 * Bottom-sheet panel with brightness, contrast and saturation bars; it turns each bar's progress
 * into an adjustment value for the host and also offers Reset and Done actions. The host must
 * implement SeekBarListener. onDetach clears that reference and every seek callback checks it for
 * null, so events after detach are dropped. The bar ranges and starting positions set in
 * onViewCreated match the conversions in seekChangeListener.
 */
package app.scanner.capture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mm.document.scanner.pdf.generator.R;
import com.warkiz.widget.IndicatorSeekBar;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.binding.FilterSettingsBinding;
import app.scanner.callbacks.SeekBarListener;

public class SeekBarFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    public FilterSettingsBinding binding;
    public Activity activity;
    public SeekBarListener seekBarListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getContext(), getTheme());
        // The dialog is built with getTheme() and kept at the bottom with a transparent background
        // and no dimming. setCancelable(false) sits inside the window check, so back presses and
        // outside touches stop closing it only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(false);
        }
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        try {
            // Throws when the host is not a SeekBarListener.
            seekBarListener = (SeekBarListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TextClicked");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_seek_bar, container, false);
        binding = (FilterSettingsBinding) androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so that seek callbacks arriving after detach skip the host; onClick has no such
        // check.
        seekBarListener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.brightSeekBar.setOnSeekChangeListener(seekChangeListener);
        binding.contrastSeekBar.setOnSeekChangeListener(seekChangeListener);
        binding.saturationSeekBar.setOnSeekChangeListener(seekChangeListener);
        binding.tvReset.setOnClickListener(this::onClick);
        binding.doneText.setOnClickListener(this::onClick);
        // The starting positions map to neutral values: brightness 100 gives offset 0, contrast 0
        // gives factor 1.0 and saturation 10 gives factor 1.0.
        binding.brightSeekBar.setMax(200);
        binding.brightSeekBar.setProgress(100);
        binding.contrastSeekBar.setMax(20);
        binding.contrastSeekBar.setProgress(0);
        binding.saturationSeekBar.setMax(30);
        binding.saturationSeekBar.setProgress(10);
        AdManager.getInstance().showBanner(getActivity(), binding.adView);
    }

    @Override
    public void onClick(View view) {
        // Reset and Done only log and notify the host; neither moves the bars here.
        switch (view.getId()) {
            case R.id.tvReset:
                AnalyticsTracker.getInstance().logEvent("ResetClick", "SeekBarFragment_ResetClick");
                seekBarListener.onResetClicked();
                break;

            case R.id.tvDone:
                AnalyticsTracker.getInstance().logEvent("DoneClick", "SeekBarFragment_DoneClick");
                seekBarListener.onDoneClicked();
                break;
        }
    }

    /**
     * One listener serves all three bars. a and b only forward to onAdjustmentsApplied and
     * onSeekStop, while c converts progress depending on which bar sent it.
     */
    public d.p.a.f_2 seekChangeListener = new d.p.a.f_2() {
        @Override
        public void a(IndicatorSeekBar seekBar) {
            if (seekBarListener != null) {
                seekBarListener.onAdjustmentsApplied();
            }
        }

        @Override
        public void b(IndicatorSeekBar seekBar) {
            if (seekBarListener != null) {
                seekBarListener.onSeekStop();
            }
        }

        @Override
        public void c(d.p.a.i_2 seekParams) {
            if (seekBarListener != null) {
                // The bar is identified by the id of seekParams.a, which is also passed back to
                // the host with the converted value.
                int progress = seekParams.b;
                if (seekParams.a.getId() == R.id.brightSeekBar) {
                    binding.tvBrightProgress.setText(progress + "%");
                    // Brightness becomes an offset around 100: progress 150 gives 50, progress 100
                    // gives 0 and progress 200 gives 100.
                    seekBarListener.onBrightnessChanged(seekParams.a, progress - 100);
                } else if (seekParams.a.getId() == R.id.contrastSeekBar) {
                    // The label shows the raw progress, not the factor. For example, progress 10
                    // shows 10% while the host gets (10 + 10) * 0.1 = 2.0, and progress 20 gives
                    // 3.0.
                    binding.tvContrastProgress.setText(progress + "%");
                    seekBarListener.onContrastChanged(seekParams.a, (progress + 10) * 0.1f);
                } else if (seekParams.a.getId() == R.id.saturationSeekBar) {
                    // Saturation has no label; progress 30 gives 3.0 and progress 10 gives 1.0.
                    seekBarListener.onSaturationChanged(seekParams.a, progress * 0.1f);

                }
            }

        }
    };


}
