package app.scanner.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import c.o.b.m0;
import c.r.v;
import c.r.x;
import c.r.z;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.binding.MainScreenBindingBase;
import app.model.Document;
import app.scan.list.DocumentListAdapter;
import app.scan.util.PreferenceStore;
import app.scanner.callbacks.OrientationListener;
import app.scanner.callbacks.ScanActionListener;
import app.scanner.files.PdfFileLoader;
import app.scanner.markers.ExportableItem;
import app.scanner.markers.ShareableItem;
import app.scanner.viewmodel.OcrViewModel;
import app.viewmodel.factory.ModelProviderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lists the stored documents and asks for storage and camera permissions before loading. Scan,
 * camera and gallery clicks are forwarded to the host activity.
 */
public class DocScanFragment extends e.a.f.d_2 implements n.a.a.c_2,
        View.OnClickListener, OrientationListener, ShareableItem {

    public OcrViewModel viewModel;
    public MainScreenBindingBase binding;
    public ModelProviderFactory viewModelFactory;
    public List<Document> documents;
    public ScanActionListener activityCallback;
    public Context context;
    public f.a.a.a.d_2 adapter;

    public AtomicReference<DocumentListAdapter> adapterRef;

    public PreferenceStore repository;
    public ExportableItem exportable;

    /**
     * Assumes adapter and viewModel are already set, so it throws NullPointerException if called
     * before the first list has been delivered.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        adapter.a.b();
        PdfFileLoader loader = viewModel.fileLoader;
        // Starts a fresh load task; its results arrive through the loader's observed documents.
        loader.new LoadTask(loader.source).execute(new Void[0]);
    }

    @Override
    public void e0() {

        R = true;
        // Skips the refresh until the first delivered list has created the adapter.
        if (adapter != null && viewModel != null) {
            adapter.a.b();
            viewModel.reload();
        }
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {

        // init listeners
        binding.btnScanDoc.setOnClickListener(this);
        binding.fabCamera.setOnClickListener(this);
        binding.fabGallery.setOnClickListener(this);

        // Must be set before any list arrives, because the observer clears this list before
        // replacing it.
        documents = new ArrayList<>();

        // take the view model from the store, creating it through the factory when it is missing
        z store = Y();
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key form as the lifecycle library's default provider, so both resolve to the same
        // stored instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        v model = store.a.get(key);
        // A missing model, or a stored one of another type, is replaced by a new one.
        if (!OcrViewModel.class.isInstance(model)) {
            // The keyed b() path applies only to factories implementing x. ModelProviderFactory
            // implements only w, so it takes the a() path unless a subclass adds x.
            model = (Object) viewModelFactory instanceof x
                    ? ((x) (Object) viewModelFactory).b(key, OcrViewModel.class)
                    : viewModelFactory.a(OcrViewModel.class);
            // The displaced model, if any, has a() called on it once it is out of the store.
            v previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (OcrViewModel) model;

        // Documents load at once only when all three permissions are held. Otherwise the
        // permissions are requested with code 99 and nothing loads here.
        if (f.c.j.a_2.K(context, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            loadDocuments();
        } else {
            f.c.j.a_2.g0(this, E().getString(com.mm.document.scanner.pdf.generator.R.string.rationale_read_Write), 99,
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA");
        }
    }

    public void loadDocuments() {

        // The loader is shown first; the observer hides it when the list arrives.
        showLoading(true);
        PdfFileLoader loader = viewModel.fileLoader;
        loader.new LoadTask(loader.source).execute(new Void[0]);
        LiveData documentsData = loader.documents;
        // Throws unless the fragment's view exists, that is between view creation and view
        // destruction.
        m0 owner = e0;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Every call adds another observer, so after repeated calls each update rebuilds the list
        // once per observer.
        documentsData.observe(owner, new DocumentsObserver(this));
    }

    public final void showLoading(boolean show) {

        if (show) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        // The animation resource is set again on both show and hide.
        binding.loadingAnimation.setAnimation(com.mm.document.scanner.pdf.generator.R.raw.ic_loading);
    }

    @Override
    public void F(int requestCode, List<String> perms) {

        loadDocuments();
    }

    @Override
    public void z(int requestCode, List<String> perms) {
    }

    @Override
    public void S(Context context) {

        super.S(context);
        // this.context is set only for an Activity; any other context leaves the previous value.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        // The host must implement both ScanActionListener and ExportableItem, or attaching throws
        // ClassCastException.
        activityCallback = ((ScanActionListener) context);
        exportable = ((ExportableItem) context);
    }

    @Override
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.doc_scan_fragment, container, false);
        binding = (MainScreenBindingBase) c.l.d_2.a(view);
        AdManager.getInstance().loadNativeAd(binding.nativeAd, A(),
                com.mm.document.scanner.pdf.generator.R.layout.native_layout_list_item);
        return view;
    }

    @Override
    public void onClick(View view) {

        // The camera and gallery branches also require the callback to be a MainActivity.
        if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.btnScanDoc) {
            AnalyticsTracker.getInstance().logEvent("ScanDocument", "DocScanFragment_ScanDocClick");
            activityCallback.onScanStopped();
        } else if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.fab_camera) {
            ((MainActivity)activityCallback).onScanSuccess();
        } else if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.fab_gallery) {
            ((MainActivity)activityCallback).onScanReset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        f.c.j.a_2.a0(requestCode, perms, grantResults, context);
    }
}
