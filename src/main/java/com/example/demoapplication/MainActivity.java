/*
 * Hosts the main tabbed screen. It builds the status, saved and settings pages in a pager with
 * swiping turned off, and adds a business status page when that folder exists. It starts the
 * foreground or background watcher service when auto-save or notifications are on, keeps a banner
 * for non-VIP users, and turns the back key into an exit dialog with a native ad when remote
 * config allows. requestStorageAccess stores a callback that onRequestPermissionsResult runs once
 * on a grant, and opens the folder picker from API 30 or asks for runtime permissions below it.
 * When this window's focus changes, the splash screen left behind is finished.
 */
package com.example.demoapplication;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapplication.Ads.AppOpenAdManager;
import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.common.BackgroundService;
import androidx.appcompat.app.AppCompatActivity;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.ForegroundService;
import com.example.demoapplication.common.StorageAccessCallback;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.common.WhatsAppStatusPaths;
import com.example.demoapplication.pages.hint.HintActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import access.AccessChecker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import analytics.EventLogger;
import banner.BannerAdController;
import config.AppConfig;
import dialog.AppDialog;
import com.google.android.gms.ads.nativead.NativeAd;
import androidx.core.app.ActivityCompat;
import rate.SelectionListener;
import app.saved.SavedMediaFragment;
import androidx.core.content.ContextCompat;
import app.settingsui.SettingsFragment;
import app.status.ObserverCallback;
import app.statusui.StatusFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.DialogDismissListener;
import app.ui.MainMenuClickListener;
import app.ui.OpenDocumentTreeContract;
import app.ui.TabFragmentAdapter;
import app.ui.TabSelectionListener;
import app.ui.TaskDispatcher;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    /**
     * Registered again in every onCreate, so it holds the launcher of the most recently created
     * main screen. requestStorageAccess launches through it.
     */
    public static ActivityResultLauncher<String> storageAccessLauncher;
    /** Main screens created and not yet destroyed: while one is open, the folder observers stay. */
    public static int openCount;
    /**
     * Asked for with request code 1 below API 30, and onRequestPermissionsResult acts only on that
     * code.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * A back press builds and shows the dialog only while this is null. Once it is set, later back
     * presses fall through to the default handling.
     */
    public AppDialog exitDialog;
    /**
     * Set by requestStorageAccess and cleared after it runs on a granted result, so it fires at
     * most once per grant. A denial leaves it set.
     */
    public StorageAccessCallback permissionCallback;
    /**
     * Both flags are computed once in onCreate and are not refreshed while the screen lives.
     */
    public boolean whatsAppInstalled;
    public boolean statusDirExists;
    public ImageView waButton;
    public ImageView wabButton;
    /**
     * Stays null for VIP users. Otherwise it is created in onCreate, reloaded in onResume and
     * destroyed in onDestroy.
     */
    public BannerAdController bannerAd = null;
    /**
     * Registered on acknowledged purchases only for non-VIP users, and bound to this screen's
     * lifecycle.
     */
    public final ObserverCallback purchaseObserver = new ObserverCallback(this, 2);

    static {
        new AtomicBoolean(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Incremented on every create, including recreation after a configuration change.
        // onDestroy decrements it.
        openCount++;
        setContentView(R.layout.activity_main);

        this.whatsAppInstalled = AppUtils.isWhatsAppInstalled(getPackageManager());
        this.statusDirExists = WhatsAppStatusPaths.statusDirExists();

        this.waButton = (ImageView) findViewById(R.id.WABut);
        this.waButton.setOnClickListener(new MainMenuClickListener(this, 0));
        this.wabButton = (ImageView) findViewById(R.id.WABBut);
        this.wabButton.setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.share_but).setOnClickListener(new MainMenuClickListener(this, 2));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager);
        // Pages change only through tab taps or setCurrentItem.
        viewPager2.setUserInputEnabled(false);

        // List order is tab order. The label and icon arrays below must keep the same order and
        // length.
        ArrayList fragmentList = new ArrayList<>();
        fragmentList.add(new StatusFragment());
        fragmentList.add(new SavedMediaFragment());
        fragmentList.add(new SettingsFragment());

        int[] texts = { R.string.status, R.string.saved, R.string.settings };
        int[] iconsOn = { R.drawable.ic_status, R.drawable.ic_saved, R.drawable.ic_settings };
        int[] iconsOff = { R.drawable.ic_status_no, R.drawable.ic_saved_no, R.drawable.ic_settings_no };

        // A business status tab is inserted when its directory is present
        if (WhatsAppStatusPaths.businessStatusDirFile.exists()) {
            texts = new int[]{R.string.status, R.string.bStatus, R.string.saved, R.string.settings};
            iconsOn = new int[]{R.drawable.ic_status, R.drawable.ic_b_status, R.drawable.ic_saved, R.drawable.ic_settings};
            iconsOff = new int[]{R.drawable.ic_status_no, R.drawable.ic_b_status_no, R.drawable.ic_saved_no, R.drawable.ic_settings_no};
            // Index 1 places the business page between status and saved, matching the four-entry
            // arrays, so tab 1 shows bStatus.
            fragmentList.add(1, new app.status.StatusFragment());
        }

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this, getSupportFragmentManager(), getLifecycle(), fragmentList, 0);
        viewPager2.setAdapter(tabFragmentAdapter);

        // A null tint keeps the tab icons in their own drawable colours.
        tabLayout.setTabIconTint(null);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, iconsOn, texts, iconsOff));

        // The mediator creates one tab per adapter page and hands each one to the TaskDispatcher,
        // which is given the unselected icons and labels.
        new TabLayoutMediator(tabLayout, viewPager2, new TaskDispatcher(this, iconsOff, texts, 0)).attach();

        // "wa" selects page 0 and "wab" page 1. Without the business tab, page 1 is the saved
        // page. Any other value leaves the pager on its default page.
        if (getIntent().hasExtra("app")) {
            String app = getIntent().getStringExtra("app");
            if (app.equals("wa")) {
                viewPager2.setCurrentItem(0);
            } else if (app.equals("wab")) {
                viewPager2.setCurrentItem(1);
            }
        }
        // VIP users get no remove-ad button, no purchase observer and no banner.
        if (BillingManager.isVip) {
            findViewById(R.id.remove_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.remove_ad).setOnClickListener(new MainMenuClickListener(this, 3));
            BillingManager billingManager = BillingManager.getInstance(getApplication());
            billingManager.acknowledgedPurchases.observe(this, purchaseObserver);
            if (this.bannerAd == null) {
                this.bannerAd = new BannerAdController(this, (FrameLayout) findViewById(R.id.adBannerView));
            }
        }
        CompositeHelper compositeHelper = CompositeHelper.getInstance(this);
        boolean auto_save = compositeHelper.getBooleanPref("autoSave", false);
        // From API 33, where posting notifications needs a runtime permission, this preference
        // defaults to off. On earlier versions it defaults to on.
        boolean notification = (Build.VERSION.SDK_INT >= 33) ? compositeHelper.getBooleanPref("notification", false) : compositeHelper.getBooleanPref("notification", true);
        DownloadNotifier.getInstance();
        if (auto_save || notification) {
            // API 26 and later use a foreground service and older versions a plain started
            // service. Either one is started only when it is not already running.
            if (Build.VERSION.SDK_INT >= 26) {
                if (!AppUtils.isServiceRunning(this, ForegroundService.class)) {
                    Intent intent = new Intent(this, ForegroundService.class);
                    if (auto_save) {
                        DownloadNotifier downloadNotifier = ForegroundService.manager;
                        // Each enabled feature is passed as an extra key, so both keys can be
                        // present.
                        intent.putExtra("autoSave", 0);
                    }
                    if (notification) {
                        DownloadNotifier downloadNotifier2 = ForegroundService.manager;
                        intent.putExtra("notification", 0);
                    }
                    // A failed start is only logged, and the screen carries on without the
                    // service.
                    try {
                        ContextCompat.startForegroundService(this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (!AppUtils.isServiceRunning(this, BackgroundService.class)) {
                Intent intent2 = new Intent(this, BackgroundService.class);
                if (auto_save) {
                    DownloadNotifier downloadNotifier3 = BackgroundService.manager;
                    intent2.putExtra("autoSave", 0);
                }
                if (notification) {
                    DownloadNotifier downloadNotifier4 = BackgroundService.manager;
                    intent2.putExtra("notification", 0);
                }
                startService(intent2);
            }
        }
        // Registration happens in onCreate because the Activity Result API needs it before the
        // activity starts.
        storageAccessLauncher = registerForActivityResult(new OpenDocumentTreeContract(), new SelectionListener(this, 24));
        Intent intent3 = getIntent();
        boolean nt_c = intent3.getBooleanExtra("nt_c", false);
        boolean nt_f = intent3.getBooleanExtra("nt_f", false);
        boolean showRA = intent3.getBooleanExtra("showRA", false);
        // Statuses are preloaded only when the screen was opened from a notification and storage
        // access is already held.
        if ((nt_c || nt_f) && AccessChecker.hasAccess(this)) {
            StatusDataStore.getInstance().loadStatusesAsync();
        }
        if (nt_c) {
            EventLogger.logEvent(null, "nt_c");
        }
        if (nt_f) {
            EventLogger.logEvent(null, "nt_f");
        }
        // Recreation from saved state skips the remove-ads prompt, so only fresh launches are
        // counted.
        if (bundle != null) {
            return;
        }
        if (showRA && !BillingManager.isVip) {
            CompositeHelper compositeHelper2 = CompositeHelper.getInstance(this);
            int i = ((SharedPreferences) compositeHelper2.target).getInt("showRemoveAd", 1);
            compositeHelper2.putIntPref(i + 1, "showRemoveAd");
            // Above 120 the prompt stops for good, although the stored counter keeps rising.
            if (i > 120) {
                return;
            }
            // Offer ad removal when the launch count is a triangular number (2 * i == n * (n + 1))
            double d = i * 2;
            double sqrt = Math.sqrt(d);
            double floor = Math.floor(sqrt);
            double ceil = Math.ceil(sqrt);
            // With i=3, d=6 and sqrt≈2.45, so floor 2 times ceil 3 equals 6 and the prompt shows.
            // With i=4, 2*3≠8, so it returns. With i=2, d=4 is a perfect square and floor==ceil,
            // so it returns. The prompt therefore appears at 1, 3, 6, 10 and so on.
            if (floor == ceil || ((floor * ceil) + 0.0d) - d != 0.0d) {
                return;
            }
            AppUtils.startRemoveAds(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        openCount--;
        // Destroys the banner's ad and clears the field.
        BannerAdController controller = this.bannerAd;
        if (controller != null) {
            controller.destroy();
            this.bannerAd = null;
        }
        // Resets the shared download notifier when the main screen goes away, unless the service
        // still watches for it.
        DownloadNotifier.getInstance().getClass();
        if (!DownloadNotifier.notificationEnabled && !DownloadNotifier.autoSaveEnabled) DownloadNotifier.reset();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // When another back callback is enabled, the press goes to the default path so that
            // callback receives it.
            if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                return super.onKeyDown(keyCode, event);
            }
            // The exit dialog is used only when the remote value main_native is non-zero and no
            // app-rate prompt is due.
            if (AppConfig.remote.getLong("main_native") != 0L) {
                boolean shouldShowAppRate = AppConfig.shouldShowAppRate();
                if (!shouldShowAppRate && this.exitDialog == null) {
                    this.exitDialog = new AppDialog(this);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
                    FrameLayout contentFL = inflate.findViewById(R.id.nativeAds);
                    NativeAdLoader nativeAdLoader = NativeAdLoader.getInstance(this);
                    // A native ad is shown only to non-VIP users with an ad ready. pollAd takes it
                    // out of the loader.
                    if (!BillingManager.isVip && nativeAdLoader != null && nativeAdLoader.hasAdAvailable()) {
                        NativeAd adToLoad = nativeAdLoader.pollAd();
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.ad_native, contentFL, false);
                        contentFL.removeAllViews();
                        contentFL.addView(adView);
                        NativeAdLoader.populateNativeAdView(this, adView, adToLoad);
                    } else {
                        // When no ad is ready, the miss is logged as NA_MainActivity_1 and the ad
                        // area is hidden.
                        EventLogger.logEvent(null, "NA_" + getClass().getSimpleName() + "_1");
                        contentFL.setVisibility(View.GONE);
                    }
                    ((TextView) inflate.findViewById(R.id.cancel)).setOnClickListener(new MainMenuClickListener(this, 4));
                    ((TextView) inflate.findViewById(R.id.exit)).setOnClickListener(new MainMenuClickListener(this, 5));
                    this.exitDialog.setOnDismissListener(new DialogDismissListener(this));
                    this.exitDialog.setContentView(inflate);
                    this.exitDialog.show();
                    // Consuming the press keeps the activity open until the user picks an option
                    // in the dialog.
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Code 1 is the request code requestStorageAccess uses below API 30.
        if (i == 1) {
            // Only the first result is checked. An empty result counts as a denial.
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                if (this.permissionCallback != null) {
                    this.permissionCallback.onAccessGranted();
                    this.permissionCallback = null;
                    return;
                }
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.permission_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerAdController controller = this.bannerAd;
        // Nothing to reload when there is no banner or it has been closed.
        if (controller == null || controller.closed) {
            return;
        }
        AdView adView = (AdView) controller.adView;
        if (adView != null) {
            TaggedWrapper wrapper = new TaggedWrapper(24);
            // A fresh banner request is made on each resume.
            adView.loadAd(new AdRequest(wrapper));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The splash is finished here, on this window's first focus change, and not when the
        // splash starts this screen. Clearing the static field makes later focus changes skip this
        // step.
        Activity activity = SplashScreenActivity.instance;
        if (activity != null) {
            activity.finish();
            SplashScreenActivity.instance = null;
        }
    }

    public final void requestStorageAccess(StorageAccessCallback marker) {
        // The app-open ad manager's skip flag is set before leaving for the system picker or the
        // permission dialog.
        AppOpenAdManager.skipNextAdShow = true;
        this.permissionCallback = marker;
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // Points the folder picker at Android/media on primary storage. %3A and %2F are
                // the encoded ':' and '/'.
                storageAccessLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
                // The hint screen opens over the picker only when the remote value hint_on is
                // non-zero.
                if (AppConfig.remote.getLong("hint_on") != 0L) {
                    startActivity(new Intent(this, HintActivity.class));
                }
            } catch (Exception e) {
                // A failed launch is only logged, and the stored callback stays set.
                e.printStackTrace();
            }
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
        }
    }
}
