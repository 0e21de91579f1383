/*
 * Shows the launch splash. It prepares the app-open, interstitial, native-ad and billing
 * singletons, requests consent info, and preloads statuses when storage access is already held.
 * While the screen is resumed, a timer runs SplashTimerTask every 1.5 s after a 1 s delay, and
 * onPause and both ad methods cancel it. openNextScreen sends first-time users to the guide and
 * everyone else to MainActivity with the notification and app extras forwarded. The static
 * instance lets MainActivity finish this screen later, and all key events are swallowed.
 */
package com.example.demoapplication;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.MultiRoleCallback;

import com.android.unitmdf.UnityPlayerNative;
import com.bumptech.glide.manager.r_2;
import com.example.demoapplication.Ads.AppOpenAdManager;
import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.FullScreenCallback;
import com.example.demoapplication.Ads.InterstitialAdManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.pages.hint.GuideActivity;
import com.google.android.gms.internal.consent_sdk.zzl;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import access.AccessChecker;
import anim.FadeOutListener;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.ump.ConsentRequestParameters;
import hm.mod.update.up;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import rate.SelectionListener;
import app.ui.ConsentListener;
import ui.SplashTimerTask;
import app.ui.SplashViewUpdater;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Read and cleared by MainActivity when its window focus changes.
     */
    public static SplashScreenActivity instance;
    /**
     * Set once any splash has been created and never reset in this class.
     */
    public static final AtomicBoolean created = new AtomicBoolean(false);
    /**
     * getAndSet lets adsAllowed be turned on at most once per activity.
     */
    public final AtomicBoolean consentChecked = new AtomicBoolean(false);

    // Views
    public ImageView splashImage;
    public TextView titleView;

    // Managers
    public TaggedWrapper consentManager;
    public AppOpenAdManager appOpenAdManager;
    public InterstitialAdManager interstitialAdManager;
    public CompositeHelper prefs;

    // State
    public boolean isFirstUse;
    public boolean adsAllowed;
    public boolean showSplash = true;
    public boolean showTitle = true;
    public int splashIndex = 1;
    public Timer progressTimer;

    public final int[] splashImageIds = {
            R.drawable.ic_splash_0,
            R.drawable.ic_splash_1,
            R.drawable.ic_splash_2
    };

    public final int[] splashTexts = {
            R.string.splash_t_1,
            R.string.splash_t_2,
            R.string.splash_t_3
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        up.process(this);
        super.onCreate(savedInstanceState);

        // Initialize managers
        Application application = getApplication();
        // The shared app-open manager is created only once, with the check repeated under the
        // class lock.
        if (AppOpenAdManager.instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (AppOpenAdManager.instance == null) {
                    AppOpenAdManager.instance = new AppOpenAdManager(application);
                }
            }
        }
        appOpenAdManager = AppOpenAdManager.instance;
        interstitialAdManager = InterstitialAdManager.getInstance(this);
        NativeAdLoader.getInstance(this);
        // Billing connects now, so the product is known when MainActivity offers ad removal.
        BillingManager.getInstance(application);

        // Setup fullscreen
        getWindow().getDecorView().setSystemUiVisibility(5894);

        setContentView(R.layout.activity_splash_screen);
        // Published before consent and data loading, so MainActivity can finish this screen later.
        instance = this;
        created.set(true);

        prefs = CompositeHelper.getInstance(this);
        // Defaults to true, so a fresh install is shown the guide. openNextScreen then clears it.
        isFirstUse = prefs.getBooleanPref("FirstUse", true);

        // Initialize views
        splashImage = (ImageView) findViewById(R.id.app_splash);
        titleView = (TextView) findViewById(R.id.title);

        // Setup consent
        if (TaggedWrapper.fallbackInstance == null) {
            TaggedWrapper.fallbackInstance = new TaggedWrapper(this);
        }
        TaggedWrapper manager = TaggedWrapper.fallbackInstance;
        consentManager = manager;
        ConsentListener consentListener = new ConsentListener(this, 0);
        manager.getClass();
        r_2 r_2Var = new r_2(5, 0);
        // Both the success and failure callbacks of the consent update below lead to the same
        // ConsentListener.
        ConsentRequestParameters consentParams = r_2Var.build();
        ((zzl) manager.value).requestConsentInfoUpdate(this, consentParams, new MultiRoleCallback(17, this, consentListener), new SelectionListener(consentListener, 21));

        // When stored consent already permits ad requests, ads are allowed at once without waiting
        // for the update.
        if (((zzl) consentManager.value).canRequestAds() && !consentChecked.getAndSet(true)) {
            adsAllowed = true;
        }

        // Initialize app data
        if (AccessChecker.hasAccess(this)) {
            StatusDataStore.getInstance().loadStatusesAsync();
        }

        UnityPlayerNative.Init(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A new Timer is made on every resume, because a cancelled Timer cannot schedule tasks
        // again.
        progressTimer = new Timer();
        SplashTimerTask splashTimerTask = new SplashTimerTask(this);
        // The first tick comes after 1 s and later ones every 1.5 s.
        progressTimer.schedule(splashTimerTask, 1000, 1500);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the slides and the ad step while another screen or an ad covers the splash.
        progressTimer.cancel();
    }

    public final void fadeOut(View view, SplashViewUpdater updateListener) {
        // Alpha is reset first, so the fade always starts from fully visible.
        view.setAlpha(1f);
        view.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new FadeOutListener(this, view, updateListener));
    }

    public final void openNextScreen() {
        Intent intent;
        // The first-use path forwards no extras. The flag is cleared before the guide opens, so
        // the next launch goes straight to the main screen.
        if (isFirstUse) {
            intent = new Intent(this, GuideActivity.class);
            prefs.putBooleanPref("FirstUse", false);
        } else {
            intent = new Intent(this, MainActivity.class);
            Intent originalIntent = getIntent();

            if (originalIntent.getBooleanExtra("nt_f", false)) {
                intent.putExtra("nt_f", true);
            }
            if (originalIntent.getBooleanExtra("nt_c", false)) {
                intent.putExtra("nt_c", true);
            }
            if (originalIntent.hasExtra("type")) {
                intent.putExtra("type", originalIntent.getIntExtra("type", 0));
            }
            if (originalIntent.hasExtra("app")) {
                intent.putExtra("app", originalIntent.getStringExtra("app"));
            }
            // Always set on this path. MainActivity still checks VIP status, recreation and its
            // triangular launch count before prompting.
            intent.putExtra("showRA", true);
        }

        // The back stack starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void showAppOpenAd() {
        // The timer is stopped so no further splash step runs while the ad is up.
        progressTimer.cancel();
        appOpenAdManager.showAd(this, new ConsentListener(this, 4));
    }

    public final void showInterstitialAd() {
        progressTimer.cancel();
        InterstitialAdManager manager = interstitialAdManager;
        ConsentListener listener = new ConsentListener(this, 3);
        manager.getClass();
        String simpleName = getClass().getSimpleName();
        // Precondition: ads holds at least one ad. Taking it triggers a replacement load
        // before the taken one is shown.
        InterstitialAd ad = (InterstitialAd) manager.ads.remove(0);
        // Its load time goes with it, so the remaining ads keep their own times.
        manager.loadTimes.remove(0);
        manager.loadAd(this, 0);
        // The callback carries this screen's simple name along with the listener.
        ad.setFullScreenContentCallback(new FullScreenCallback(listener, simpleName, 1));
        ad.show(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is consumed, including back, so keys cannot leave or interrupt the
        // splash.
        return true;
    }
}
