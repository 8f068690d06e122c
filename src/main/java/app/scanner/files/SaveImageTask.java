/*
 * Saves a bitmap under the given file name on a background thread by calling
 * DocumentScanUtils.saveImageIfMounted. It then passes that call's boolean result to listener, if
 * one is set, on the main thread.
 */
package app.scanner.files;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.scan.util.DocumentScanUtils;

/**
 *
 * This Class is Responsible to Save Image Methods Are Implemented To Complete Event
 *
 *
 */

public class SaveImageTask extends AsyncTask<Void, Void, Boolean>  {

    public String fileName;
    public Bitmap bitmap;
    /**
     * Optional. When it is null at completion, the result is dropped.
     */
    public ImageSaveListener listener;

    public SaveImageTask(Bitmap bitmap,String fileName) {
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    public Boolean doInBackground(Void... voids) {
        boolean isSave = DocumentScanUtils.saveImageIfMounted(bitmap,fileName);
        return isSave;
    }

    @Override
    public void onPostExecute(Boolean isWrite) {
        super.onPostExecute(isWrite);

        if (listener != null){
            listener.onComplete(isWrite);
        }
    }

    public interface ImageSaveListener {
        void onComplete(Boolean isSave);
    }
}
