package app.scanner.callbacks;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * The adjust sheet: Reset, Done, the start and stop of a drag, and each slider's value.
 */
public interface SeekBarListener {

    void onResetClicked();

    void onSeekStop();

    void onContrastChanged(IndicatorSeekBar seekBar, float progress);

    void onAdjustmentsApplied();

    void onSaturationChanged(IndicatorSeekBar seekBar, float progress);

    void onBrightnessChanged(IndicatorSeekBar seekBar, int step);

    void onDoneClicked();
}
