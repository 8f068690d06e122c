/*
 * Shows scanned PDF and JPG documents under a header row and above a footer row, and carries the
 * per-document actions: rename, share, delete and text extraction. The superclass gets its three
 * layouts from createParameters. The overrides c, b and d wrap a given view in a header, footer or
 * document holder, and g, f and h fill those holders. Rename and delete each open a dialog kept in
 * a field so its own buttons can close it, and each tells the OrientationListener the index once
 * its file operation succeeds. recognizeText reads a language code from the file name, corrects
 * the image orientation, and hands any text to a new screen through a static field.
 */
package app.scan.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.manager.AdManager;
import app.model.Document;
import app.scan.util.DocumentScanUtils;
import app.scan.util.PreferenceStore;
import app.scanner.callbacks.OrientationListener;
import app.scanner.capture.PdfSelectionFragment;
import app.scanner.markers.ShareableItem;

import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCRText;
import com.google.android.gms.common.internal.Preconditions;

import d.h.b.b.i.k.eb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

public class DocumentListAdapter extends f.a.a.a.a_2 {
    public Activity activity;
    /**
     * Each dialog field holds the most recently opened dialog of its kind and is overwritten by
     * the next call.
     */
    public AlertDialog deleteDialog;
    /**
     * This is the caller's list. a() reports its size and every action looks documents up by
     * index, so the caller must keep it in step with the rows.
     */
    public List<Document> documents;
    public PreferenceStore settings;
    public String headerText;
    /**
     * It is told, through onDocumentsChanged, the index of a document whose file was renamed or
     * deleted.
     */
    public OrientationListener listener;
    public PdfSelectionFragment exportDialog;
    public AlertDialog renameDialog;
    /**
     * When true, a rename keeps just the typed name; when false it adds the "OCR_" prefix and
     * the file's own language code.
     */
    public boolean plainNames;

    public class DocumentHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView optionsButton;
        public TextView ribbonView;
        public TextView fileNameView;
        public TextView modifiedDateView;
        public TextView fileSizeView;

