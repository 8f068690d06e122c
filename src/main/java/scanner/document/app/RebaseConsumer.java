/*
 * Receives the corners from RebaseCallable and gives them to polygonView, which copies them, then
 * ends the loading state.
 */
package scanner.document.app;

import android.graphics.PointF;

import io.reactivex.functions.Consumer;

import java.util.Map;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Puts the corners back on the detected page.
 */
public final class RebaseConsumer implements Consumer<Map<Integer, PointF>> {
    public final ImageCropActivity activity;

    @Override
    public final void accept(Map<Integer, PointF> corners) {
        // The polygon keeps its size, since the shown image does not change.
        activity.polygonView.setPoints(corners);
        activity.showLoading(false);
    }

    public RebaseConsumer(ImageCropActivity activity) {
        this.activity = activity;
    }
}
