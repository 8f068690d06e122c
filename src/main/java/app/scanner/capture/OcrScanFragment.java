/*
 * Shows the OCR image list: when the view is created it binds the layout, loads a native ad, gets
 * the shared OcrViewModel and, once storage and camera permissions are held, starts a background
 * load whose results reach the screen through FolderObserver. The host activity must implement
 * ScanActionListener and ExportableItem, because onAttach casts to both; the OCR button asks that
 * host for import options. A resume or a document change calls into the adapter and asks the view
 * model to reload images. The binding set in onCreateView must exist before onViewCreated,
 * startOcr or showLoading touch it.
 */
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
import app.ocr.OcrViewModel;
import app.viewmodel.factory.ModelProviderFactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class OcrScanFragment extends dagger.android.support.DaggerFragment implements View.OnClickListener, OrientationListener, EasyPermissions.PermissionCallbacks, ShareableItem {
    /**
     * Set only when the attached context is an Activity; onViewCreated reads its application
     * context for the permission check, so it must be set by then.
     */
    public Context activity;
    public ExportableItem pdfListener;
    public OcrViewModel viewModel;
    public OcrBinding binding;
    public List<Document> documents;
    public ScanActionListener ocrListener;
    public ModelProviderFactory viewModelFactory;
    public PreferenceStore repository;
    public f.a.a.a.d_2 adapter;
    public AtomicReference<DocumentListAdapter> adapterRef;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Both casts throw ClassCastException when the host does not implement ScanActionListener
        // and ExportableItem, so attaching to any other host fails here.
        ocrListener = (ScanActionListener) context;
        pdfListener = (ExportableItem) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only when both adapter and viewModel are already set; otherwise
        // resuming does nothing extra.
        if (this.adapter != null && viewModel != null) {
            this.adapter.a.b();
            viewModel.reloadOcrImages();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.ocr_scan_fragment, container, false);
        binding = (OcrBinding) androidx.databinding.DataBindingUtil.bind(view);
        // Ad loading starts as soon as the view is inflated, before onViewCreated wires any
        // clicks.
        AdManager.getInstance().loadNativeAd(binding.nativeAdContainer, getLayoutInflater(), com.mm.document.scanner.pdf.generator.R.layout.native_layout_list_item);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.ocrButton.setOnClickListener(this);
        binding.cameraFab.setOnClickListener(new ImportClickListener(this));
        binding.galleryFab.setOnClickListener(new ScanClickListener(this));
        documents = new ArrayList<>();
        // Both folder preferences are only logged here; nothing in this class reads them.
        Log.e("FolderID", PrefsManager.getInstance().getPref("Folder_id"));
        Log.e("FolderName", PrefsManager.getInstance().getPref("Folder_name"));

        // Reuse the view model kept in this fragment's store, or create and store a new one
        ModelProviderFactory factory = this.viewModelFactory;
        ViewModelStore store = getViewModelStore();
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key that ViewModelProvider.get(Class) builds by default, so any other
        // code asking this store for OcrViewModel.class gets this same instance; the factory is
        // used only when the store has none yet.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(store, factory).get(key, OcrViewModel.class);
        viewModel = (OcrViewModel) model;

        // Loading starts at once only when all three permissions are held; otherwise a rationale
        // dialog requests them with code 99, and loading is left to onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(activity.getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            EasyPermissions.requestPermissions(this,
                    getResources().getString(com.mm.document.scanner.pdf.generator.R.string.rationale_read_Write),
                    99,
                    perms);
        } else {
            startOcr();
        }
    }

    public void startOcr() {
        // Must run while the view exists. startOcr is also reached from the permission callback,
        // and getViewLifecycleOwner() throws below without one.
        showLoading(true);
        // Starts a fresh load task and then observes its LiveData with FolderObserver; the
        // observation is tied to the view's lifecycle, so it ends when the view is destroyed. Each
        // call adds one more task and one more observer.
        viewModel.fileLoader.new LoadOcrImagesTask().execute(new Void[0]);
        viewModel.fileLoader.imagesData.observe(getViewLifecycleOwner(), new FolderObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.mm.document.scanner.pdf.generator.R.id.btnOCR) {
            AnalyticsTracker.getInstance().logEvent("OcrClick", "OcrScanFragment_OcrClick");
            ocrListener.showOcrImportOptions();
        }
    }

    @Override
    public void onDocumentsChanged(int position) {
        // position is ignored. This runs the same refresh as onResume but without its null checks,
        // so adapter and viewModel must already be set.
        this.adapter.a.b();
        viewModel.reloadOcrImages();
    }

    public final void showLoading(boolean show) {
        // Showing hides the no-data layout; hiding leaves noDataLayout untouched. The loading
        // animation is set on every call, whether showing or hiding.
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
        try {
            // Results are handed to EasyPermissions with the host activity as receiver; any
            // exception from that call is caught and dropped.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, (Context) activity);
        } catch (Exception e) {
        }
    }

    /**
     * Both callbacks ignore requestCode. This one does nothing and onPermissionsGranted starts loading.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting takes the same path that onViewCreated takes when the permissions are already
        // held.
        startOcr();
    }


}