        public DocumentHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imgDo);
            this.ribbonView = (TextView) view.findViewById(R.id.tvRibbon);
            this.fileNameView = (TextView) view.findViewById(R.id.tvFileName);
            this.modifiedDateView = (TextView) view.findViewById(R.id.modifiedDate);
            this.fileSizeView = (TextView) view.findViewById(R.id.fileSize);
            this.optionsButton = (ImageView) view.findViewById(R.id.btnOptions);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public FrameLayout footerView;

        public FooterHolder(View view) {
            super(view);
            this.footerView = (FrameLayout) view.findViewById(R.id.footerView);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public View ribbonView;
        public final TextView titleView;

        public HeaderHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvItem);
            this.ribbonView = view.findViewById(R.id.view);
        }
    }

    public DocumentListAdapter(Activity activity, String headerText, List<Document> list, OrientationListener orientationListener, PreferenceStore preferenceStore, ShareableItem shareableItem, boolean plainNames) {
        super(createParameters());
        this.headerText = headerText;
        this.documents = list;
        this.activity = activity;
        this.listener = orientationListener;
        this.settings = preferenceStore;
        this.plainNames = plainNames;
    }

    @Override
    public HeaderHolder c(View view) {
        return new HeaderHolder(view);
    }

    @Override
    public FooterHolder b(View view) {
        return new FooterHolder(view);
    }

    @Override
    public int a() {
        return this.documents.size();
    }

    @Override
    public DocumentHolder d(View view) {
        return new DocumentHolder(view);
    }

    /**
     * Puts three layout resources into the parameter object that the constructor passes to the
     * superclass; the null arguments are passed on as given. It is static because it runs inside
     * the super call, before any instance field is set.
     */
    private static f.a.a.a.c_2 createParameters() {
        f.a.a.a.c_2.b_2 builder = new f.a.a.a.c_2.b_2(null);
        builder.a = R.layout.doc_scan_list_item;
        builder.b = R.layout.section_header;
        builder.c = R.layout.footer_view;
        return new f.a.a.a.c_2(builder, null);
    }

    /**
     * f gives the footer full span so it stretches across every column. The cast assumes the
     * RecyclerView uses a StaggeredGridLayoutManager; any other layout manager makes it throw
     * ClassCastException.
     */
    @Override
    public void f(RecyclerView.ViewHolder holder) {
        ((StaggeredGridLayoutManager.LayoutParams) ((FooterHolder) holder).itemView.getLayoutParams()).setFullSpan(true);
        this.documents.size();
    }

    /**
     * g has the same StaggeredGridLayoutManager requirement: it gives the header full span and
     * shows headerText in its title.
     */
    @Override
    public void g(RecyclerView.ViewHolder holder) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        ((StaggeredGridLayoutManager.LayoutParams) headerHolder.itemView.getLayoutParams()).setFullSpan(true);
        headerHolder.titleView.setText(this.headerText);
        int i = this.settings.prefs.getInt("SYNC_TEXT", 0) % 2;
    }

    /**
     * h fills a document row from documents.get(i): type ribbon, thumbnail bitmap, name,
     * last-modified time and size. It then attaches the options and open-file listeners with index
     * i.
     */
    @Override
    public void h(RecyclerView.ViewHolder holder, final int i) {
        DocumentHolder documentHolder = (DocumentHolder) holder;
        // Only the exact lowercase extensions "jpg" and "pdf" match; any other extension leaves
        // the ribbon text as it was.
        if (org.apache.commons.io.FilenameUtils.getExtension(this.documents.get(i).getFile().getAbsolutePath()).equals("jpg")) {
            documentHolder.ribbonView.setText("Jpg");
        }
        if (org.apache.commons.io.FilenameUtils.getExtension(this.documents.get(i).getFile().getAbsolutePath()).equals("pdf")) {
            documentHolder.ribbonView.setText("Pdf");
        }
        documentHolder.imageView.setImageBitmap(this.documents.get(i).getBitmap());
        documentHolder.fileNameView.setText(this.documents.get(i).getFileName());
        // A file that does not exist reports a last-modified time of 0, and that value is still
        // formatted and shown.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        String format = dateFormat.format(new Date(this.documents.get(i).getFile().lastModified()));
        documentHolder.modifiedDateView.setText(". " + format);
        // The size is set only for a path that exists; otherwise the size view keeps whatever text
        // it already held.
        if (this.documents.get(i).getFile().exists()) {
            File file = this.documents.get(i).getFile();
            DecimalFormat sizeFormat = new DecimalFormat("#.##");
            // An existing path that is a directory throws IllegalArgumentException out of the
            // bind.
            if (!file.isFile()) {
                throw new IllegalArgumentException("Expected a file");
            }
            double size = file.length();
            String sizeText;
            // Thresholds are strict and in binary units. 1536 bytes gives 1536/1024 = "1.5 KB" and
            // 2621440 gives "2.5 MB", while exactly 1024 stays "1024 B". #.## drops trailing
            // zeros, so 2048 shows "2 KB".
            if (size > 1048576.0) {
                sizeText = sizeFormat.format(size / 1048576.0) + " MB";
            } else if (size > 1024.0) {
                sizeText = sizeFormat.format(size / 1024.0) + " KB";
            } else {
                sizeText = sizeFormat.format(size) + " B";
            }
            documentHolder.fileSizeView.setText(". " + sizeText);
        }
        documentHolder.optionsButton.setOnClickListener(new DocumentPopupMenuOpener(this, holder, i));
        documentHolder.itemView.setOnClickListener(new OpenFileClickListener(this, i));
    }

    /**
     * Opens a non-cancelable dialog, prefilled with the file's base name and with a native ad
     * loaded into its frame, and renames the file within its own folder when yes is pressed.
     */
    public final void renameDocument(final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(false);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.edit_name_dialog, null);
        builder.setView(view);
        final EditText editText = (EditText) view.findViewById(R.id.name);
        String name = ((Document) this.documents.get(i)).getFile().getName();
        // Trims the prefix and a four-character extension. With plainNames false,
        // "OCR_en_notes.pdf" gives substring(7, 12) = "notes"; with plainNames true, "notes.pdf"
        // gives substring(0, 5) = "notes". In prefixed mode, a name shorter than eleven characters
        // makes substring throw before the dialog opens.
        editText.setText(name.substring(plainNames ? 0 : 7, name.length() - 4));
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayouttt);
        frameLayout.setVisibility(View.VISIBLE);
        AdManager.getInstance().loadNativeAd(frameLayout, this.activity.getLayoutInflater(), R.layout.native_layout);
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                try {
                    // An empty name shows a toast, and control still reaches the dismiss below, so
                    // the dialog closes without renaming.
                    if (editText.getText().toString().length() > 0) {
                        File file = ((Document) documents.get(i)).getFile();
                        String extension = org.apache.commons.io.FilenameUtils.getExtension(file.getAbsolutePath());
                        // file2 names the same path as file. If the file no longer exists, the
                        // rename block is skipped and the dialog just closes.
                        File file2 = new File(file.getParent(), file.getName());
                        String str = "OCR_";
                        // For extension "pdf" and input "notes", the target is "notes.pdf", or
                        // "OCR_" + the file's language code + "_notes.pdf" when plainNames is false.
                        File file3 = new File(file.getParent(), plainNames ? editText.getText().toString() + "." + extension : str + file.getName().substring(4, 6) + "_" + editText.getText().toString() + "." + extension);
                        // A name another file holds, or a failed rename, keeps the dialog open with a
                        // message; the listener is told of index i once the file is renamed.
                        if (file2.exists()) {
                            // Because || short-circuits, renameTo runs only when no other file
                            // holds the target. Keeping the same name makes file3 equal file2, so
                            // the exists() clash is ignored and renameTo is attempted.
                            if (!file3.equals(file2) && file3.exists() || !file2.renameTo(file3)) {
                                Toast.makeText(activity, "Could not rename the file.", 0).show();
                                return;
                            }
                            listener.onDocumentsChanged(i);
                        }
                    } else {
                        Toast.makeText(activity, "Please Enter Valid Name.", 0).show();
                    }
                    renameDialog.dismiss();
                } catch (Exception e) {
                    // The catch covers the whole handler, so an exception thrown before the
                    // dismiss is printed and leaves the dialog open.
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(new DismissClickListener(this));
        // The yes listener is attached before the dialog is created, and the field is assigned
        // before show(), so the listener reads a set field when clicked.
        this.renameDialog = builder.create();
        this.renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.renameDialog.show();
    }

    public final void shareFile(File file) {
        Intent intent = new Intent("android.intent.action.SEND");
        // A missing file makes this a no-op. The MIME type follows the file's extension (the lists
        // hold only .pdf and .jpg files).
        if (file.exists()) {
            intent.setType(file.getName().endsWith(".pdf") ? "application/pdf" : "image/jpeg");
            // FileProvider turns the path into a content URI under a fixed authority. That
            // authority must match a provider declared for this app, and the file must lie in one
            // of its configured paths, or getUriForFile throws IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", androidx.core.content.FileProvider.getUriForFile(this.activity, "com.mm.document.scanner.pdf.generator.fileprovider", file));
            String str = "android.intent.extra.SUBJECT";
            intent.putExtra(str, this.activity.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "This Image Shared From:https://play.google.com/store/apps/details?id=com.mm.document.scanner.pdf.generator \nSharing File...");
            this.activity.startActivity(Intent.createChooser(intent, "Share File"));
        }
    }

    /**
     * Asks for confirmation in a non-cancelable dialog with a native ad, then deletes the file at
     * index i when yes is pressed.
     */
    public final void deleteDocument(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(false);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.exit_dialog, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.dialog_description)).setText("Are you sure you want to delete the document?");
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayouttt);
        frameLayout.setVisibility(View.VISIBLE);
        AdManager.getInstance().loadNativeAd(frameLayout, this.activity.getLayoutInflater(), R.layout.native_layout);
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                try {
                    // The listener is told and the dialog closed after delete() returns true; when
                    // it returns false neither happens and the dialog stays up.
                    if (((Document) documents.get(i)).getFile().delete()) {
                        listener.onDocumentsChanged(i);
                        Toast.makeText(DocumentListAdapter.this.activity, "Deleted", 0).show();
                        deleteDialog.dismiss();
                    }
                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(DocumentListAdapter.this.activity, "Deleted", 0).show();
                    deleteDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(new DialogDismissListener(this));
        // As with rename, the field is set before show() so the yes listener can dismiss this
        // dialog.
        this.deleteDialog = builder.create();
        this.deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.deleteDialog.show();
    }

    /**
     * Loads the image at file, corrects its orientation, and starts an asynchronous task whose
     * listeners run on the main thread. An unreadable file is logged and its FileNotFoundException
     * is rethrown to the caller.
     */
    public final void recognizeText(File file) throws IOException {
        // Characters 4-6 of the file name hold the language code
        String languageCode = file.getName().substring(4, 6);
        Context context = this.activity;
        Uri uri = Uri.fromFile(file);
        Preconditions.checkNotNull(context, "Please provide a valid Context");
        Preconditions.checkNotNull(uri, "Please provide a valid imageUri");
        eb imageUtils = eb.b;
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            int orientation = eb.a(contentResolver, uri);
            Matrix matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Apply the EXIF orientation to the bitmap
            switch (orientation) {
                // For value 6 on a 400×300 bitmap, the 90-degree rotation applied by createBitmap
                // gives a 300×400 result. Values 2 and 4 mirror horizontally or vertically, and 5
                // and 7 combine a quarter turn with a mirror.
                case 2:
                    matrix = new Matrix();
                    matrix.postScale(-1.0F, 1.0F);
                    break;
                case 3:
                    matrix.postRotate(180.0F);
                    break;
                case 4:
                    matrix.postScale(1.0F, -1.0F);
                    break;
                case 5:
                    matrix.postRotate(90.0F);
                    matrix.postScale(-1.0F, 1.0F);
                    break;
                case 6:
                    matrix.postRotate(90.0F);
                    break;
                case 7:
                    matrix.postRotate(-90.0F);
                    matrix.postScale(-1.0F, 1.0F);
                    break;
                case 8:
                    matrix.postRotate(-90.0F);
                    break;
                // Any other value, including 1, leaves matrix null, so no new bitmap is made.
                default:
                    matrix = null;
                    break;
            }
            if (matrix != null) {
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // The source is recycled only when createBitmap returned a different object, so
                // the bitmap passed on is never one that was recycled.
                if (bitmap != rotated) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
        } catch (FileNotFoundException e) {
            d.h.b.b.e.p.l_2 logger = eb.a;
            String uriText = String.valueOf(uri);
            logger.d("MLKitImageUtils", "Could not open file: " + uriText, e);
            throw e;
        }
        // The corrected bitmap goes into the image object that both branches submit.
        d.h.e.c0.b.e.a_2 image = new d.h.e.c0.b.e.a_2(bitmap);
        com.google.android.gms.tasks.Task<d.h.e.c0.b.f.b_2> task;
        Executor executor;
        com.google.android.gms.tasks.OnFailureListener failureListener;
        // The code "en" uses the call with null options and true, handles success with
        // OcrSuccessListener and ignores failures. Any other code is passed as the single hinted
        // language, so sorting the list leaves it unchanged.
        if (languageCode.equals("en")) {
            task = d.h.e.c0.b.f.c_2.b(d.h.e.c0.b.a_2.a().a, null, true).a(image);
            OcrSuccessListener ocrSuccessListener = new OcrSuccessListener(this);
            executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, ocrSuccessListener);
            failureListener = NoOpFailureListener.INSTANCE;
        } else {
            new ArrayList<>();
            List<String> hintedLanguages = Arrays.asList(new String[]{languageCode});
            Preconditions.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
            Collections.sort(hintedLanguages);
            Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
            d.h.e.c0.b.f.a_2 options = new d.h.e.c0.b.f.a_2(hintedLanguages, 2, false, null);
            task = d.h.e.c0.b.f.c_2.b(d.h.e.c0.b.a_2.a().a, options, false).a(image);
            com.google.android.gms.tasks.OnSuccessListener successListener = new com.google.android.gms.tasks.OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    d.h.e.c0.b.f.b_2 text = (d.h.e.c0.b.f.b_2) result;
                    Log.e("Recognition", "Text : " + text.c);
                    DocumentListAdapter adapter = DocumentListAdapter.this;
                    String recognized = text.c;
                    // Non-empty text is stored in the static DocumentScanUtils.recognizedText
                    // before ActivityOCRText starts, rather than sent in the intent. Empty text
                    // only shows a toast.
                    if (recognized.toString().length() > 0) {
                        DocumentScanUtils.recognizedText = recognized;
                        adapter.activity.startActivity(new Intent(adapter.activity, ActivityOCRText.class));
                    } else {
                        Toast.makeText(adapter.activity, "No text extracted from the image", 0).show();
                    }
                }
            };
            executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            failureListener = new com.google.android.gms.tasks.OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    Log.e("Translate Language", "Recognition failed : " + exc.getMessage());
                }
            };
        }
        // The failure listener is attached after either branch, with the same main-thread executor
        // as the success listener.
        task.addOnFailureListener(executor, failureListener);
    }
}
