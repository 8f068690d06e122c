/*
 * Lists scanned documents. onAttach captures the host as the scan and export callbacks, and
 * onCreateView binds the layout. onViewCreated wires the three buttons, obtains the OcrViewModel
 * from the fragment's store, and loads documents once storage and camera permissions are held.
 * Loading shows a spinner, starts a LoadDocumentsTask on the view model's file loader, and
 * observes the loader's LiveData through DocumentsObserver. That observer swaps in the list,
 * adapter and empty state, and onResume and onDocumentsChanged re-run the task to refresh.
 */
package app.scanner.capture;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import pub.devrel.easypermissions.EasyPermissions;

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
import app.ocr.OcrViewModel;
import app.viewmodel.factory.ModelProviderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DocScanFragment extends dagger.android.support.DaggerFragment implements EasyPermissions.PermissionCallbacks,
        View.OnClickListener, OrientationListener, ShareableItem {

    /**
     * Assigned in onViewCreated; until then onResume skips its refresh.
     */
    public OcrViewModel viewModel;
    public MainScreenBindingBase binding;
    public ModelProviderFactory viewModelFactory;
    public List<Document> documents;
    public ScanActionListener activityCallback;
    public Context context;
    /**
     * Stays null until DocumentsObserver receives a non-empty list, and is replaced by a new
     * instance on each such list.
     */
    public f.a.a.a.d_2 adapter;

    /**
     * Holds the DocumentListAdapter that the observer builds and hands to adapter.
     */
    public AtomicReference<DocumentListAdapter> adapterRef;

    /**
     * Passed into each DocumentListAdapter that the observer builds.
     */
    public PreferenceStore repository;
    public ExportableItem exportable;

    @Override
    public void onDocumentsChanged(int position) {
        // Requires adapter to exist, that is, a non-empty list has already been delivered. It then
        // starts the same LoadDocumentsTask that loadDocuments runs.
        adapter.a.b();
        PdfFileLoader loader = viewModel.fileLoader;
        loader.new LoadDocumentsTask(loader.application).execute(new Void[0]);
    }

    @Override
    public void onResume() {

        super.onResume();
        // adapter stays null while the list is pending or empty, so those cases skip this refresh.
        if (adapter != null && viewModel != null) {
            adapter.a.b();
            viewModel.reloadDocuments();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // init listeners
        binding.scanDocButton.setOnClickListener(this);
        binding.cameraFab.setOnClickListener(this);
        binding.galleryFab.setOnClickListener(this);

        // Empty until the first delivered list replaces it.
        documents = new ArrayList<>();

        // take the view model from the store, creating it through the factory when it is missing
        ViewModelStore store = getViewModelStore();
        // getCanonicalName is null only for local and anonymous classes, which cannot serve as a
        // store key.
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Builds the same key that ViewModelProvider.get(Class) would use, so this store keeps
        // returning one OcrViewModel across view recreation.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The factory is consulted only when the store holds no model under this key.
        ViewModel model = new ViewModelProvider(store, viewModelFactory).get(key, OcrViewModel.class);
        viewModel = (OcrViewModel) model;

        // All three permissions must already be granted. Otherwise request code 99 asks for them,
        // and loading waits for onPermissionsGranted.
        if (EasyPermissions.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            loadDocuments();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(com.mm.document.scanner.pdf.generator.R.string.rationale_read_Write), 99,
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA");
        }
    }

    public void loadDocuments() {

        // The spinner is shown first; DocumentsObserver hides it when a list arrives.
        showLoading(true);
        PdfFileLoader loader = viewModel.fileLoader;
        loader.new LoadDocumentsTask(loader.application).execute(new Void[0]);
        // Each call registers a new DocumentsObserver, all tied to the current view lifecycle.
        LiveData documentsData = loader.documentsData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // loadDocuments is only valid between onCreateView and onDestroyView.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        documentsData.observe(owner, new DocumentsObserver(this));
    }

    public final void showLoading(boolean show) {

        // Showing the spinner also hides the empty-state layout. Hiding it leaves the empty layout
        // for the observer to decide.
        if (show) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        // The animation is set on every call, whether showing or hiding.
        binding.lottieView.setAnimation(com.mm.document.scanner.pdf.generator.R.raw.ic_loading);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Reached through EasyPermissions after the request made in onViewCreated returns.
        loadDocuments();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // context is stored only for an Activity, but both casts below always run. Any attaching
        // context must implement ScanActionListener and ExportableItem, or a ClassCastException
        // follows.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        activityCallback = ((ScanActionListener) context);
        exportable = ((ExportableItem) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.doc_scan_fragment, container, false);
        // binding is set here, before onViewCreated reads its buttons and layouts.
        binding = (MainScreenBindingBase) androidx.databinding.DataBindingUtil.bind(view);
        AdManager.getInstance().loadNativeAd(binding.nativeAdLayout, getLayoutInflater(),
                com.mm.document.scanner.pdf.generator.R.layout.native_layout_list_item);
        return view;
    }

    @Override
    public void onClick(View view) {

        // The scan button opens the import options. The two FABs go straight to camera or gallery,
        // and require activityCallback to be a MainActivity.
        if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.btnScanDoc) {
            AnalyticsTracker.getInstance().logEvent("ScanDocument", "DocScanFragment_ScanDocClick");
            activityCallback.showDocumentImportOptions();
        } else if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.fab_camera) {
            ((MainActivity)activityCallback).onDocumentCameraClicked();
        } else if (view.getId() == com.mm.document.scanner.pdf.generator.R.id.fab_gallery) {
            ((MainActivity)activityCallback).onDocumentGalleryClicked();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        // Forwards results to EasyPermissions, with context as the callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, context);
    }
}
