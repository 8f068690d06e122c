/*
 * Screens hand state to one another through the static fields. startCameraCapture sets
 * captureFile, which handleActivityResult reads later for 1414 and 1616, so a capture must be
 * started through this class in the same process. handleActivityResult casts the activity to
 * ImageResultListener, so every caller must implement it. The folder helpers resolve paths under
 * the app's external files directory.
 */
package app.scan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.scanner.callbacks.ImageResultListener;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import scanner.data.ScannedImageHolder;

/**
 * Static helpers of the scan flows, and the values the screens hand to one another.
 *
 * Request codes: 1414 document camera, 1313 document gallery (both go on to the crop screen),
 * 1616 OCR camera, 1515 OCR gallery (both go on to ActivityOCR), 1212 the crop screen done (goes
 * on to the filters), 203 and 2020 a finished page handed back by uri (goes on to the filters).
 */
public final class DocumentScanUtils {
    /**
     * saveImageIfMounted and createDocPdfFile write into this subfolder.
     */
    public static final String DOC_FOLDER = "FastScan_Doc_MM";
    /**
     * saveOcrImage writes into this subfolder.
     */
    public static final String OCR_FOLDER = "FastScan_OCR_MM";

    /** OCR language code of the recognition under way, such as "en". */
    public static String ocrLanguage;
    /** Text last recognised; ActivityOCRText shows it. */
    public static String recognizedText;
    /** The cropped page that OCR runs on. */
    public static Bitmap currentBitmap;
    /** The image ActivityOCR opens for cropping. */
    public static Uri lastImageUri;
    /** true: backup and restore work on the OCR folder, false: on the document folder. */
    public static boolean backupOcrFolder;
    /** What the coming Google sign-in is for: "syncData" or "restoreData". */
    public static String signInPurpose;
    /** Email of the signed-in account. */
    public static String accountEmail;
    /** Number of documents in the backup being made. */
    public static String backupDocumentCount;
    /** File name of the backup zip being made. */
    public static String backupZipName;

    /** Where the camera writes the photo it is asked for. */
    public static File captureFile;

    private DocumentScanUtils() {
    }

