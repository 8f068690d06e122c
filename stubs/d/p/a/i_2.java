// Replaces com.warkiz.widget.SeekParams (IndicatorSeekBar library; no registry serves it), under the
// short name the code calls: the slider whose progress changed and its new progress.
package d.p.a;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Keeps only two of SeekParams' fields; progressFloat and fromUser are absent.
 */
public class i_2 {

    /** The slider. */
    public final IndicatorSeekBar a;
    /** Its progress. */
    public final int b;

    public i_2(IndicatorSeekBar seekBar, int progress) {
        this.a = seekBar;
        this.b = progress;
    }
}
