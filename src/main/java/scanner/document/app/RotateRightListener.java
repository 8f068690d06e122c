/*
 * Rotates both originalBitmap and sourceBitmap by 90 degrees, then shows the result through
 * LoadConsumer.showImage, which refits the image and detects the corners again.
 */
package scanner.document.app;

import android.view.View;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Turns the image a quarter clockwise, the original with it so that switching colours back keeps
 * the turn, and places the corners on the page again.
 */
public final class RotateRightListener implements View.OnClickListener {
    public final ImageCropActivity activity;

    @Override
    public final void onClick(View view) {
        // Each field is replaced by what rotateBitmap returns; four clicks bring the image back to
        // its first orientation, with the corners found afresh each time.
        activity.originalBitmap = ImageCropActivity.rotateBitmap(activity.originalBitmap, 90);
        activity.sourceBitmap = ImageCropActivity.rotateBitmap(activity.sourceBitmap, 90);
        LoadConsumer.showImage(activity, activity.sourceBitmap);
    }

    public RotateRightListener(ImageCropActivity activity) {
        this.activity = activity;
    }
}
