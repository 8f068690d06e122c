// Replaces com.cunoraz.gifview.library.GifView (GifView library; no registry serves it): a view that
// plays a GIF resource. The platform (ImageDecoder) decodes it; the view draws it fitted inside its padding.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;

public class GifView extends View {

    /** True while playback is paused. */
    public boolean x;
    /** Uptime in milliseconds at which play time 0 lies; 0 until the first frame is drawn. */
    public long q;
    /** Play time in milliseconds of the frame drawn last. */
    public int r;

    private Drawable gif;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        try {
            gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        gif.setCallback(this);
        q = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == gif || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (gif == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(gif.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(gif.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gif == null) {
            return;
        }
        if (!x) {
            long now = SystemClock.uptimeMillis();
            if (q == 0) {
                q = now;
            }
            r = (int) (now - q);
        }
        // Scaled to fit inside the padding, keeping the GIF's proportions, centred
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / (float) gif.getIntrinsicWidth(), height / (float) gif.getIntrinsicHeight());
        int w = Math.round(gif.getIntrinsicWidth() * scale);
        int h = Math.round(gif.getIntrinsicHeight() * scale);
        int left = getPaddingLeft() + (width - w) / 2;
        int top = getPaddingTop() + (height - h) / 2;
        gif.setBounds(left, top, left + w, top + h);
        gif.draw(canvas);
        if (gif instanceof Animatable) {
            if (x) {
                ((Animatable) gif).stop();
            } else {
                ((Animatable) gif).start();
            }
        }
    }
}
