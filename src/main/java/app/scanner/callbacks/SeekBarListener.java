package app.scanner.callbacks;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Callbacks for an IndicatorSeekBar; progress is a float, step an int.
 */
public interface SeekBarListener {

    void onSeekStart();

    void onSeekStop();

    void onSeekProgress(IndicatorSeekBar seekBar, float progress);

    void onAdjustmentsApplied();

    void onContrastProgress(IndicatorSeekBar seekBar, float progress);

    void onSeekStepChanged(IndicatorSeekBar seekBar, int step);

    void onSeekCleared();
}
