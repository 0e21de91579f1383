/*
 * Shows a list of app languages to pick from and, depending on remote config values and VIP
 * status, a native ad and interstitial ads. onCreate builds an ordered map of language codes to
 * labels and passes each entry to LanguageCollector, which fills the list behind LanguageAdapter.
 * It then wires the list, the confirm button, a window insets listener and, if enabled, a back
 * callback. The "auto" intent extra drives most branches. It decides which ads are tried, whether
 * the notification permission is requested, and whether finishOrOpenMain restarts MainActivity in
 * a new task or simply finishes. onPause sets paused, and onResume reads it to start the hand
 * animation.
 */
package com.example.demoapplication.pages.language;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.OnBackPressedDispatcher;
import com.example.demoapplication.common.MultiRoleRunnable;
import app.ui.ScreenBackCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import clicks.ActionClickListener;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.InterstitialAdManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.MainActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.example.demoapplication.common.CompositeHelper;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AppConfig;

import contracts.PermissionContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import languages.HeadBarInsetsListener;
import languages.LanguageAdapter;
import languages.LanguageCallback;
import languages.LanguageCollector;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import analytics.EventLogger;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Raw list filled by LanguageCollector in onCreate; the adapter is built on this same
     * instance.
     */
    public ArrayList languages = new ArrayList<>();
    public LanguageAdapter adapter;
    /**
     * Code stored under the "language" preference, or an empty string when none is stored.
     */
    public String selectedLanguage;
    /**
     * Value of the "auto" extra; it stays false when the extra is absent, because it is read only
     * inside the hasExtra branch.
     */
    public boolean fromAuto;
    /**
     * Set to true in onPause and never reset, so after the first pause every later resume sees it
     * as true.
     */
    public boolean paused;
    public NativeAdLoader nativeAd;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set up in the field initializer. Its target is cast to SharedPreferences wherever
     * preferences are read.
     */
    public final CompositeHelper preferences = CompositeHelper.getInstance(this);

    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);
        FrameLayout frameLayout;
        // Both ad branches below run only when the intent carries an "auto" extra, whatever its
        // value.
        if (getIntent().hasExtra("auto")) {
            // A "language_native" value of 0 turns the native ad off completely, with no event
            // logged.
            if (AppConfig.remote.getLong("language_native") != 0L) {
                // VIP users get no native ad; the NA_..._0 event is logged instead.
                if (BillingManager.isVip) {
                    EventLogger.logEvent(null, "NA_" + getClass().getSimpleName() + "_0");
                } else {
                    frameLayout = (FrameLayout) findViewById(R.id.nativeAds);
                    this.nativeAd = NativeAdLoader.getInstance(this);
                    // The ad is shown only when a loader exists and reports an ad ready; otherwise
                    // the NA_..._1 event is logged and the frame keeps its layout visibility.
                    if (this.nativeAd == null || !this.nativeAd.hasAdAvailable()) {
                        EventLogger.logEvent(null, "NA_" + getClass().getSimpleName() + "_1");
                    } else {
                        frameLayout.setVisibility(View.VISIBLE);

                        NativeAd ad = this.nativeAd.pollAd();

                        // Layout variant is picked by the "lang_native_style" config value
                        int[] adLayouts = new int[]{R.layout.ad_native, R.layout.ad_nativr_lang_small, R.layout.ad_nativr_lang_small_2};


                        // The config value indexes adLayouts directly: 0 gives ad_native, 1 gives
                        // ad_nativr_lang_small and 2 gives ad_nativr_lang_small_2. The view is
                        // inflated unattached so it can be added by hand below.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
                                .inflate(adLayouts[(int) AppConfig.remote.getLong("lang_native_style")], frameLayout, false);

                        // Clearing the frame first leaves exactly one ad view in it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                        NativeAdLoader.populateNativeAdView(this, adView, ad);
                    }

                }
            }

            // Example: auto=false gives fromAuto false, which allows the interstitial below;
            // auto=true skips it.
            this.fromAuto = getIntent().getBooleanExtra("auto", false);
            if (!this.fromAuto && AppConfig.remote.getLong("language_inter_s") != 0L) {
                if (InterstitialAdManager.getInstance(this) != null) {
                    InterstitialAdManager.getInstance(this).showAd(LanguageActivity.this, new LanguageCallback(this));
                } else {
                    EventLogger.logEvent(null, "IN_" + getClass().getSimpleName() + "_5");
                }
            }
        }
        // Requests POST_NOTIFICATIONS only on API 33 and above, where it is a runtime permission.
        // It also requires the auto flow, no stored "notification" key and notifications currently
        // turned off. The conditions are checked left to right, so the system service is queried
        // last.
        if (Build.VERSION.SDK_INT >= 33 && this.fromAuto && !((SharedPreferences) this.preferences.target).contains("notification") && !((NotificationManager) getSystemService("notification")).areNotificationsEnabled()) {
            PermissionContract permissionContract = new PermissionContract(0);

            // The Activity Result API needs registration before the activity reaches STARTED, and
            // onCreate meets that requirement.
            registerForActivityResult(permissionContract, new LanguageCallback(this)).launch("android.permission.POST_NOTIFICATIONS");
        }

        this.selectedLanguage = ((SharedPreferences) preferences.target).getString("language", "");

        ArrayList languages = new ArrayList<>();
        String currentLang = Locale.getDefault().getLanguage().toLowerCase();
        // LinkedHashMap keeps insertion order, so entries reach LanguageCollector in the order
        // they are put below. A repeated key would keep its first position but take the last
        // label.
        LinkedHashMap<String, String> languageMap = new LinkedHashMap<>();
        // The first entry has an empty code, and its label is "English(" followed by the
        // def_language string and ")".
        languageMap.put("", "English" + "(" + getResources().getString(R.string.def_language) + ")");
        languageMap.put("en", "English");
        languageMap.put("es", "Español");
        languageMap.put("pt", "Português");
        languageMap.put("in", "Bahasa Indonesia");
        languageMap.put("ru", "Русский");
        languageMap.put("ur", "اردو");
        languageMap.put("de", "Deutsch");
        languageMap.put("fr", "Français");
        languageMap.put("tr", "Türkçe");
        languageMap.put("bn", "বাংলা");
        languageMap.put("ja", "日本語");
        languageMap.put("it", "Italiano");
        languageMap.put("ar", "العربية");
        languageMap.put("th", "ไทย");
        languageMap.put("ms", "Bahasa Melayu");
        languageMap.put("pl", "Polski");
        languageMap.put("ko", "한국어");
        languageMap.put("nl", "Nederlands");
        languageMap.put("no", "Norsk");
        languageMap.put("da", "Dansk");
        languageMap.put("cs", "Čeština");
        languageMap.put("el", "Ελληνικά");
        languageMap.put("zh", "繁体中文");
        // LanguageCollector gets each entry along with the map, the output list and the lowercased
        // device language code.
        languageMap.forEach(new LanguageCollector(this, languageMap, languages, currentLang));

        // The local list replaces the field's initial empty list before the adapter is built on
        // it.
        this.languages = languages;
        this.adapter = new LanguageAdapter(this, this.languages);
        this.listView = (ListView) findViewById(R.id.htuContainer);
        this.listView.setDividerHeight(0);
        this.listView.setAdapter(this.adapter);
        // post queues the runnable on the UI thread, so it runs after onCreate has returned and
        // the adapter is already attached.
        this.listView.post(new MultiRoleRunnable(this, 28));
        ((ImageView) findViewById(R.id.play_confirmH)).setOnClickListener(new ActionClickListener(this, 5));


        View headBar = findViewById(R.id.head_bar);
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Window insets delivered to the decor view are passed to a listener that holds the head
        // bar view.
        decorView.setOnApplyWindowInsetsListener(new HeadBarInsetsListener(headBar));
        // The back callback is added only when "language_inter" is non-zero; otherwise back press
        // uses the default dispatcher behaviour.
        if (AppConfig.remote.getLong("language_inter") != 0L) {
            ScreenBackCallback onBackPressedCallback = new ScreenBackCallback(2, this, true);

            final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            dispatcher.addCallback(onBackPressedCallback);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume reads this flag to tell a return from the background apart from the first
        // resume.
        this.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hides the navigation bar and lays content out behind it. With the sticky immersive flag,
        // a swipe shows the bars only for a moment. This runs on every resume, so the bars are
        // hidden again after each return.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        );

        // The hand animation plays only in the auto flow and only on resumes that follow at least
        // one pause.
        if (this.fromAuto && this.paused) {
            ImageView imageView = (ImageView) findViewById(R.id.hand);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.icon_animation_1));
        }
    }

    /**
     * Leaves the screen. In the auto flow it opens MainActivity, possibly behind an interstitial;
     * otherwise it just finishes and returns to the caller.
     */
    public final void finishOrOpenMain() {
        if (this.fromAuto) {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity becomes its root
            // and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The missing-manager event is logged whether or not "language_inter" is enabled.
            if (InterstitialAdManager.getInstance(this) == null) {
                EventLogger.logEvent(null, "IN_" + getClass().getSimpleName() + "_5");
            }
            // The intent is handed to the ad callback only when the flag is on and a manager
            // exists; in every other case MainActivity starts at once.
            if (AppConfig.remote.getLong("language_inter") != 0L && InterstitialAdManager.getInstance(this) != null) {
                InterstitialAdManager.getInstance(this).showAd(LanguageActivity.this, new app.ui.MultiRoleCallback(20, this, intent));
            } else {
                startActivity(intent);
            }
        } else {
            // Outside the auto flow nothing new is started.
            finish();
        }
    }
}
