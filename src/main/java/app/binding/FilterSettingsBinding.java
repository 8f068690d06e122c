/*
 * Holds direct references to the views of a filter adjustment screen: three IndicatorSeekBar
 * controls named for brightness, contrast and saturation, two progress labels, done and reset
 * texts, and a frame for an ad. A concrete subclass inflates the layout and passes each view into
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Abstract, so it is never built directly; every field below is final and assigned exactly once,
 * in the constructor.
 */
public abstract class FilterSettingsBinding extends ViewDataBinding {
  public final FrameLayout adView;

  public final LinearLayout rootLayout;

  public final IndicatorSeekBar brightSeekBar;

  public final IndicatorSeekBar contrastSeekBar;

  public final IndicatorSeekBar saturationSeekBar;

  public final TextView tvBrightProgress;

  public final TextView tvContrastProgress;

  public final TextView doneText;

  public final TextView tvReset;

  public FilterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LinearLayout rootLayout, IndicatorSeekBar brightSeekBar,
      IndicatorSeekBar contrastSeekBar, RelativeLayout resetLayout, IndicatorSeekBar saturationSeekBar,
      TextView tvBright, TextView tvBrightProgress, TextView tvContrast, TextView tvContrastProgress,
      TextView doneText, TextView tvReset, TextView tvSaturation, TextView tvSaturationProgress) {
    // Java requires the superclass call first; it receives the binding component, root view and
    // local field count unchanged, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.brightSeekBar = brightSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.tvBrightProgress = tvBrightProgress;
    this.tvContrastProgress = tvContrastProgress;
    this.doneText = doneText;
    this.tvReset = tvReset;
  }
}
