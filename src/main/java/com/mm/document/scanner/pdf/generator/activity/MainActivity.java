/*
 * Runs the app's home screen: a drawer, a three-tab pager of document, OCR and barcode fragments,
 * and the toolbar, premium, sync and promo buttons, each handled by onClick through its view id.
 * Camera and gallery requests go through EasyPermissions with request codes; onActivityResult
 * passes the results for those codes to DocumentScanUtils, and sends request 400 from
 * startGoogleSignIn into firebaseAuthWithGoogle. After sign-in, a Drive client is built into
 * driveService and driveManager. DocumentScanUtils.signInPurpose then either opens the restore
 * screen or zips the chosen documents folder, records the backup, and creates the Drive folder
 * through createBackupFolder, with uploadBackupZip sending the zip. State is shared through static
 * DocumentScanUtils fields (backupOcrFolder, backupZipName, accountEmail, signInPurpose) and
 * through ScannedImageHolder.bitmap, which hands images to later screens. onExportRequested turns
 * a stored page into a bitmap and gives it to a PDF or image save task.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.Manifest;
import android.accounts.Account;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;
import androidx.core.view.GravityCompat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.cunoraz.gifview.library.GifView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;

import d.h.b.b.b.e.f.h_2;
import d.h.b.b.e.l_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import androidx.appcompat.app.ActionBarDrawerToggle;
import pub.devrel.easypermissions.EasyPermissions;

import app.scan.util.DocumentScanUtils;
import app.scan.util.PreferenceStore;
import app.scan.list.DocumentPagerAdapter;
import app.billing.BillingManager;
import app.billing.PrefsManager;
import app.binding.DrawerBinding;
import app.scanner.callbacks.CropActionListener;
import app.scanner.callbacks.ImageResultListener;
import app.scanner.callbacks.NameListener;
import app.scanner.callbacks.ScanActionListener;
import app.scanner.callbacks.ScanEventListener;
import app.scanner.capture.BarcodeScannerFragment;
import app.scanner.capture.DocScanFragment;
import app.scanner.capture.ImagePickerFragment;
import app.scanner.capture.OcrScanFragment;
import app.export.CreateFolderTask;
import app.export.TaskExecutor;
import app.export.UploadFileTask;
import app.export.ZipHelper;
import app.ui.handlers.AddFragmentRunnable;
import app.handlers.BackupRecordListener;
import app.ui.handlers.BackupUploadCallback;
import app.ui.handlers.CloseDrawerTask;
import app.ui.handlers.DriveFolderCallback;
import app.ui.handlers.FileErrorCallback;
import app.ui.handlers.FolderErrorCallback;
import app.ui.handlers.JpgSaveCallback;
import app.ui.handlers.PaymentRestartCallback;
import app.ui.handlers.PaymentRestartListener;
import app.ui.handlers.PdfSaveCallback;
import app.ui.handlers.PremiumClickListener;
import app.ui.handlers.ResetFragmentsRunnable;
import app.handlers.RestoreClickListener;
import app.ui.handlers.ShowDialogRunnable;
import app.handlers.SyncClickListener;
import app.handlers.TabSelectionListener;
import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.scanner.markers.ExportableItem;
import app.scanner.markers.RefreshableListener;
import app.ocr.OcrViewModel;
import app.scanner.files.PdfWriteTask;
import app.scanner.files.SaveImageTask;
import app.viewmodel.factory.ModelProviderFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FilenameUtils;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * One activity serves as the listener for scan fragments, dialogs, the navigation drawer and
 * permission results, so its callbacks can arrive in any order. Handlers that change the UI from
 * inside a callback are posted to a Handler and run afterwards.
 */
