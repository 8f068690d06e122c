/*
 * Reads sourceBitmap, the bitmap shown in cropImageView and polygonView's live points map, and
 * returns a new ARGB_8888 bitmap for SaveConsumer.
 */
package scanner.document.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import java.util.Map;
import java.util.concurrent.Callable;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Cuts the page out of sourceBitmap: the polygon's corners, taken from the shown image to the
 * source's pixels, are mapped onto an upright rectangle as long as the polygon's longer sides.
 */
public final class SaveCallable implements Callable<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final Bitmap call() {
        Bitmap source = activity.sourceBitmap;
        Bitmap shown = ((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap();
        // Converts shown pixels to source pixels: a 1000x800 source shown at 500x400 gives ratios
        // of 2, so a corner at (50, 40) maps to (100, 80).
        float xRatio = (float) source.getWidth() / shown.getWidth();
        float yRatio = (float) source.getHeight() / shown.getHeight();
        Map<Integer, PointF> points = activity.polygonView.getPoints();
        // Corners 0 top-left, 1 top-right, 3 bottom-right, 2 bottom-left, in drawing order.
        float[] corners = new float[8];
        int[] order = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            // All four keys must be present; a missing corner throws here.
            corners[2 * i] = points.get(order[i]).x * xRatio;
            corners[2 * i + 1] = points.get(order[i]).y * yRatio;
        }
        // corners now holds top-left, top-right, bottom-right and bottom-left, so pairs 0-1 and
        // 3-2 are the top and bottom edges, and pairs 0-3 and 1-2 are the left and right edges.
        int width = Math.round(Math.max(distance(corners, 0, 1), distance(corners, 3, 2)));
        int height = Math.round(Math.max(distance(corners, 0, 3), distance(corners, 1, 2)));
        float[] target = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        // Maps the four corners onto the rectangle's corners in the same order, which straightens
        // a tilted page.
        matrix.setPolyToPoly(corners, 0, target, 0, 4);
        // A degenerate polygon can round to zero width or height; the floor of 1 keeps
        // createBitmap from rejecting the size.
        Bitmap cropped = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    public static float distance(float[] corners, int a, int b) {
        return (float) Math.hypot(corners[2 * a] - corners[2 * b], corners[2 * a + 1] - corners[2 * b + 1]);
    }

    public SaveCallable(ImageCropActivity activity) {
        this.activity = activity;
    }
}
