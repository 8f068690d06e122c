// Replaces com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper; no registry serves it):
// shows an image loaded in the background with a crop frame, at first around the whole image, whose
// corners can be dragged, and hands back the framed part of the image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {

    private Bitmap bitmap;
    /** The crop frame, in the image's pixels. */
    private final RectF crop = new RectF();
    /** Where the image is drawn, in the view. */
    private final RectF shown = new RectF();
    /** The corner being dragged: 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 none. */
    private int dragged = -1;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x88000000);
    }

    /** Decodes the image at uri off the main thread, then shows it with the frame around all of it. */
    public void setImageUriAsync(Uri uri) {
        new LoadTask(this, uri).execute();
    }

    /** The part of the image inside the frame, or null while no image is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(crop.left);
        int top = Math.round(crop.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.min(Math.round(crop.right), bitmap.getWidth()) - left),
                Math.max(1, Math.min(Math.round(crop.bottom), bitmap.getHeight()) - top));
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Fits the image to the view, centred, keeping its proportions; returns its scale. */
    private float placeImage() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = placeImage();
        canvas.drawBitmap(bitmap, null, shown, null);
        float left = shown.left + crop.left * scale;
        float top = shown.top + crop.top * scale;
        float right = shown.left + crop.right * scale;
        float bottom = shown.top + crop.bottom * scale;
        // What lies outside the frame is shaded
        canvas.drawRect(shown.left, shown.top, shown.right, top, shadePaint);
        canvas.drawRect(shown.left, bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, shown.right, bottom, shadePaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = placeImage();
        // The touch, in the image's pixels, held inside the image
        float x = Math.max(0, Math.min(bitmap.getWidth(), (event.getX() - shown.left) / scale));
        float y = Math.max(0, Math.min(bitmap.getHeight(), (event.getY() - shown.top) / scale));
        float minimum = 32 * getResources().getDisplayMetrics().density / scale;
        switch (event.getActionMasked()) {
            // Only a corner can be picked up; the library's view also drags single edges and moves
            // the whole frame from inside it.
            case MotionEvent.ACTION_DOWN:
                // The nearest corner within reach of the finger is picked up
                float[] cornersX = {crop.left, crop.right, crop.right, crop.left};
                float[] cornersY = {crop.top, crop.top, crop.bottom, crop.bottom};
                float nearest = 2 * minimum;
                dragged = -1;
                for (int i = 0; i < 4; i++) {
                    float distance = (float) Math.hypot(cornersX[i] - x, cornersY[i] - y);
                    if (distance < nearest) {
                        nearest = distance;
                        dragged = i;
                    }
                }
                return dragged != -1;
            case MotionEvent.ACTION_MOVE:
                // The frame never gets narrower or lower than the minimum
                if (dragged == 0 || dragged == 3) {
                    crop.left = Math.min(x, crop.right - minimum);
                } else if (dragged != -1) {
                    crop.right = Math.max(x, crop.left + minimum);
                }
                if (dragged == 0 || dragged == 1) {
                    crop.top = Math.min(y, crop.bottom - minimum);
                } else if (dragged != -1) {
                    crop.bottom = Math.max(y, crop.top + minimum);
                }
                invalidate();
                return true;
            default:
                dragged = -1;
                return true;
        }
    }

    private static class LoadTask extends AsyncTask<Void, Void, Bitmap> {

        private final CropImageView view;
        private final Uri uri;

        LoadTask(CropImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            view.setBitmap(bitmap);
        }
    }
}