public class MainActivity extends dagger.android.support.DaggerAppCompatActivity implements
        ImageResultListener, View.OnClickListener,
        EasyPermissions.PermissionCallbacks,
        ScanEventListener, RefreshableListener, CropActionListener,
        ScanActionListener, NavigationView.OnNavigationItemSelectedListener, NameListener,
        DialogInterface.OnDismissListener, ExportableItem {
    /**
     * Set in onCreate and read again once the credential sign-in in firebaseAuthWithGoogle
     * completes.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * Holds the latest image save task started by onExportRequested; a new export replaces the
     * reference.
     */
    public SaveImageTask bitmapExportTask;
    public DrawerBinding binding;
    /**
     * Checked by onBackPressed: while it is non-null and added, back presses are consumed.
     * onDismiss sets it back to null.
     */
    public androidx.fragment.app.DialogFragment dialogFragment;
    /**
     * Holds the latest PDF save task started by onExportRequested when generatePdf is true.
     */
    public PdfWriteTask bitmapSaveTask;
    public String currentPath;
    /**
     * Cleared through dismissImagePicker before any camera, gallery or import dialog is opened, so
     * at most one picker stays visible.
     */
    public ImagePickerFragment imagePicker;
    /**
     * Null until a sign-in succeeds in firebaseAuthWithGoogle; createBackupFolder and
     * uploadBackupZip both read its executor, so they need that sign-in first.
     */
    public TaskExecutor driveManager;
    public d.h.c.b.a.a_2 driveService;
    /**
     * Holds the sync dialog built by the btnCoffee branch of onClick; each click builds and
     * assigns a new one.
     */
    public AlertDialog alertDialog;
    public static final int defaultIndex = 0;
    /**
     * Not assigned in this class; onCreate and onClick read its prefs, so it has to be set before
     * onCreate reaches the ads-free check.
     */
    public PreferenceStore appSettings;
    public BillingManager billingManager;
    /**
     * Passed to ViewModelProvider in onCreate to create the OCR view model.
     */
    public ModelProviderFactory viewModelFactory;

    /**
     * Builds sign-in options from GoogleSignInOptions.t, sets this app's web client id and the
     * Drive file scope, then launches the chosen sign-in intent with request code 400.
     * onActivityResult handles that code only when the result is RESULT_OK.
     */
    public static void startGoogleSignIn(MainActivity activity) {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.t;
        new HashSet<>();
        new HashMap<>();
        // Throws NullPointerException with the message "null reference" if the default options are
        // absent.
        Objects.requireNonNull(defaultOptions, "null reference");
        // A new set is built so the scopes added below do not change the default options' own
        // collection.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.w);
        boolean serverAuthCodeRequested = defaultOptions.z;
        boolean forceCodeForRefreshToken = defaultOptions.A;
        String serverClientId = defaultOptions.B;
        Account account = defaultOptions.x;
        String hostedDomain = defaultOptions.C;
        Map<Integer, d.h.b.b.b.e.f.c.a_2> extensions = GoogleSignInOptions.h0(defaultOptions.D);
        String logSessionId = defaultOptions.E;
        // The web client id comes from resources; checkNotEmpty throws if it is empty.
        String webClientId = activity.getString(R.string.firebase_web_client_id);
        Preconditions.checkNotEmpty(webClientId);
        // Throws IllegalArgumentException when the defaults already carry a server client id that
        // differs from this one; a null id is accepted.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.p);
        Scope driveScope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));
        // When the set holds GoogleSignInOptions.s, GoogleSignInOptions.r is removed, so both are
        // never requested together.
        if (scopes.contains(GoogleSignInOptions.s)) {
            Scope replacedScope = GoogleSignInOptions.r;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // driveScope was added just above, so the set is never empty here and
        // GoogleSignInOptions.q is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.q);
        }
        // The rebuilt options keep the default's account, flags, hosted domain, extensions and
        // session id, and take the merged scope list and the web client id.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        d.h.b.b.b.e.f.a_2 signInClient = new d.h.b.b.b.e.f.a_2(activity, options);
        Context context = signInClient.a;
        Intent intent;
        // Pick the sign-in intent that matches the available implementation
        switch (h_2.a[signInClient.f() - 1]) {
            // The first and last cases build the same intent as case 2, then give it a distinct
            // action before it is started.
            case 1:
                {
                    GoogleSignInOptions clientOptions = signInClient.c;
                    d.h.b.b.b.e.f.c.g_2.a.a("getFallbackSignInIntent()");
                    intent = d.h.b.b.b.e.f.c.g_2.a(context, clientOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                intent = d.h.b.b.b.e.f.c.g_2.a(context, signInClient.c);
                break;
            default:
                {
                    GoogleSignInOptions clientOptions = signInClient.c;
                    d.h.b.b.b.e.f.c.g_2.a.a("getNoImplementationSignInIntent()");
                    intent = d.h.b.b.b.e.f.c.g_2.a(context, clientOptions);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        // Request code 400 ties this launch to the sign-in branch of onActivityResult.
        activity.startActivityForResult(intent, 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.FEATURE_NO_TITLE has to be requested before the layout is
        // inflated below, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is set on the window before the content view is attached.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        firebaseAuth = FirebaseAuth.getInstance();

        // Resets the flag so a later backup zips the document folder unless something sets it to
        // true again first.
        DocumentScanUtils.backupOcrFolder = false;

        // Data binding inflates the drawer layout; every view reference used below comes from this
        // binding.
        binding = (DrawerBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Look up the OCR view model in the activity's store, creating it when missing
        ViewModelProvider.Factory factory = viewModelFactory;
        ViewModelStore store = getViewModelStore();
        String canonicalName = OcrViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form ViewModelProvider.get(Class) builds itself, so a lookup by
        // class alone in this store returns this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(store, factory).get(key, OcrViewModel.class);
        OcrViewModel ocrViewModel = (OcrViewModel) viewModel;

        Log.d("MainActivity", "onCreate: " + currentPath);

        this.setSupportActionBar(binding.mainBinding.toolbarMain);

        final NavigationView navigationView = binding.navigationView;
        navigationView.setNavigationItemSelectedListener(this);

        ViewPager viewPager = binding.mainBinding.viewPager;
        // The adapter's fragments and titles lists are filled in parallel; pager position 0, 1 and
        // 2 follow the order of the adds below.
        DocumentPagerAdapter adapter = new DocumentPagerAdapter(getSupportFragmentManager());

        DocScanFragment docScanFragment= new DocScanFragment();
        adapter.fragments.add(docScanFragment);
        adapter.titles.add("Doc Scan");

        OcrScanFragment ocrScanFragment= new OcrScanFragment();
        adapter.fragments.add(ocrScanFragment);
        adapter.titles.add("OCR Scan");

        BarcodeScannerFragment barcodeScannerFragment= new BarcodeScannerFragment();
        adapter.fragments.add(barcodeScannerFragment);
        adapter.titles.add("Shop Now");

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment created while the user moves between
        // tabs.
        viewPager.setOffscreenPageLimit(3);


        // setupWithViewPager makes one tab per adapter page, so getTabAt(0) to getTabAt(2) below
        // are non-null only because three fragments were added.
        binding.mainBinding.tabLayout.setupWithViewPager(binding.mainBinding.viewPager);
        // Each tab gets the custom_tab layout, whose tabText and imgIcon views are filled in
        // below.
        binding.mainBinding.tabLayout.getTabAt(0).setCustomView(R.layout.custom_tab);

        TextView tvTab = (TextView) binding.mainBinding.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.tabText);
        ImageView imgIcon = (ImageView) binding.mainBinding.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.imgIcon);


        tvTab.setText(getString(R.string.doc_scan));
        // Only tab 0 is given the orange text color here, since it is the page shown first.
        tvTab.setTextColor(getResources().getColor(R.color.orangeColor));
        imgIcon.setImageResource(R.drawable.tab_doc_scan);


        binding.mainBinding.tabLayout.getTabAt(1).setCustomView(R.layout.custom_tab);

        tvTab= (TextView) binding.mainBinding.tabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.tabText);
        imgIcon= (ImageView) binding.mainBinding.tabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.imgIcon);
        tvTab.setText(getString(R.string.ocr));
        imgIcon.setImageResource(R.drawable.tab_ocr);

        binding.mainBinding.tabLayout.getTabAt(2).setCustomView(R.layout.custom_tab);

        tvTab= (TextView) binding.mainBinding.tabLayout.getTabAt(2).getCustomView()
                .findViewById(R.id.tabText);
        imgIcon= (ImageView) binding.mainBinding.tabLayout.getTabAt(2).getCustomView()
                .findViewById(R.id.imgIcon);

        tvTab.setText(getString(R.string.shop));
        imgIcon.setImageResource(R.drawable.tab_shop);

        TabLayout tabLayout = binding.mainBinding.tabLayout;
        TabSelectionListener tabListener = new TabSelectionListener(this);
        // Tab changes are sent to TabSelectionListener, which receives this activity.
        tabLayout.addOnTabSelectedListener(tabListener);

        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();

        // The toolbar button, premium GIF, coffee button and promo image all use this activity's
        // onClick, which tells them apart by view id.
        binding.mainBinding.toolbarButton.setOnClickListener(this);

        // Request code 99 matches neither branch in onPermissionsGranted, so a grant here only posts the fragment
        // reset.
        boolean hasPermission = EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        if(!hasPermission) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_read_Write) ,
                    99,

                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA );
        }

        binding.mainBinding.premiumButton.setGifResource(R.drawable.premium);
        // Resume the premium GIF animation if it is paused
        GifView premiumGif = binding.mainBinding.premiumButton;
        if (premiumGif.x) {
            premiumGif.x = false;
            premiumGif.q = SystemClock.uptimeMillis() - premiumGif.r;
            premiumGif.invalidate();
        }
        binding.mainBinding.premiumButton.setOnClickListener(this);
        binding.mainBinding.btnCoffee.setOnClickListener(this);
        binding.mainBinding.imageViewEzScanCp.setOnClickListener(this);

        View headerView = navigationView.getHeaderView(0);

        // Tries the Play Store app first and falls back to the web listing when no activity
        // handles the market link.
        headerView.findViewById(R.id.layout_cp_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().logEvent("CpAdClick", "MainActivity_CpAdDrawerClick");
                try {
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.ots.document.scanner.pdf"));
                    marketIntent.setPackage("com.android.vending");
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.ots.document.scanner.pdf")));
                }
            }
        });

        // The drawer header's premium entry has its own listener, separate from onClick.
        headerView.findViewById(R.id.premium).setOnClickListener(new PremiumClickListener(this));

        // Users who are ads free stop here. The native ad load is the last step, so returning
        // early skips nothing else.
        boolean isAppAdsFree = appSettings.prefs.getBoolean("IS_APP_ADS_FREE", false);
        if (isAppAdsFree) return;

        AdManager.getInstance().loadNativeAd(navigationView, getLayoutInflater(), R.layout.native_layout);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dialog dismissal that reaches this listener shows an interstitial before
        // dialogFragment is cleared.
        AdManager.getInstance().showInterstitial(MainActivity.this);

        dialogFragment = null;
    }

    @Override
    public void showOcrImportOptions() {
        // The picker is dismissed first. The import dialog is posted, so it is shown after the
        // current callback returns; false selects the OCR variant.
        dismissImagePicker();
        new Handler().post(new ShowDialogRunnable(this, false));
    }

    @Override
    public void showDocumentImportOptions() {
        dismissImagePicker();
        // Same as showOcrImportOptions, but true selects the document variant of the import
        // dialog.
        new Handler().post(new ShowDialogRunnable(this, true));
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_rate_us) {
            // Rate us opens this app's own store page, found by its package name.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);

        } else if (id == R.id.action_Share) {
            // Share sends plain text with a subject and a store link built from this package name,
            // through a chooser.
            Intent txtIntent = new Intent("android.intent.action.SEND");
            txtIntent.setType("text/plain");
            txtIntent.putExtra("android.intent.extra.SUBJECT", "Fast Scan and QR Reader");
            txtIntent.putExtra("android.intent.extra.TEXT", "\nFast scan all documents and save them as pdf.\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            startActivity(Intent.createChooser(txtIntent, "choose one"));

        } else if (id == R.id.action_privacy) {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse("https://docs.example/privacy/privacy_policy_1.html"));
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                // A duration of 0 is Toast.LENGTH_SHORT; the message also shows the exception
                // text.
                Toast.makeText(getApplicationContext(), "Not Found any Browser.\n" + e, 0).show();
            }
        } else if (id == R.id.action_more_apps) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
        }
        // The start drawer is closed after every selection, even
        // unmatched ones.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, whichever branch ran.
        return true;
    }

    @Override
    public void onPlanSelected(String skuOrBasePlanId) {
        // Only the exact id "item_lifetime" is sent with type "inapp" and PaymentRestartCallback;
        // every other id is sent with type "subs" and PaymentRestartListener.
        if(skuOrBasePlanId.equals("item_lifetime")){
            BillingManager manager = billingManager;
            // The purchase listener is set on the manager before the billing call is made.
            manager.purchaseListener = new PaymentRestartCallback(this);
            manager.billingProcessor.i(this, null, skuOrBasePlanId, "inapp", null);
        }else {
            BillingManager manager = billingManager;
            manager.purchaseListener = new PaymentRestartListener(this);
            manager.billingProcessor.i(this, null, skuOrBasePlanId, "subs", null);
        }
    }

    @Override
    public void onExportRequested(boolean generatePdf, String name, String batchPath) {
        // The route depends on the file extension, compared ignoring case, so "page.PDF" is also
        // treated as a PDF.
        File file = new File(batchPath);
        Bitmap bitmap = null;
        String extension = FilenameUtils.getExtension(file.getAbsolutePath());
        if (extension.equalsIgnoreCase("pdf")) {
            // Try-with-resources closes the loaded document even when rendering fails; an
            // IOException leaves bitmap null.
            try (com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(file)) {
                // Only page index 0 is rendered, at 500 dpi.
                bitmap = new com.tom_roush.pdfbox.rendering.PDFRenderer(document).renderImageWithDPI(0, 500.0f);
            } catch (IOException e) {

                e.printStackTrace();
            }
        } else {
            try {
                // decodeFile returns null for an unreadable image, which the null check below
                // reports.
                bitmap = BitmapFactory.decodeFile(batchPath);
            } catch (OutOfMemoryError e) {

                try {
                    BitmapFactory.Options options1 = new BitmapFactory.Options();
                    // inSampleSize 2 halves both sides, so a 4000x3000 image decodes to 2000x1500,
                    // a quarter of the pixels, on the retry after running out of memory.
                    options1.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeFile(batchPath, options1);
                } catch (Exception exx) {

                    exx.printStackTrace();
                }
            }
        }
        // A file that could not be decoded is kept and reported; otherwise it is deleted before the
        // save task runs.
        if (bitmap == null) {
            Toast.makeText(this, "Could not read the file", Toast.LENGTH_SHORT).show();
            return;
        }
        // The source file is deleted before the save task runs, so the bitmap in memory is the
        // only copy from here on.
        file.delete();

        // generatePdf picks the PDF writer; otherwise the bitmap goes to the image save task. Each
        // task gets its matching callback before execute.
        if (generatePdf) {
            bitmapSaveTask = new PdfWriteTask(bitmap, name);
            bitmapSaveTask.listener = new PdfSaveCallback(this);
            bitmapSaveTask.execute();
            return;
        }

        bitmapExportTask = new SaveImageTask(bitmap, name);
        bitmapExportTask.listener = new JpgSaveCallback(this) ;
        bitmapExportTask.execute();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Billing sees every result first. The check below runs whether or not billing handled it.
        if (billingManager.handleActivityResult(requestCode, resultCode, result)) {
            super.onActivityResult(requestCode, resultCode, result);
        }

        // These are the codes given to DocumentScanUtils for capture, gallery and crop results;
        // any exception it throws becomes a toast with its message.
        if (requestCode == 1313 || requestCode == 1414 || requestCode == 1212 || requestCode == 1515 || requestCode == 1616 || requestCode == 2020 || requestCode == 203) {
            try {
                DocumentScanUtils.handleActivityResult(MainActivity.this, requestCode, resultCode, result);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // resultCode -1 is Activity.RESULT_OK; cancelled or failed sign-ins skip this branch.
        if (requestCode == 400 && resultCode == -1) {
            d.h.b.b.e.q.a_2 logger = d.h.b.b.b.e.f.c.g_2.a;
            final d.h.b.b.b.e.f.b_2 signInResult;
            // No intent gives Status.RESULT_INTERNAL_ERROR; an intent without an account keeps its own status, or
            // Status.RESULT_INTERNAL_ERROR when none is given; an account gives Status.RESULT_SUCCESS.
            if (result == null) {
                signInResult = new d.h.b.b.b.e.f.b_2(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = (Status) result.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result.getParcelableExtra("googleSignInAccount");
                if (googleSignInAccount == null) {
                    signInResult = new d.h.b.b.b.e.f.b_2(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    signInResult = new d.h.b.b.b.e.f.b_2(googleSignInAccount, Status.RESULT_SUCCESS);
                }
            }

            GoogleSignInAccount googleSignInAccount2 = signInResult.p;

            final Task<GoogleSignInAccount> signInTask;
            // Only a status whose isSuccess() is true together with a non-null account yields a successful
            // task.
            if (signInResult.o.isSuccess() && googleSignInAccount2 != null) {
                signInTask = Tasks.forResult(googleSignInAccount2);
            } else {
                signInTask = Tasks.forException(l_2.B(signInResult.o));
            }

            try {
                // getResult(Class) rethrows a task failure of the given exception type, which goes
                // to the catch and shows the sign-in failed toast.
                firebaseAuthWithGoogle(signInTask.getResult(d.h.b.b.e.n.b_2.class));
            } catch (d.h.b.b.e.n.b_2 apiException) {

                Toast.makeText(this, getResources().getString(R.string.signin_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The start drawer open: its closing is posted. Closed: the press goes on to the check
        // below.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            new Handler().post(new CloseDrawerTask(this));
        }

        else if (dialogFragment == null || !dialogFragment.isAdded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one view id that onCreate registered with this listener.
        if (view.getId() == R.id.toolbar_button) {
            AnalyticsTracker.getInstance().logEvent("OpenDrawer", "MainActivity_OpenDrawerClick");

            // The toolbar button toggles the start drawer: it opens when closed and closes when
            // open.
            boolean drawerClosed = !binding.drawerLayout.isDrawerOpen(GravityCompat.START);
            if (drawerClosed) binding.drawerLayout.openDrawer(GravityCompat.START);
            else binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.btnPremium) {
            AnalyticsTracker.getInstance().logEvent("ShowPremium", "MainActivity_PremiumButtonClick");

            // Premium users get a toast and no offer; others get the premium fragment through a
            // posted runnable.
            boolean isAppAdsFree = appSettings.prefs.getBoolean("IS_APP_ADS_FREE", false);
            if (isAppAdsFree) {
                Toast.makeText(MainActivity.this, "You are already a premium user", Toast.LENGTH_LONG).show();
                return;
            }
            new Handler().post(new AddFragmentRunnable(this));

        }else if(view.getId() == R.id.btnCoffee){

            AnalyticsTracker.getInstance().logEvent("ShowSyncAlert", "MainActivity_SyncWithDriveClick");

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // The builder is made non-cancelable, but setCancelable(true) on the created dialog
            // later makes it cancelable.
            dialogBuilder.setCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.sync_dialog, null);
            dialogBuilder.setView(dialogView);

            final FrameLayout nativeAdContainer = dialogView.findViewById(R.id.frameLayouttt);
            AdManager.getInstance().loadNativeAd(nativeAdContainer, getLayoutInflater(), R.layout.native_layout);

            // With AD_TYPE 0, the default, the native ad container is shown and setting 14 stores
            // 1; any other value hides it and stores 0.
            final int adType = appSettings.prefs.getInt("AD_TYPE", 0);

            if (adType== 0) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                appSettings.setInt(14, 1);
            } else {
                nativeAdContainer.setVisibility(View.GONE);
                appSettings.setInt(14, 0);
            }

          // Sync and restore each have a listener that gets this activity.
          dialogView.findViewById(R.id.btn_sync).setOnClickListener(new SyncClickListener(MainActivity.this));

          dialogView.findViewById(R.id.btn_restore).setOnClickListener(new RestoreClickListener(MainActivity.this));

            alertDialog= dialogBuilder.create();

            // The window background is made transparent so only the sync_dialog layout's own
            // background shows.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            alertDialog.setCancelable(true);

            alertDialog.show();

        }else if (view.getId() == R.id.imageViewEzScanCp) {
            AnalyticsTracker.getInstance().logEvent("CpAdClick", "MainActivity_CpAdMainClick");

            try {
                // Same store link and web fallback as the drawer header promo.
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.ots.document.scanner.pdf"));
                marketIntent.setPackage("com.android.vending");
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.ots.document.scanner.pdf")));
            }
        }
    }

    /**
     * Signs in to Firebase with the Google id token. On success it builds a Drive client for the
     * drive.file scope, stores the account email in DocumentScanUtils.accountEmail, then backs up
     * or restores according to signInPurpose.
     */
    public final void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        String idToken= acct.q;

        d.h.e.p.s googleCredential = new d.h.e.p.s(idToken, null);
        // The listener registered below decides what happens once the credential sign-in finishes.
        Task task = firebaseAuth.c(googleCredential);
        OnCompleteListener completeListener = new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    Toast.makeText(MainActivity.this, "You are successfully logged in", Toast.LENGTH_SHORT).show();

                    if(firebaseAuth.f != null) {
                        Set<String> scopes = Collections.singleton(
                                "https://www.googleapis.com/auth/drive.file");


                        // Throws if the scope set is empty; a singleton set always passes.
                        com.google.common.base.Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());

                        // Builds the scope string as "oauth2: " followed by the scopes joined with
                        // single spaces; two scopes A and B would give "oauth2: A B", and this set
                        // gives "oauth2: " plus the drive.file scope.
                        StringBuilder builder = new StringBuilder("oauth2: ");
                        String separator = " ";
                        com.google.common.base.Joiner joiner = com.google.common.base.Joiner.on(String.valueOf(separator.charAt(0)));

                        // Join the scopes with the separator
                        Iterator<? extends Object> iterator = scopes.iterator();
                        StringBuilder sb = new StringBuilder();
                        try {
                            joiner.appendTo((Appendable) sb, iterator);
                        } catch (IOException e) {
                            // appendTo is declared to throw IOException for any Appendable, but a
                            // StringBuilder does not throw it, so this branch is not expected to
                            // run.
                            throw new AssertionError(e);
                        }

                        builder.append(sb.toString());
                        String scope = builder.toString();
                        d.h.c.a.a.b.a.a.a.a_2 credential =
                                new d.h.c.a.a.b.a.a.a.a_2(MainActivity.this, scope);

                        final GoogleSignInAccount account = acct;
                        final Account diskAccount = account.r == null ? null : new Account(account.r, "com.google");
                        // With no email on the account, the credential's account name stays null.
                        credential.c = diskAccount == null ? null : diskAccount.name;

                        d.h.c.a.b.c0.e_2 transport = new d.h.c.a.b.c0.e_2();
                        d.h.c.a.c.j.a_2 jsonFactory = new d.h.c.a.c.j.a_2();
                        d.h.c.b.a.a_2.a_3 builder1 = new d.h.c.b.a.a_2.a_3(transport, jsonFactory, credential);
                        builder1.g = "AppName";


                        // driveService and driveManager are replaced on every successful sign-in;
                        // later Drive calls use the newest ones.
                        driveService = new d.h.c.b.a.a_2(builder1);
                        driveManager = new TaskExecutor(driveService);

                        // The email stored in accountEmail keys the backup record and is passed to
                        // the restore screen.
                        String email = firebaseAuth.f.W();
                        Log.e("Email", email);

                        DocumentScanUtils.accountEmail = email;

                        // Only "syncData" starts a backup and only "restoreData" opens the restore
                        // screen; any other purpose just leaves the new Drive client set.
                        if(DocumentScanUtils.signInPurpose == "syncData"){
                            String path= null;
                            // backupOcrFolder picks which folder is backed up: the OCR folder or
                            // the document folder.
                            if(DocumentScanUtils.backupOcrFolder){
                                path= BaseApplication.appContext.getExternalFilesDir(null) + "/FastScan_OCR_MM/";
                            }
                            else {
                                path= BaseApplication.appContext.getExternalFilesDir(null) + "/FastScan_Doc_MM/";
                            }

                            // Every zip is written to a folder named after app_name under the
                            // app's external files directory.
                            String zipDataPath= BaseApplication.appContext.getExternalFilesDir(null) + "/" + getResources().getString(R.string.app_name) + "/";


                            File[] documentFiles = new File(path).listFiles();
                            // listFiles returns null for a missing folder, which counts as "0";
                            // the count covers only the folder's top-level entries.
                            DocumentScanUtils.backupDocumentCount= String.valueOf(documentFiles == null ? 0 : documentFiles.length);
                            // uploadBackupZip rebuilds the zip path from backupZipName, so it must
                            // not change until that upload starts.
                            DocumentScanUtils.backupZipName= "backup_" + currentTimestamp() + ".zip";

                            // ZipHelper.instance is created on first use and reused after that.
                            if (ZipHelper.instance == null) {
                                ZipHelper.instance = new ZipHelper();
                            }
                            ZipHelper zipHelper = ZipHelper.instance;
                            String zipName = DocumentScanUtils.backupZipName;
                            // Both folders are created if missing, so the zip file can be opened
                            // and the source folder exists even when empty.
                            new File(zipDataPath).mkdirs();
                            new File(path).mkdirs();
                            // Zip the documents folder into the backup file
                            ZipOutputStream zipStream = null;
                            try {
                                // A slash is added only when the folder path lacks one, so the
                                // file path never gets a doubled separator.
                                String zipFilePath = (!zipDataPath.endsWith("/") ? zipDataPath + "/" : zipDataPath) + zipName;
                                File zipFile = new File(zipFilePath);
                                if (!zipFile.exists()) {
                                    zipFile.createNewFile();
                                }
                                zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
                                // The static base path is set before addFolderToZip is given the
                                // same folder.
                                ZipHelper.basePath = path;
                                zipHelper.addFolderToZip(zipStream, path);
                            } catch (IOException e) {
                                // An incomplete zip is neither recorded nor uploaded.
                                Log.d(ZipHelper.TAG, String.valueOf(e.getMessage()));
                                Toast.makeText(MainActivity.this, "Backup failed", Toast.LENGTH_SHORT).show();
                                return;
                            } finally {
                                // Runs after the catch's return as well; closing writes the end of
                                // the zip, and a failed close is ignored.
                                if (zipStream != null) {
                                    try {
                                        zipStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }

                            String path2= DocumentScanUtils.accountEmail;
                            // Dots in the email become underscores before it is used as a path
                            // segment, so "a.b" becomes "a_b". It sits under FastScanDriveData and
                            // under OCR or DOC, matching backupOcrFolder.
                            d.h.e.s.i_2.b(d.h.e.h_2.c(), "https://sample-database.example/").c("FastScanDriveData").b(DocumentScanUtils.backupOcrFolder ? "OCR" : "DOC").b(path2.replace(".", "_")).a(new BackupRecordListener(MainActivity.this));
                            // Starts by creating the backup folder on Drive; the zip itself is
                            // uploaded in uploadBackupZip.
                            createBackupFolder();
                        }

                        else if(DocumentScanUtils.signInPurpose == "restoreData"){
                            // The restore screen gets the signed-in email as the "Email" extra.
                            Intent intent= new Intent(MainActivity.this,RestoreDriveData.class);
                            intent.putExtra("Email",email);
                            startActivity(intent);
                        }

                    }
                    else {
                        Toast.makeText(MainActivity.this,
                                getResources().getString(R.string.signin_failed), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A failed credential sign-in shows a toast and logs the task's exception; no
                    // Drive client is built.
                    Toast.makeText(MainActivity.this, "Authentication Failed", Toast.LENGTH_SHORT).show();
                    Log.e("MainActivity", "signInWithCredential : failure", task.getException());
                }
            }
        };
        // Register the listener on the main thread and tie it to this activity's lifecycle
        task.addOnCompleteListener(this, completeListener);
    }

    /**
     * Creates the app's backup folder through the task executor; the success and failure callbacks
     * both run on TaskExecutors.MAIN_THREAD. driveManager must already be set by firebaseAuthWithGoogle.
     */
    public final void createBackupFolder() {
        TaskExecutor manager = driveManager;
        // The folder is named from app_name with "_backup" added, and CreateFolderTask is given a
        // null value as its second argument.
        final String folderName = getResources().getString(R.string.app_name) + "_backup";

        // Tasks.call runs the folder creation on the executor owned by the TaskExecutor, off the
        // main thread.
        Task folderTask = Tasks.call(manager.executor, new CreateFolderTask(manager, null, folderName));
        DriveFolderCallback successListener = new DriveFolderCallback(this);
        Task taskImpl = folderTask;
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(mainExecutor, successListener);
        // FolderErrorCallback.INSTANCE is one shared object, while the success listener is a new
        // object holding this activity.
        taskImpl.addOnFailureListener(mainExecutor, FolderErrorCallback.INSTANCE);
    }

    /**
     * Can be called repeatedly; after the first call imagePicker is null and dismiss() is skipped.
     */
    public final void dismissImagePicker() {
        if (imagePicker != null) {
            imagePicker.dismiss();
        }
        imagePicker = null;
    }

    public final void uploadBackupZip() {
        // This path must match the zip written in firebaseAuthWithGoogle: the same folder plus
        // backupZipName.
        java.io.File filePath = new java.io.File(BaseApplication.appContext.getExternalFilesDir(null) + "/" + getResources().getString(R.string.app_name) + "/" + DocumentScanUtils.backupZipName);

        TaskExecutor manager = driveManager;
        // The target Drive folder id is read from the "Folder_id" preference, so it must be saved
        // there before this runs.
        String folderId = PrefsManager.getInstance().getPref("Folder_id");
        // The zip is sent as "application/zip" on the same executor used for folder creation.
        Task uploadTask = Tasks.call(manager.executor, new UploadFileTask(manager, folderId, "application/zip", filePath));
        BackupUploadCallback successListener = new BackupUploadCallback(this);
        Task taskImpl = uploadTask;
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(mainExecutor, successListener);
        // The failure listener is a new FileErrorCallback holding this activity, unlike the shared
        // instance used for folder errors.
        taskImpl.addOnFailureListener(mainExecutor, new FileErrorCallback(this));
    }

    public static String currentTimestamp() {
        java.util.Calendar cal= java.util.Calendar.getInstance();
        // "hh" is the 12-hour clock with no AM/PM marker, so 1:05 PM prints as 01:05:00. Locale.US
        // keeps the digits ASCII whatever the device locale, and the result holds spaces and
        // colons that become part of the zip name.
        java.text.SimpleDateFormat sdf= new java.text.SimpleDateFormat("yyyy-MM-dd hh:mm:ss", java.util.Locale.US);
        return sdf.format(cal.getTime());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Camera or gallery starts only when at least three permissions come back granted in one
        // callback, which is the full set every request here asks for.
        if (perms.size() >= 3) {
            if (requestCode == 123) {
                // Request 123 comes from both camera buttons, so both start capture with 1414
                // after a grant.
                DocumentScanUtils.startCameraCapture(this, 1414);
            } else if (requestCode == 1234) {
                // Request 1234 comes from both gallery buttons, so both open the picker with 1313
                // after a grant.
                DocumentScanUtils.openMatisse(this, 1313, false, 1, false);
            }
        }
        try {
            // The fragment reset is posted after every grant, whatever the request code; a failure
            // to post is only printed.
            new Handler().post(new ResetFragmentsRunnable(this));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * These callbacks from the implemented interfaces do nothing in this activity.
     */
    @Override
    public void onQualityChanged(int quality) {
    }

    @Override
    public void onJpgSelected() {
    }

    @Override
    public void onPdfSelected() {
    }

    @Override
    public void onDocumentCameraClicked() {
        // Capture starts only when storage and camera permissions are all held; otherwise request
        // 123 is sent and capture waits for onPermissionsGranted.
        boolean hasPermissions = EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        if (!hasPermissions) {
            EasyPermissions.requestPermissions(MainActivity.this, getString(R.string.rationale_read_Write), 123, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        } else {
            // The picker is dismissed before capture so it is not left open behind the camera.
            dismissImagePicker();
            DocumentScanUtils.startCameraCapture(MainActivity.this, 1414);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The bitmap is handed over through a static holder, not the intent; onFilesReady writes
        // the same field.
        scanner.data.ScannedImageHolder.bitmap = bitmap;
        Intent intent= new Intent(this, ActivityFilters.class);
        startActivity(intent);
    }

    @Override
    public void onOcrCameraClicked() {
        // After a grant through onPermissionsGranted, capture starts with 1414, not the 1616 used when permissions
        // are already held.
        boolean hasPermissions = EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        if (!hasPermissions) {
            EasyPermissions.requestPermissions(MainActivity.this, getString(R.string.rationale_read_Write), 123, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        } else {
            dismissImagePicker();
            DocumentScanUtils.startCameraCapture(MainActivity.this, 1616);
        }

    }


    @Override
    public void onFilesReady(ArrayList<File> files, List<Uri> uris) {

        // Only the first file is decoded, so the list must not be empty. The crop screen gets the
        // image through the static holder and returns under 1212, which onActivityResult passes to
        // DocumentScanUtils.
        scanner.data.ScannedImageHolder.bitmap = BitmapFactory.decodeFile(files.get(0).getPath());
        startActivityForResult(new Intent(getApplicationContext(), ImageCropActivity.class), 1212);

    }

    @Override
    public void onOcrGalleryClicked() {
        boolean hasPermissions = EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        if (!hasPermissions) {
            // A grant here comes back to onPermissionsGranted with 1234, which opens the picker with 1313 instead of
            // 1515.
            EasyPermissions.requestPermissions(MainActivity.this, getString(R.string.rationale_read_Write), 1234, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        } else {
            dismissImagePicker();
            // With permissions already held, the OCR gallery opens with 1515, a single selection.
            DocumentScanUtils.openMatisse(MainActivity.this, 1515, false, 1, false);
        }

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDocumentGalleryClicked() {
        // Same check as onOcrGalleryClicked; with permissions held it opens the picker with 1313.
        boolean hasPermissions = EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        if (!hasPermissions) {
            // Uses the same 1234 code as the OCR gallery, so after a grant both open the picker
            // with 1313.
            EasyPermissions.requestPermissions(MainActivity.this, getString(R.string.rationale_read_Write), 1234, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        } else {
            dismissImagePicker();
            DocumentScanUtils.openMatisse(MainActivity.this, 1313, false, 1, false);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Any exception from either call is swallowed, so onPermissionsGranted or onPermissionsDenied may then never be called.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The same toast appears for every request code, and no retry is made.
        Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        // Only the superclass work runs; the screen does no extra refresh when resumed.
        super.onResume();
    }

}