    /**
     * Asks the camera for a photo, written to a new file under the app's external files folder.
     */
    public static void startCameraCapture(Activity activity, int requestCode) {
        // Each call replaces captureFile, so a result is always matched to the latest request.
        captureFile = new File(activity.getExternalFilesDir(null), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app cannot write to a private path directly. FileProvider exposes the file as
        // a content uri under this authority, which must match the provider the app declares.
        Uri output = FileProvider.getUriForFile(activity, "com.mm.document.scanner.pdf.generator.fileprovider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app read and write access to that uri for this request.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the system picker for images. countable and capture are options of the Matisse picker
     * (numbered checks, a camera tile) that the system picker has not.
     */
    public static void openMatisse(Activity activity, int requestCode, boolean countable, int maxSelectable, boolean capture) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // maxSelectable only switches multiple selection on when it is above 1: a value of 1 gives
        // a single pick, and 5 allows several.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Takes the result of a request started above or of the crop screen, and moves the flow on.
     * A cancelled request does nothing; a result without its image throws.
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) throws IOException {
        // A cancel or failure returns before the cast, so any activity can pass on a cancelled
        // result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Throws ClassCastException unless the activity implements ImageResultListener.
        ImageResultListener listener = (ImageResultListener) activity;
        switch (requestCode) {
            // The listener receives matching lists of size one: the capture file and its file uri.
            case 1414: {
                ArrayList<File> files = new ArrayList<>();
                List<Uri> uris = new ArrayList<>();
                files.add(captureFile);
                uris.add(Uri.fromFile(captureFile));
                listener.onFilesReady(files, uris);
                break;
            }
            // Each picked uri is copied to the cache, so files and uris line up by index; a failed
            // copy throws and nothing is delivered.
            case 1313: {
                List<Uri> uris = pickedUris(data);
                ArrayList<File> files = new ArrayList<>();
                for (Uri uri : uris) {
                    files.add(copyToFile(activity, uri));
                }
                listener.onFilesReady(files, uris);
                break;
            }
            // The OCR flows hand the image over through lastImageUri, not as an intent extra.
            case 1616:
                lastImageUri = Uri.fromFile(captureFile);
                activity.startActivity(new Intent(activity, ActivityOCR.class));
                break;
            case 1515:
                // Only the first picked image is used for OCR, even when several were chosen.
                lastImageUri = pickedUris(data).get(0);
                activity.startActivity(new Intent(activity, ActivityOCR.class));
                break;
            // The crop screen returns its page through ScannedImageHolder, not through the intent;
            // a null there means it returned OK without a page.
            case 1212:
                if (ScannedImageHolder.bitmap == null) {
                    throw new IllegalStateException("The crop screen returned no page");
                }
                listener.onBitmapReady(ScannedImageHolder.bitmap);
                break;
            // Both codes take the first uri in the result data and decode it into a bitmap.
            case 203:
            case 2020: {
                InputStream in = activity.getContentResolver().openInputStream(pickedUris(data).get(0));
                Bitmap page;
                // finally closes the stream even if decoding throws; a null bitmap from data that
                // cannot be decoded is passed on as it is.
                try {
                    page = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                listener.onBitmapReady(page);
                break;
            }
        }
    }

    /**
     * Multi-select results arrive in ClipData and single picks in getData. ClipData is checked
     * first so that a multi-pick is not cut to one uri. Empty or null data throws, so get(0) in
     * callers always finds an element.
     */
    public static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            throw new IllegalStateException("No image was picked");
        }
        return uris;
    }

    /**
     * Copies a picked image into the app's cache, so that it can be read by path.
     */
    public static File copyToFile(Context context, Uri uri) throws IOException {
        // Named by the current millisecond in the cache folder; the system may remove cache files
        // when space runs low.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // try-with-resources closes both streams even if a read or write fails; a partly written
        // file stays in place.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * A grey copy of the bitmap (saturation 0).
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        // The copy is always ARGB_8888, whatever the source's config, and the source bitmap is
        // left unchanged.
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel into its luminance-weighted grey and keeps its alpha.
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(grey).drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }

    /**
     * Saves a recognised image into the OCR folder as OCR_<language>_<time>.jpg; the list reads
     * the language back from characters 4 to 6 of that name.
     */
    public static boolean saveOcrImage(Context context, Bitmap bitmap) {
        File folder = new File(context.getExternalFilesDir(null), OCR_FOLDER);
        // For example, ocrLanguage "en" at time 1000 gives OCR_en_1000.jpg, with "en" at
        // characters 4 to 6; the code must therefore be two letters for the list to read it back
        // whole.
        return writeJpeg(bitmap, folder, "OCR_" + ocrLanguage + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Saves a page into the document folder as <fileName>_<n>.jpg, n being one more than the
     * files already there, when external storage is mounted. Like PdfWriteTask, a name already
     * taken gives <fileName>_<time>.jpg instead, so no document is written over.
     */
    public static boolean saveImageIfMounted(Bitmap bitmap, String fileName) {
        // Returns false without writing anything when external storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        File folder = new File(BaseApplication.appContext.getExternalFilesDir(null), DOC_FOLDER);
        // The folder is created first so that list returns names rather than null; a null is still
        // counted as zero files.
        folder.mkdirs();
        String[] names = folder.list();
        // For example, fileName "Scan" with three files present gives Scan_4.jpg; every file in
        // the folder is counted, pdfs included.
        String name = fileName + "_" + ((names == null ? 0 : names.length) + 1) + ".jpg";
        // For example, with Scan_1.jpg and Scan_3.jpg present the count gives Scan_3.jpg, which
        // already exists, so the time is used instead.
        if (new File(folder, name).exists()) {
            name = fileName + "_" + System.currentTimeMillis() + ".jpg";
        }
        return writeJpeg(bitmap, folder, name);
    }

    public static boolean writeJpeg(Bitmap bitmap, File folder, String name) {
        // The folder is created here as well because saveOcrImage calls this method directly.
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            // Quality 100 is the highest JPEG setting; compress returns false when it fails, and
            // that becomes the result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A pdf file in the document folder that no other file has: <name>_<time>.pdf.
     */
    public static File createDocPdfFile(String name) {
        File folder = new File(BaseApplication.appContext.getExternalFilesDir(null), DOC_FOLDER);
        folder.mkdirs();
        // Unlike page images, pdf names always use the time and never a count.
        return new File(folder, name + "_" + System.currentTimeMillis() + ".pdf");
    }

    /**
     * Throws unless called on the main thread.
     */
    public static void assertMainThread() {
        // Compares loopers; on a thread with no looper, myLooper is null, so such threads throw
        // too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
