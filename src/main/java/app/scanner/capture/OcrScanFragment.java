package app.scanner.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.billing.PrefsManager;
import app.binding.OcrBinding;
import app.model.Document;
import app.scan.list.DocumentListAdapter;
import app.scan.util.PreferenceStore;
import app.scanner.callbacks.OrientationListener;
import app.scanner.callbacks.ScanActionListener;
import app.scanner.markers.ExportableItem;
import app.scanner.markers.ShareableItem;
import app.viewmodel.OcrViewModel;
import app.viewmodel.factory.ModelProviderFactory;

import c.r.v;
import c.r.x;
import c.r.y;
import c.r.z;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fragment listing loaded images for OCR. The hosting context must implement ScanActionListener
 * and ExportableItem.
 */
public class OcrScanFragment extends e.a.f.d_2 implements View.OnClickListener, OrientationListener, n.a.a.c_2, ShareableItem {
    public Context activity;
    public ExportableItem pdfListener;
    public OcrViewModel viewModel;
    public OcrBinding binding;
    public List<Document> imageList;
    public ScanActionListener ocrListener;
    public ModelProviderFactory viewModelFactory;
    public PreferenceStore preferenceStore;
    public f.a.a.a.d_2 adapter;
    public AtomicReference<DocumentListAdapter> documentRef;

    @Override
    public void S(Context context) {
        super.S(context);
        // activity is set only for an Activity context. The casts below throw ClassCastException
        // if the context lacks either listener interface.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        ocrListener = (ScanActionListener) context;
        pdfListener = (ExportableItem) context;
    }

    @Override
    public void e0() {
        super.e0();
        // Skips the refresh until both the adapter and the view model exist.
        if (this.adapter != null && viewModel != null) {
            this.adapter.a.b();
            viewModel.refresh();
        }
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.ocr_scan_fragment, container, false);
        binding = (OcrBinding) c.l.d_2.a(view);
        AdManager.getInstance().loadNativeAd(binding.nativeAdContainer, A(), com.mm.document.scanner.pdf.generator.R.layout.native_layout_list_item);
        return view;
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {
        binding.ocrButton.setOnClickListener(this);
        binding.cameraFab.setOnClickListener(new ImportClickListener(this));
        binding.galleryFab.setOnClickListener(new ScanClickListener(this));
        imageList = new ArrayList<>();
        Log.e("FolderID", PrefsManager.getInstance().getPref("Folder_id"));
        Log.e("FolderName", PrefsManager.getInstance().getPref("Folder_name"));

        // Reuse the view model kept in this fragment's store, or create and store a new one
        ModelProviderFactory factory = this.viewModelFactory;
        // Uses the default androidx key format, so any other lookup of OcrViewModel on the same
        // store gets this instance.
        z store = Y();
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        v model = store.a.get(key);
        // An existing model is reused as is. The factory is not asked to create one.
        if (OcrViewModel.class.isInstance(model)) {
            if ((Object) factory instanceof y) {
                Objects.requireNonNull((y) (Object) factory);
            }
        } else {
            // Factories of type x are given the key as well as the class.
            model = (Object) factory instanceof x ? ((x) (Object) factory).b(key, OcrViewModel.class)
                    : factory.a(OcrViewModel.class);
            // A model already stored under the key is replaced and gets its a() call.
            v previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (OcrViewModel) model;

        // Loading starts here only if all three permissions are already held. Otherwise it waits
        // for the request callback.
        if (!f.c.j.a_2.K(activity.getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            f.c.j.a_2.g0(this,
                    E().getString(com.mm.document.scanner.pdf.generator.R.string.rationale_read_Write),
                    99,
                    perms);
        } else {
            startOcr();
        }
    }

    public void startOcr() {
        // Must run while the view exists. startOcr is also reached from the permission callback,
        // and e0 being null throws below.
        showLoading(true);
        viewModel.fileLoader.new LoadImagesTask().execute(new Void[0]);
        if (this.e0 == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewModel.fileLoader.imagesData.d(this.e0, new FolderObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.mm.document.scanner.pdf.generator.R.id.btnOCR) {
            AnalyticsTracker.getInstance().logEvent("OcrClick", "OcrScanFragment_OcrClick");
            ocrListener.onScanStarted();
        }
    }

    /**
     * position is ignored and the whole list is refreshed.
     */
    @Override
    public void b(int position) {
        this.adapter.a.b();
        viewModel.refresh();
    }

    /**
     * Hiding the spinner does not bring back noDataLayout. The animation is reset on every call,
     * whichever way.
     */
    public final void showLoading(boolean show) {
        if (show) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        binding.lottieView.setAnimation(com.mm.document.scanner.pdf.generator.R.raw.ic_loading);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Exceptions from result handling are swallowed.
        try {
            f.c.j.a_2.a0(requestCode, permissions, grantResults, (Context) activity);
        } catch (Exception e) {
        }
    }

    /**
     * Both callbacks ignore requestCode. This one does nothing and F starts loading.
     */
    @Override
    public void z(int requestCode, List<String> perms) {

    }

    @Override
    public void F(int requestCode, List<String> perms) {
        startOcr();
    }


}
