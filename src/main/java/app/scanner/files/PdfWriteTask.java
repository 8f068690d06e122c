/*
 * Writes one bitmap as a single-page PDF on a background thread and reports success on the main
 * thread. doInBackground picks a file in a folder under the app's external files directory and
 * re-encodes the bitmap as JPEG in memory. It then scales the image to fit the page and centres
 * it. onPostExecute hands the boolean result to listener if one has been set by then.
 */
package app.scanner.files;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.mm.document.scanner.pdf.generator.BaseApplication;

import com.lowagie.text.Rectangle;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;
import app.scan.util.DocumentScanUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * This Class is Responsible to write Bitmap into pdf file
 *
 *
 */

public class PdfWriteTask extends AsyncTask<Void, Void, Boolean>  {
    public String fileName;
    public Bitmap bitmap;
    /**
     * Optional. When it is null at completion, the result is discarded.
     */
    public PdfWriteListener listener;

    public PdfWriteTask(Bitmap bitmap, String fileName) {
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Stays false unless every step up to close() completes; an IOException or DocumentException thrown on
        // the way leaves it false.
        boolean isWrite = false;

        Bitmap pdfImage = bitmap;
        String pdfName = fileName;
        String padfString;
        FileOutputStream out = null;
        try {
            String FILE = BaseApplication.appContext.getExternalFilesDir(null) + "/FastScan_Doc_MM";
            File pdfFile;
            File file = new File(FILE);
            if (!file.exists()) {
                file.mkdir();
            }
            File pdfFolder = new File(FILE);
            // Names the file after the number of entries already in the folder. With fileName
            // "scan" and three entries present, this gives scan_4.pdf.
            padfString = pdfName + "_" + (pdfFolder.listFiles().length + 1) + ".pdf";
            pdfFile = new File(file, padfString);
            // The name can still collide, for example when scan_1 is deleted from scan_1 to
            // scan_3, so the count of 2 yields scan_3 again. In that case
            // DocumentScanUtils.createDocPdfFile supplies the file instead.
            if (pdfFile.exists()) {
                pdfFile = DocumentScanUtils.createDocPdfFile(pdfName);
            }
            try {
                // An IOException here is ignored. Opening the FileOutputStream below creates the
                // file if it is still missing.
                pdfFile.createNewFile();
            } catch (IOException e) {
            }
            Document document = new Document();
            PdfWriter.getInstance(document, out = new FileOutputStream(pdfFile));
            Rectangle pageSize = document.getPageSize();
            document.open();
            document.newPage();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG loss to a minimum. Image.getInstance reads these bytes back.
            pdfImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            document.newPage();
            Image image = Image.getInstance(stream.toByteArray());
            image.setBorder(0);
            // Keeps the aspect ratio while fitting inside the page. On a 595 by 842 point page, a
            // 1000 by 2000 bitmap scales to 421 by 842.
            image.scaleToFit(document.getPageSize().getWidth(), document.getPageSize().getHeight());
            // centre the scaled image on the page
            float cal_right = (pageSize.getWidth() - image.getScaledWidth()) / 2.0f;
            float cal_bottom = (pageSize.getHeight() - image.getScaledHeight()) / 2.0f;
            // With that example, the offsets are (595 - 421) / 2 = 87 horizontally and 0
            // vertically.
            image.setAbsolutePosition(cal_right, cal_bottom);
            document.add(image);
            document.close();
            isWrite = true;
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
        } finally {
            // Closing the document closes the stream; on a failure it is closed here.
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
        return isWrite;
    }

    @Override
    public void onPostExecute(Boolean isWrite) {
        // Runs on the main thread after doInBackground returns.
        super.onPostExecute(isWrite);

        if (listener != null){
            listener.onComplete(isWrite);
        }
    }

    public interface PdfWriteListener {
        void onComplete(Boolean isWrite);
    }
}
