/*
 * Finishes the crop screen's first load once the image is ready. showImage is shared with the
 * rotate listeners, which call it after turning the bitmaps, so every new image size gets a
 * matching polygon. The buttons get their listeners here, once the image is on screen.
 */
package scanner.document.app;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mm.document.scanner.pdf.generator.R;

import io.reactivex.functions.Consumer;

import java.util.Map;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Shows the loaded image with the corners placed on the page found in it, wires the crop screen's
 * buttons and ends the loading state.
 */
public final class LoadConsumer implements Consumer<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final void accept(Bitmap bitmap) {
        showImage(activity, bitmap);
        activity.doneButton.setOnClickListener(activity.doneListener);
        activity.rotateLeftButton.setOnClickListener(activity.rotateLeftListener);
        activity.rotateRightButton.setOnClickListener(activity.rotateRightListener);
        activity.invertButton.setOnClickListener(activity.invertListener);
        activity.rebaseButton.setOnClickListener(activity.rebaseListener);
        activity.findViewById(R.id.ivRotate).setOnClickListener(activity.retryListener);
        // The back button closes the screen without setting any result here.
        activity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // Loading ends last, after the image and the buttons are ready.
        activity.showLoading(false);
    }

    /**
     * Fits the bitmap into the image holder, shows it, and lays the polygon over exactly the shown
     * image with its corners on the detected page (the whole image when none is found).
     */
    public static void showImage(ImageCropActivity activity, Bitmap bitmap) {
        // Both the image and the polygon use the scaled copy, so corner coordinates are in
        // shown-image pixels; SaveCallable scales them back to sourceBitmap.
        Bitmap shown = activity.scaleBitmap(bitmap, activity.imageHolder.getWidth(), activity.imageHolder.getHeight());
        activity.cropImageView.setImageBitmap(shown);
        Map<Integer, PointF> corners = activity.detectCorners(shown);
        // The polygon is sized to the shown image and centred in its parent, so its bounds, and
        // the clamp in PolygonView's touch handling, match that size.
        activity.polygonView.setLayoutParams(new FrameLayout.LayoutParams(shown.getWidth(), shown.getHeight(), Gravity.CENTER));
        activity.polygonView.setPoints(corners);
        activity.polygonView.setVisibility(View.VISIBLE);
    }

    public LoadConsumer(ImageCropActivity activity) {
        this.activity = activity;
    }
}
