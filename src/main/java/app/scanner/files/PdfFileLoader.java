/*
 * Loads scanned files from two folders under the app's external files directory, one for OCR
 * images and one for documents, on AsyncTasks, and publishes them as Document lists through two
 * LiveData fields. Each task lists the folder's .pdf and .jpg files newest first through
 * listScanFiles. It then gives each item a thumbnail bitmap: JPGs go through Compressor in both
 * tasks, while PDFs get their first page rendered only in LoadDocumentsTask. Each item also gets
 * its File and bare file name. The tasks are inner classes, so they need an instance, as in
 * loader.new LoadDocumentsTask(app).execute(). The list is published with postValue, which works
 * from the worker thread.
 */
package app.scanner.files;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.MutableLiveData;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;

import id.zelory.compressor.Compressor;

import app.model.Document;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PdfFileLoader {

    /**
     * Filled only by LoadDocumentsTask; observers receive each posted list on the main thread.
     */
    public MutableLiveData<List<Document>> documentsData = new MutableLiveData<>();
    /**
     * Filled only by LoadOcrImagesTask with the OCR folder's items.
     */
    public MutableLiveData<List<Document>> imagesData = new MutableLiveData<>();

    public final Application application;

    public PdfFileLoader(Application application) {
        this.application = application;
    }

    /**
     * Builds "<external files dir>/<str>/" from the application singleton, for example
     * ".../FastScan_Doc_MM/"; the folder may not exist, so callers check exists() first.
     */
    public static File getScanDirectory(PdfFileLoader pdfFileLoader, String str) {
        return new File(BaseApplication.instance.getExternalFilesDir(null).toString() + "/" + str + "/");
    }

    /**
     * listFiles returns null for a path that is not a directory or cannot be read, which gives an
     * empty list. Sorting happens before filtering, so the result keeps newest-first order. The
     * suffix test is case-sensitive: "scan.JPG" is skipped.
     */
    public static ArrayList listScanFiles(PdfFileLoader pdfFileLoader, File file) {
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles, FileNewestFirstComparator.INSTANCE);
            for (File file2 : listFiles) {
                if (file2.getName().endsWith(".pdf") || file2.getName().endsWith(".jpg")) {
                    if (!arrayList.contains(file2)) {
                        arrayList.add(file2);
                    }
                    if (!arrayList.contains(file2)) {
                        arrayList.add(file2);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Compressor returns a reduced bitmap of the file; on an IOException the ic_image drawable is
     * decoded instead, so the caller still gets a bitmap.
     */
    public static Bitmap loadBitmap(PdfFileLoader pdfFileLoader, File file) {
        try {
            pdfFileLoader.application.getCacheDir().getPath();
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            return new Compressor(pdfFileLoader.application).compressToBitmap(file);
        } catch (IOException e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(pdfFileLoader.application.getResources(), R.drawable.ic_image);
        }
    }

    public class LoadOcrImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<Document> arrayList = new ArrayList<>();
            // An OCR folder that does not exist skips the loop, and an empty list is still posted
            // below.
            File scanDirectory = getScanDirectory(PdfFileLoader.this, "FastScan_OCR_MM");
            if (scanDirectory.exists()) {
                ArrayList listScanFiles = listScanFiles(PdfFileLoader.this,  scanDirectory);
                for (int i = 0; i < listScanFiles.size(); i++) {
                    Document item = new Document();
                    // The test has no dot, but listScanFiles only passes names ending in ".pdf" or
                    // ".jpg", so this matches JPGs; PDFs in the OCR folder get no bitmap here.
                    if (((File) listScanFiles.get(i)).getAbsolutePath().endsWith("jpg")) {
                        item.setBitmap(loadBitmap(PdfFileLoader.this,
                                (File) listScanFiles.get(i)));
                    }
                    item.setFile((File) listScanFiles.get(i));
                    // getName strips the directories, so ".../FastScan_OCR_MM/a.jpg" becomes
                    // "a.jpg".
                    item.setFileName(org.apache.commons.io.FilenameUtils.getName(((File) listScanFiles.get(i)).getAbsolutePath()));
                    arrayList.add(item);
                }
            }
            imagesData.postValue(arrayList);
            return null;
        }
    }

    public class LoadDocumentsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly and read only to get display metrics when a PDF page is rendered.
         */
        public WeakReference<Application> applicationWeakReference;

        public LoadDocumentsTask(Application application) {
            applicationWeakReference = new WeakReference<>(application);
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<Document> arrayList = new ArrayList<>();
            File scanDirectory = getScanDirectory(PdfFileLoader.this, "FastScan_Doc_MM");
            if (scanDirectory.exists()) {
                ArrayList listScanFiles = listScanFiles(PdfFileLoader.this, scanDirectory);
                for (int i = 0; i < listScanFiles.size(); i++) {
                    Document item = new Document();
                    // getExtension returns the text after the last dot and compares it
                    // case-sensitively with "jpg"; the "pdf" branch below works the same way.
                    if (org.apache.commons.io.FilenameUtils.getExtension(((File) listScanFiles.get(i)).getAbsolutePath()).equals("jpg")) {
                        if (listScanFiles.get(i) != null) {
                            item.setBitmap(loadBitmap(PdfFileLoader.this, (File) listScanFiles.get(i)));
                        } else {
                            listScanFiles.get(i);
                        }
                    } else if (org.apache.commons.io.FilenameUtils.getExtension(((File) listScanFiles.get(i)).getAbsolutePath()).equals("pdf")) {
                        // Render the first page of the PDF to a bitmap
                        Context context = applicationWeakReference.get();
                        File pdfFile = (File) listScanFiles.get(i);
                        List<Bitmap> pageBitmaps = new ArrayList<>();
                        // The page and the renderer (with its file descriptor) are closed on every path.
                        try (PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))) {
                            // At most one page is rendered, because the count is capped at 1; a
                            // PDF with zero pages renders nothing and gets no bitmap.
                            int pageCount = Math.min(pdfRenderer.getPageCount(), 1);
                            for (int page = 0; page < pageCount; page++) {
                                try (PdfRenderer.Page openPage = pdfRenderer.openPage(page)) {
                                // Page sizes are in points (1/72 inch), and densityDpi / 72 is
                                // integer division: 480 dpi gives 6, 160 gives 2. An A4 page
                                // (595x842) at 480 dpi becomes 3570x5052, about 72 MB at 4 bytes
                                // per pixel.
                                Bitmap createBitmap = Bitmap.createBitmap(
                                        (context.getResources().getDisplayMetrics().densityDpi / 72) * openPage.getWidth(),
                                        (context.getResources().getDisplayMetrics().densityDpi / 72) * openPage.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                // With a null clip and a null transform, the page is scaled to
                                // fill the whole bitmap.
                                openPage.render(createBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                pageBitmaps.add(createBitmap);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while opening or rendering leaves pageBitmaps empty,
                            // so the item keeps no thumbnail but is still added to the list.
                            e.printStackTrace();
                        }
                        if (!pageBitmaps.isEmpty()) {
                            // Scale the first page so that its longer side is 1024 pixels
                            Bitmap bitmap = pageBitmaps.get(0);
                            // This holds the aspect ratio, not a width. A 3570x5052 portrait
                            // render gives 0.7067, so the else branch makes it 723x1024. A
                            // 5052x3570 landscape render gives 1.415, so it becomes 1024x723. A
                            // square page has a ratio of exactly 1.0, falls to the else branch,
                            // and becomes 1024x1024.
                            float width = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                            int targetWidth = 1024;
                            int targetHeight;
                            if (width > 1.0f) {
                                targetHeight = (int) (1024 / width);
                            } else {
                                targetWidth = (int) (1024 * width);
                                targetHeight = 1024;
                            }
                            item.setBitmap(Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true));
                        }
                    }
                    item.setFile((File) listScanFiles.get(i));
                    item.setFileName(org.apache.commons.io.FilenameUtils.getName(((File) listScanFiles.get(i)).getAbsolutePath()));
                    arrayList.add(item);
                }
            }
            // Posted even when the folder is missing, so observers then receive an empty list.
            documentsData.postValue(arrayList);
            return null;
        }
    }
}
