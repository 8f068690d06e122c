/*
 * Takes the bitmap from InvertCallable, scales it to fit imageHolder's current size and shows it,
 * then ends the loading state.
 */
package scanner.document.app;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Shows the recoloured image in place of the old one; the corners stay where they are.
 */
public final class InvertConsumer implements Consumer<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final void accept(Bitmap bitmap) {
        // Unlike LoadConsumer.showImage, this neither resizes nor resets the polygon.
        activity.cropImageView.setImageBitmap(activity.scaleBitmap(bitmap, activity.imageHolder.getWidth(), activity.imageHolder.getHeight()));
        activity.showLoading(false);
    }

    public InvertConsumer(ImageCropActivity activity) {
        this.activity = activity;
    }
}
