// Replaces the PhotoFilter class of the photo filter library behind the filter buttons (no registry
// serves it), under the short name the code calls: fifteen filters, one method each, named by the
// buttons of ActivityFilters. Each returns a new bitmap and leaves the one it is given unchanged.
package d.o.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

public class a_2 {

    /** Auto fix: stretches each colour channel to the full range 0..255. */
    public Bitmap a(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int c : p) {
            for (int k = 0; k < 3; k++) {
                int v = c >> (16 - 8 * k) & 0xFF;
                min[k] = Math.min(min[k], v);
                max[k] = Math.max(max[k], v);
            }
        }
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int out = c & 0xFF000000;
            for (int k = 0; k < 3; k++) {
                int v = c >> (16 - 8 * k) & 0xFF;
                int stretched = max[k] > min[k] ? (v - min[k]) * 255 / (max[k] - min[k]) : v;
                out |= stretched << (16 - 8 * k);
            }
            p[i] = out;
        }
        return result(bitmap, p);
    }

    /** Due tone: maps brightness onto a gradient from deep blue to warm orange. */
    public Bitmap b(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            float t = luma(p[i]) / 255f;
            p[i] = rgb(p[i], 20 + t * 235, 40 + t * 150, 110 - t * 50);
        }
        return result(bitmap, p);
    }

    /** Negative: inverts every channel. */
    public Bitmap c(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            p[i] = p[i] ^ 0x00FFFFFF;
        }
        return result(bitmap, p);
    }

    /** Vignette: darkens towards the corners. */
    public Bitmap d(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        vignette(p, bitmap.getWidth(), bitmap.getHeight(), 0.7f);
        return result(bitmap, p);
    }

    /** Lomish: stronger contrast and colour, with dark corners. */
    public Bitmap e(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            int c = saturate(p[i], 1.4f);
            p[i] = rgb(c, contrast(red(c), 1.3f), contrast(green(c), 1.3f), contrast(blue(c), 1.3f));
        }
        vignette(p, bitmap.getWidth(), bitmap.getHeight(), 0.5f);
        return result(bitmap, p);
    }

    /** Grain: adds the same fixed pattern of noise to all three channels of each pixel. */
    public Bitmap f(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        Random random = new Random(1);
        for (int i = 0; i < p.length; i++) {
            int noise = random.nextInt(61) - 30;
            p[i] = rgb(p[i], red(p[i]) + noise, green(p[i]) + noise, blue(p[i]) + noise);
        }
        return result(bitmap, p);
    }

    /** Brightness: lightens every channel by a quarter. */
    public Bitmap g(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            p[i] = rgb(p[i], red(p[i]) * 1.25f, green(p[i]) * 1.25f, blue(p[i]) * 1.25f);
        }
        return result(bitmap, p);
    }

    /** Sharpen: the 3x3 kernel 0 -1 0 / -1 5 -1 / 0 -1 0, edges repeated at the border. */
    public Bitmap h(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                int up = p[Math.max(y - 1, 0) * w + x];
                int down = p[Math.min(y + 1, h - 1) * w + x];
                int left = p[y * w + Math.max(x - 1, 0)];
                int right = p[y * w + Math.min(x + 1, w - 1)];
                out[y * w + x] = rgb(c,
                        5 * red(c) - red(up) - red(down) - red(left) - red(right),
                        5 * green(c) - green(up) - green(down) - green(left) - green(right),
                        5 * blue(c) - blue(up) - blue(down) - blue(left) - blue(right));
            }
        }
        return result(bitmap, out);
    }

    /** Black and white: each pixel becomes black or white by its brightness. */
    public Bitmap i(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            int v = luma(p[i]) >= 128 ? 255 : 0;
            p[i] = rgb(p[i], v, v, v);
        }
        return result(bitmap, p);
    }

    /** Posterize: four levels per channel. */
    public Bitmap j(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            p[i] = rgb(p[i], red(p[i]) / 64 * 85, green(p[i]) / 64 * 85, blue(p[i]) / 64 * 85);
        }
        return result(bitmap, p);
    }

    /** Documentary: most of the colour taken out and the contrast raised. */
    public Bitmap k(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            int c = saturate(p[i], 0.2f);
            p[i] = rgb(c, contrast(red(c), 1.25f), contrast(green(c), 1.25f), contrast(blue(c), 1.25f));
        }
        return result(bitmap, p);
    }

    /** Fish eye: magnifies the middle of the picture inside the largest centred circle. */
    public Bitmap l(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] out = p.clone();
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(cx, cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = (x - cx) / radius;
                float dy = (y - cy) / radius;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (distance < 1) {
                    // A point at distance d from the centre shows what lies at distance d * d
                    int sx = Math.min(w - 1, Math.max(0, Math.round(cx + dx * distance * radius)));
                    int sy = Math.min(h - 1, Math.max(0, Math.round(cy + dy * distance * radius)));
                    out[y * w + x] = p[sy * w + sx];
                }
            }
        }
        return result(bitmap, out);
    }

    /** Grey scale: each pixel becomes its brightness. */
    public Bitmap m(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            int v = luma(p[i]);
            p[i] = rgb(p[i], v, v, v);
        }
        return result(bitmap, p);
    }

    /** Fill light: lifts the shadows (a gamma of 0.6), leaving white as it is. */
    public Bitmap n(Context context, Bitmap bitmap) {
        int[] curve = new int[256];
        for (int v = 0; v < 256; v++) {
            curve[v] = (int) Math.round(255 * Math.pow(v / 255.0, 0.6));
        }
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            p[i] = rgb(p[i], curve[red(p[i])], curve[green(p[i])], curve[blue(p[i])]);
        }
        return result(bitmap, p);
    }

    /** Cross process: stronger red and green contrast, flattened and lifted blue. */
    public Bitmap o(Context context, Bitmap bitmap) {
        int[] p = pixels(bitmap);
        for (int i = 0; i < p.length; i++) {
            p[i] = rgb(p[i], contrast(red(p[i]), 1.35f), contrast(green(p[i]), 1.15f), 0.6f * blue(p[i]) + 60);
        }
        return result(bitmap, p);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] p = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(p, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return p;
    }

    private static Bitmap result(Bitmap like, int[] p) {
        Bitmap out = Bitmap.createBitmap(like.getWidth(), like.getHeight(), Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, like.getWidth(), 0, 0, like.getWidth(), like.getHeight());
        return out;
    }

    private static void vignette(int[] p, int w, int h, float strength) {
        float cx = w / 2f;
        float cy = h / 2f;
        float farthest = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float f = 1 - strength * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / farthest;
                int c = p[y * w + x];
                p[y * w + x] = rgb(c, red(c) * f, green(c) * f, blue(c) * f);
            }
        }
    }

    private static int saturate(int c, float amount) {
        float grey = luma(c);
        return rgb(c, grey + (red(c) - grey) * amount, grey + (green(c) - grey) * amount, grey + (blue(c) - grey) * amount);
    }

    private static float contrast(int v, float amount) {
        return (v - 128) * amount + 128;
    }

    private static int luma(int c) {
        return (299 * red(c) + 587 * green(c) + 114 * blue(c)) / 1000;
    }

    private static int red(int c) {
        return c >> 16 & 0xFF;
    }

    private static int green(int c) {
        return c >> 8 & 0xFF;
    }

    private static int blue(int c) {
        return c & 0xFF;
    }

    /** The alpha of c with the given channels, each rounded and held within 0..255. */
    private static int rgb(int c, float r, float g, float b) {
        return (c & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
