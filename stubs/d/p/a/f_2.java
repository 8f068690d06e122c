// Replaces com.warkiz.widget.OnSeekChangeListener (IndicatorSeekBar library; no registry serves it),
// under the short name the code calls: what an IndicatorSeekBar tells its listener.
package d.p.a;

import com.warkiz.widget.IndicatorSeekBar;

public interface f_2 {

    /** A drag on the slider starts. */
    void a(IndicatorSeekBar seekBar);

    /** A drag on the slider ends. */
    void b(IndicatorSeekBar seekBar);

    /** The progress changed. */
    void c(i_2 seekParams);
}
