/*
 * Works on a coarse greyscale grid instead of full pixels, so every step after the first pixel
 * pass handles at most GRID by GRID cells. The steps are: average luminance per cell, an Otsu
 * threshold over the cell values, a breadth-first flood fill of each bright region, then mapping
 * the winning region's extreme cells back to pixel centres. Only the returned types come from
 * OpenCV.
 */
package scanner.document.app.detection;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

/**
 * Finds a page in a photo: the image is averaged down to a grid of at most GRID cells a side,
 * split into dark and bright by Otsu's threshold, and the largest connected bright region is
 * taken as the page. Its corners are the region's extreme cells along the two diagonals.
 */
public class CropDetector {
    public static final int GRID = 200;

    static {
        // OpenCV's natives, which the corner types returned here need.
        org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
    }

    /**
     * Corners in bitmap pixels, in the order top-left, top-right, bottom-right, bottom-left; null
     * when the largest bright region covers less than a tenth of the image.
     */
    public MatOfPoint2f detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // cell is the side of a grid cell in pixels and is never below 1. A 4000x3000 photo gives
        // cell 20 and a 200x150 grid, while a 100x80 image keeps cell 1 and a 100x80 grid.
        float cell = Math.max(1f, Math.max(width, height) / (float) GRID);
        int columns = Math.max(1, (int) (width / cell));
        int rows = Math.max(1, (int) (height / cell));
        long[] sums = new long[columns * rows];
        int[] counts = new int[columns * rows];
        for (int y = 0; y < height; y++) {
            // Truncation can leave a thin strip of pixels past the last full cell; min folds that
            // strip into the last row or column.
            int row = Math.min(rows - 1, (int) (y / cell));
            for (int x = 0; x < width; x++) {
                int index = row * columns + Math.min(columns - 1, (int) (x / cell));
                int p = pixels[y * width + x];
                // Integer luminance with the Rec. 601 weights of 299, 587 and 114 per thousand,
                // giving values from 0 to 255.
                sums[index] += (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
                counts[index]++;
            }
        }
        int[] grey = new int[columns * rows];
        int[] histogram = new int[256];
        for (int i = 0; i < grey.length; i++) {
            // Because cell is at least 1, every cell gets at least one pixel, so counts is never
            // zero here.
            grey[i] = (int) (sums[i] / counts[i]);
            histogram[grey[i]]++;
        }
        int threshold = otsuThreshold(histogram, grey.length);

        // Flood-fills each bright region, keeping the largest one's extremes along x+y and x-y.
        boolean[] seen = new boolean[grey.length];
        // seen is set before a cell is queued, so each cell is queued at most once; grey.length
        // slots are enough, and tail ends as the region's size.
        int[] queue = new int[grey.length];
        int bestSize = 0;
        int[] best = new int[4];
        for (int start = 0; start < grey.length; start++) {
            if (seen[start] || grey[start] <= threshold) {
                continue;
            }
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            // top-left (min x+y), top-right (max x-y), bottom-right (max x+y), bottom-left (min x-y)
            int[] extremes = {start, start, start, start};
            while (head < tail) {
                int index = queue[head++];
                int x = index % columns;
                int y = index / columns;
                // The comparisons are strict, so on ties the cell reached earlier in queue order
                // is kept.
                if (x + y < sum(extremes[0], columns)) extremes[0] = index;
                if (x - y > difference(extremes[1], columns)) extremes[1] = index;
                if (x + y > sum(extremes[2], columns)) extremes[2] = index;
                if (x - y < difference(extremes[3], columns)) extremes[3] = index;
                // Only the four side neighbours are used; -1 marks a side that lies off the grid.
                int[] neighbours = {
                        x > 0 ? index - 1 : -1, x < columns - 1 ? index + 1 : -1,
                        y > 0 ? index - columns : -1, y < rows - 1 ? index + columns : -1};
                for (int next : neighbours) {
                    if (next >= 0 && !seen[next] && grey[next] > threshold) {
                        seen[next] = true;
                        queue[tail++] = next;
                    }
                }
            }
            // The comparison is strict, so when sizes tie, the region found first in row-major
            // scan order wins.
            if (tail > bestSize) {
                bestSize = tail;
                best = extremes;
            }
        }
        // The limit is a tenth of the grid: a 200x150 grid of 30000 cells needs a region of at
        // least 3000 cells.
        if (bestSize * 10 < grey.length) {
            return null;
        }
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            // The centre of the cell, in bitmap pixels.
            double x = Math.min(width, (best[i] % columns + 0.5) * cell);
            double y = Math.min(height, (best[i] / columns + 0.5) * cell);
            corners[i] = new Point(x, y);
        }
        return new MatOfPoint2f(corners);
    }

    public static int sum(int index, int columns) {
        // Recovers x + y from a flat index. With 200 columns, index 405 is column 5 of row 2, so
        // sum gives 7 and difference gives 3.
        return index % columns + index / columns;
    }

    public static int difference(int index, int columns) {
        return index % columns - index / columns;
    }

    /**
     * The grey level that best splits the histogram into two classes (largest between-class
     * variance); levels above it are bright.
     */
    public static int otsuThreshold(int[] histogram, int total) {
        long weightedTotal = 0;
        for (int level = 0; level < 256; level++) {
            weightedTotal += (long) level * histogram[level];
        }
        long darkCount = 0;
        long darkWeighted = 0;
        double bestVariance = -1;
        int threshold = 0;
        for (int level = 0; level < 256; level++) {
            darkCount += histogram[level];
            darkWeighted += (long) level * histogram[level];
            long brightCount = total - darkCount;
            // A level that leaves one class empty is skipped; if every cell has the same grey, all
            // levels are skipped and 0 is returned.
            if (darkCount == 0 || brightCount == 0) {
                continue;
            }
            double darkMean = darkWeighted / (double) darkCount;
            double brightMean = (weightedTotal - darkWeighted) / (double) brightCount;
            // This is the between-class variance without the division by the squared total, which
            // does not move the maximum.
            double variance = darkCount * (double) brightCount * (darkMean - brightMean) * (darkMean - brightMean);
            // The strict > keeps the lowest best level: if half the cells are at 50 and half at
            // 200, every level from 50 to 199 gives the same variance, so 50 is chosen.
            if (variance > bestVariance) {
                bestVariance = variance;
                threshold = level;
            }
        }
        return threshold;
    }
}
