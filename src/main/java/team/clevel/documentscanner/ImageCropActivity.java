/*
 * Screen where the user adjusts a four-corner crop over a scanned image, with rotate, invert,
 * rebase and save actions. The shared bitmap holder is checked in onCreate, and initViews binds
 * the views and starts a load on an IO thread whose result is delivered on the main thread. Each
 * action button follows the same pattern: show the loading overlay, run a callable off the main
 * thread, and hand its result to a consumer that receives this activity. The bitmaps, grayscale
 * flag and views are public fields so those helper classes can read and change them.
 */
package team.clevel.documentscanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.mm.document.scanner.pdf.generator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

import app.ads.manager.AdManager;
import scanner.document.app.InvertCallable;
import scanner.document.app.InvertConsumer;
import scanner.document.app.LoadCallable;
import scanner.document.app.LoadConsumer;
import scanner.document.app.RebaseCallable;
import scanner.document.app.RebaseConsumer;
import scanner.document.app.RetryCallable;
import scanner.document.app.RotateLeftListener;
import scanner.document.app.RotateRightListener;
import scanner.document.app.SaveCallable;
import scanner.document.app.SaveConsumer;

import scanner.data.ScannedImageHolder;
import scanner.document.app.detection.CropDetector;

import team.clevel.documentscanner.libraries.PolygonView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageCropActivity extends Activity {
    /**
     * Each click listener reads this into an unused local.
     */
    public static final int DEFAULT_VALUE = 0;

    public LottieAnimationView loadingView;
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public PolygonView polygonView;
    public ImageView cropImageView;
    public RelativeLayout progressLayout;
    public ImageView invertButton;
    public ImageView rebaseButton;
    public ImageView backButton;
    /**
     * Tracks whether sourceBitmap currently holds the desaturated version; toggleGrayscale flips
     * it.
     */
    public boolean isGrayscale;
    public Button doneButton;
    public LinearLayout rotateLeftButton;
    public LinearLayout rotateRightButton;
    public CropDetector cropDetector;
    public FrameLayout imageHolder;
    public ImageView backgroundImage;

    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Rotating with a matrix swaps the output size for 90-degree turns, e.g. 800x600 rotated
        // by 90 gives 600x800; filtering is on.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void toggleGrayscale(ImageCropActivity activity) {
        Bitmap mSrcBitmap = activity.sourceBitmap;
        Bitmap mTempDstBitmap;

        // Going to grayscale draws sourceBitmap through a zero-saturation colour filter onto a new
        // ARGB_8888 bitmap of the same size; going back restores originalBitmap, so any edits made
        // to sourceBitmap while grayscale are not carried over.
        if (!activity.isGrayscale) {
            mTempDstBitmap = Bitmap.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mTempDstBitmap);
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            Paint paint = new Paint();
            ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(colorMatrixFilter);
            canvas.drawBitmap(mSrcBitmap, 0, 0, paint);
        } else {
            mTempDstBitmap = activity.originalBitmap;
        }
        // copy to new Bitmap to preserve it
        activity.sourceBitmap = mTempDstBitmap.copy(mTempDstBitmap.getConfig(), true);

        // XOR with true inverts the flag, matching the branch just taken.
        activity.isGrayscale ^= true;

    }

    public final Map<Integer, PointF> detectCorners(Bitmap bitmap) {

        MatOfPoint2f detectionResult = cropDetector.detect(bitmap);
        if (detectionResult == null) {
            // A null detection is treated as an empty point list rather than failing.
            detectionResult = new MatOfPoint2f();
        }

        final List points = Arrays.asList(detectionResult.toArray());

        ArrayList<PointF> pointFS = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // OpenCV points carry doubles; they are narrowed to float for PointF.
            pointFS.add(new PointF((float) ((Point) points.get(i)).x, (float) ((Point) points.get(i)).y));
        }

        Map<Integer, PointF> pointFMap = polygonView.getOrderedPoints(pointFS);

        // fall back to the full image bounds when no valid shape was found
        if (!polygonView.isValidShape(pointFMap)) {
            pointFMap = new HashMap<>();
            // Keys are 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; for an 800x600
            // bitmap that is (0,0), (800,0), (0,600) and (800,600).
            pointFMap.put(0, new PointF(0, 0));
            pointFMap.put(1, new PointF(bitmap.getWidth(), 0));
            pointFMap.put(2, new PointF(0, bitmap.getHeight()));
            pointFMap.put(3, new PointF(bitmap.getWidth(), bitmap.getHeight()));
        }

        return pointFMap;
    }

    public final void initViews() {
        cropDetector = new CropDetector();
        doneButton = findViewById(R.id.btnDone);
        backButton = findViewById(R.id.toolbar_btn_back);
        imageHolder = findViewById(R.id.holderImageCrop);
        cropImageView = findViewById(R.id.imageView);
        ImageView ivRotate = findViewById(R.id.ivRotate);
        invertButton = findViewById(R.id.ivInvert);
        rebaseButton = findViewById(R.id.ivRebase);
        backgroundImage = findViewById(R.id.imgBG);
        rotateLeftButton = findViewById(R.id.btnRotateLeft);
        rotateRightButton = findViewById(R.id.btnRotateRight);
        polygonView = findViewById(R.id.polygonView);
        // progressLayout must be bound before showLoading, which sets its visibility.
        progressLayout = findViewById(R.id.pbLayout);
        showLoading(true);
        LoadCallable loadCallable = new LoadCallable(this);
        // The callable runs on an IO thread and the consumer runs on the main thread, so the
        // consumer may touch views.
        Observable.fromCallable(loadCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadConsumer(this));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_crop);
        // loadingView is bound here rather than in initViews because showLoading, reached from
        // initViews, plays its animation.
        loadingView = findViewById(R.id.lottieView);
        isGrayscale = false;
        if (ScannedImageHolder.bitmap != null) {
            initViews();
        } else {
            Toast.makeText(this, "Can't picked image, please try again.", Toast.LENGTH_LONG).show();
            // finish does not end onCreate, so the banner setup below still runs in this case.
            finish();
        }
        FrameLayout frameLayout = findViewById(R.id.ad_frame);
        if (AdManager.instance == null) {
            // The shared AdManager is created on first use and reused afterwards.
            AdManager.instance = new AdManager();
        }
        AdManager adManager = AdManager.instance;
        if (adManager.isNetworkAvailable(adManager.context) && !adManager.adsDisabled && frameLayout != null) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(adManager.context.getString(R.string.admob_banner_ad_unit));

            frameLayout.removeAllViews();
            frameLayout.addView(adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = outMetrics.widthPixels;

            // Converts pixels to density-independent units: a 1080 px wide screen at density 2.75
            // gives an ad width of 392.
            int adWidth = (int) (adWidthPixels / density);

            d.h.b.b.a.f_2 adSize = d.h.b.b.a.f_2.a(this, adWidth);
            adView.setAdSize(adSize);

            d.h.b.b.a.e_2 adRequest = new d.h.b.b.a.e_2(new d.h.b.b.a.e_2.a_2());

            adView.a(adRequest);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public final Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, wantedWidth, wantedHeight), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public final void showLoading(boolean isLoading) {
        ViewGroup parent = findViewById(R.id.rlContainer);
        // Loading disables every view under the container so no second action can start; finishing
        // re-enables them.
        setViewTreeEnabled(parent, !isLoading);
        // The animation is set and restarted on every call, whichever flag is passed; only the
        // overlay visibility changes.
        loadingView.setAnimation(R.raw.ic_loading);
        loadingView.playAnimation();
        progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public final void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Recurses depth-first through every descendant, so nested buttons are covered as well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewTreeEnabled(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    public View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int defaultValue = ImageCropActivity.DEFAULT_VALUE;
            showLoading(true);
            SaveCallable saveCallable = new SaveCallable(ImageCropActivity.this);
            // Same off-main-thread pattern as the load in initViews; the consumer gets this
            // activity to act on the result.
            Observable.fromCallable(saveCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveConsumer(ImageCropActivity.this));
        }
    };


    /**
     * Built in a field initializer, so these listeners hold the activity instance under
     * construction.
     */
    public View.OnClickListener rotateLeftListener = new RotateLeftListener(ImageCropActivity.this);

    public View.OnClickListener rotateRightListener = new RotateRightListener(ImageCropActivity.this);

    public View.OnClickListener invertListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int defaultValue = ImageCropActivity.DEFAULT_VALUE;
            showLoading(true);
            InvertCallable invertCallable = new InvertCallable(ImageCropActivity.this);
            // Runs off the main thread, with the consumer receiving this activity on the main
            // thread.
            Observable.fromCallable(invertCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvertConsumer(ImageCropActivity.this));
        }
    };

    public View.OnClickListener rebaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int defaultValue = ImageCropActivity.DEFAULT_VALUE;
            showLoading(true);
            RebaseCallable rebaseCallable = new RebaseCallable(ImageCropActivity.this);
            // Follows the same threading and loading pattern as the invert action.
            Observable.fromCallable(rebaseCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RebaseConsumer(ImageCropActivity.this));
        }
    };

    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int defaultValue = ImageCropActivity.DEFAULT_VALUE;
            showLoading(true);
            RetryCallable retryCallable = new RetryCallable(ImageCropActivity.this);
            Observable.fromCallable(retryCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            int innerDefaultValue = ImageCropActivity.DEFAULT_VALUE;
                            // Hides the overlay, then initViews rebinds every view and starts a
                            // fresh load, which shows the overlay again.
                            showLoading(false);
                            initViews();
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            // Errors are logged, and the loading state ends.
                            Throwable t = (Throwable) throwable;
                            // The message can be null; Log.e still records the full stack trace
                            // from the throwable.
                            Log.e("ContentValues", t.getMessage(), t);
                            showLoading(false);
                        }
                    });
        }
    };

}
