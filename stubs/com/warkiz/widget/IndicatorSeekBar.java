// Replaces com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library; no registry serves it): a
// slider, here the platform SeekBar (progress from 0 to its max), that tells its d.p.a.f_2 listener
// when a drag starts and stops and every time the progress changes, set by hand or by code.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import d.p.a.f_2;
import d.p.a.i_2;

/**
 * A plain platform SeekBar: unlike the library's widget, it draws no indicator or tick marks and
 * ignores their layout attributes.
 */
public class IndicatorSeekBar extends SeekBar {

    private f_2 seekChangeListener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekChangeListener != null) {
                    seekChangeListener.c(new i_2(IndicatorSeekBar.this, progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.a(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.b(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(f_2 listener) {
        seekChangeListener = listener;
    }
}
