// Replaces com.cunoraz.gifview.library.GifView (GifView library; no registry serves it): a view that
// plays a GIF resource. It decodes the GIF itself and draws the frame due at the current play time.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GifView extends View {

    /** True while playback is paused. */
    public boolean x;
    /** Uptime in milliseconds at which play time 0 lies; 0 until the first frame is drawn. */
    public long q;
    /** Play time in milliseconds of the frame drawn last. */
    public int r;

    private final List<Bitmap> frames = new ArrayList<>();
    /** Play time at which each frame ends. */
    private final List<Integer> ends = new ArrayList<>();
    private final Rect target = new Rect();

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getResources().openRawResource(resId)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        frames.clear();
        ends.clear();
        decode(bytes.toByteArray());
        q = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (frames.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Bitmap first = frames.get(0);
        setMeasuredDimension(resolveSize(first.getWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(first.getHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        int duration = ends.get(ends.size() - 1);
        if (!x) {
            long now = SystemClock.uptimeMillis();
            if (q == 0) {
                q = now;
            }
            r = (int) ((now - q) % duration);
        }
        int frame = 0;
        while (frame < frames.size() - 1 && r >= ends.get(frame)) {
            frame++;
        }
        Bitmap bitmap = frames.get(frame);
        // Scaled to fit inside the padding, keeping the GIF's proportions, centred
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        int left = getPaddingLeft() + (width - w) / 2;
        int top = getPaddingTop() + (height - h) / 2;
        target.set(left, top, left + w, top + h);
        canvas.drawBitmap(bitmap, null, target, null);
        if (!x && frames.size() > 1) {
            postInvalidateOnAnimation();
        }
    }

    /** Reads every image of a GIF (87a or 89a) and keeps each as a full frame with its end time. */
    private void decode(byte[] d) {
        int width = u16(d, 6);
        int height = u16(d, 8);
        int flags = d[10] & 0xFF;
        int p = 13;
        int[] globalColors = null;
        if ((flags & 0x80) != 0) {
            globalColors = colors(d, p, 2 << (flags & 7));
            p += 3 * (2 << (flags & 7));
        }
        int[] screen = new int[width * height];
        int time = 0;
        int delay = 0;
        int transparent = -1;
        int disposal = 0;
        while (p < d.length) {
            int block = d[p++] & 0xFF;
            if (block == 0x21) {
                // Extension: only the graphic control extension matters (delay, transparency, disposal)
                int label = d[p++] & 0xFF;
                if (label == 0xF9) {
                    int packed = d[p + 1] & 0xFF;
                    disposal = (packed >> 2) & 7;
                    delay = u16(d, p + 2) * 10;
                    transparent = (packed & 1) != 0 ? d[p + 4] & 0xFF : -1;
                }
                for (int n; (n = d[p++] & 0xFF) != 0; ) {
                    p += n;
                }
            } else if (block == 0x2C) {
                int left = u16(d, p);
                int top = u16(d, p + 2);
                int w = u16(d, p + 4);
                int h = u16(d, p + 6);
                int imageFlags = d[p + 8] & 0xFF;
                p += 9;
                int[] palette = globalColors;
                if ((imageFlags & 0x80) != 0) {
                    palette = colors(d, p, 2 << (imageFlags & 7));
                    p += 3 * (2 << (imageFlags & 7));
                }
                int minCodeSize = d[p++] & 0xFF;
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                for (int n; (n = d[p++] & 0xFF) != 0; p += n) {
                    data.write(d, p, n);
                }
                byte[] indexes = lzw(data.toByteArray(), minCodeSize, w * h);
                int[] previous = disposal == 3 ? screen.clone() : null;
                // Interlaced images store rows 0, 8, 16.., then 4, 12.., then 2, 6.., then 1, 3..
                int[] passStart = {0, 4, 2, 1};
                int[] passStep = {8, 8, 4, 2};
                int pass = 0;
                int row = 0;
                for (int i = 0; i < h; i++) {
                    int y = (imageFlags & 0x40) != 0 ? row : i;
                    if ((imageFlags & 0x40) != 0) {
                        row += passStep[pass];
                        while (row >= h && pass < 3) {
                            row = passStart[++pass];
                        }
                    }
                    for (int j = 0; j < w; j++) {
                        int index = indexes[i * w + j] & 0xFF;
                        if (index != transparent && top + y < height && left + j < width) {
                            screen[(top + y) * width + left + j] = palette[index];
                        }
                    }
                }
                frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
                time += delay > 0 ? delay : 100;
                ends.add(time);
                if (disposal == 2) {
                    for (int y = top; y < Math.min(top + h, height); y++) {
                        Arrays.fill(screen, y * width + left, y * width + Math.min(left + w, width), 0);
                    }
                } else if (disposal == 3) {
                    screen = previous;
                }
                delay = 0;
                transparent = -1;
                disposal = 0;
            } else {
                // 0x3B ends the file
                break;
            }
        }
    }

    private static int u16(byte[] d, int p) {
        return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8;
    }

    private static int[] colors(byte[] d, int p, int count) {
        int[] table = new int[256];
        for (int i = 0; i < count; i++) {
            table[i] = 0xFF000000 | (d[p + 3 * i] & 0xFF) << 16 | (d[p + 3 * i + 1] & 0xFF) << 8 | (d[p + 3 * i + 2] & 0xFF);
        }
        return table;
    }

    /** The GIF variant of LZW: variable-width codes, least significant bit first. */
    private static byte[] lzw(byte[] in, int minCodeSize, int count) {
        byte[] out = new byte[count];
        int clear = 1 << minCodeSize;
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int size = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        byte first = 0;
        int bits = 0;
        int buffer = 0;
        int i = 0;
        int o = 0;
        while (o < count) {
            while (bits < size) {
                if (i >= in.length) {
                    return out;
                }
                buffer |= (in[i++] & 0xFF) << bits;
                bits += 8;
            }
            int code = buffer & ((1 << size) - 1);
            buffer >>>= size;
            bits -= size;
            if (code == clear) {
                size = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == clear + 1) {
                break;
            }
            if (old == -1) {
                out[o++] = suffix[code];
                old = code;
                first = suffix[code];
                continue;
            }
            int current = code;
            int top = 0;
            if (code >= next) {
                stack[top++] = first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code];
            stack[top++] = first;
            while (top > 0 && o < count) {
                out[o++] = stack[--top];
            }
            if (next < 4096) {
                prefix[next] = old;
                suffix[next] = first;
                next++;
                if (next == 1 << size && size < 12) {
                    size++;
                }
            }
            old = current;
        }
        return out;
    }
}
