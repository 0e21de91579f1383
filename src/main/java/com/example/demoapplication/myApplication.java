/*
 * Sets up the app's services when the main process starts. It records the instance and works out
 * the current process name. Only when that name equals the package name does it go on to the rest:
 * it applies the saved language, fills EventLogger's analytics and crashlytics fields, and
 * configures AppConfig.remote with settings, string defaults, an update listener and a first
 * fetch. It then starts Mobile Ads initialization with an AdsInitListener, initializes AdsManager,
 * sets the grid column width and creates the download folder. Much of the remote config work is
 * started as tasks, so onCreate does not wait for it.
 */
package com.example.demoapplication;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.emoji2.text.x_2;

import com.example.demoapplication.Ads.AdsManager;
import com.example.demoapplication.Ads.RemoteConfigUpdateListener;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.DownloadPaths;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.EventLogger;

import config.AppConfig;

import ads.e3_2;
import ads.h1_2;
import ads.o2_2;
import ads.p2_2;
import ads.q2_2;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import ha.c_2;

import j1.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listeners.AdsInitListener;

import mb.b_2;
import mb.j_2;

import nb.d_2;
import nb.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r1.g_2;

import storage.PreferencesHolder;

import ui.GridMetrics;

import v6.t_2;

public class myApplication extends Application {

    /**
     * The running application instance, set in {@link #onCreate()}.
     */
    public static myApplication instance;


    @Override
    public void onCreate() {

        super.onCreate();

        // Set before the process check, so instance is non-null in every process, including ones
        // that skip setup.
        instance = this;

        // Stays empty if no running process matches this pid; the check below then fails and
        // nothing is set up.
        String processName = "";
        // Application.getProcessName exists from API 28; older versions scan the running processes
        // for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        }

        // Only the main process initializes the app's services.
        if (getPackageName() != null && getPackageName().equals(processName)) {

            // Reads the saved language tag from the SharedPreferences held in CompositeHelper's
            // target, defaulting to an empty string.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(((SharedPreferences) CompositeHelper.getInstance(this).target).getString("language", "")));
            EventLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            c_2 firebaseCrashlytics = (c_2) v9.h_2.d().b(c_2.class);
            // A missing component ends onCreate with NullPointerException before
            // EventLogger.crashlytics is set.
            if (firebaseCrashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            EventLogger.crashlytics = firebaseCrashlytics;

            AppConfig.remote = ((j_2) v9.h_2.d().b(j_2.class)).c();

            x_2 firebaseRemoteConfigSettings = new x_2(4);
            firebaseRemoteConfigSettings.b = 1L;
            firebaseRemoteConfigSettings = new x_2((x_2) firebaseRemoteConfigSettings);
            mb.c_2 settingsTarget = AppConfig.remote;
            // Tasks.call runs the settings step on the given executor; onCreate does not wait for
            // it.
            Tasks.call(settingsTarget.b, new jb.h_2(1, settingsTarget, firebaseRemoteConfigSettings));

            HashMap<String, Object> firebaseRemoteConfigDefaults = new HashMap<>();
            m_2.p(0, firebaseRemoteConfigDefaults, "version", 1, "language_inter", 0, "image_inter_na", 0, "video_inter_na");
            m_2.p(3, firebaseRemoteConfigDefaults, "save_native", 3, "image_ads", 3, "video_inter", 0, "perm_close");
            m_2.p(0, firebaseRemoteConfigDefaults, "lan_dandu_ad", 0, "hint_on", 0, "guide_inter", 0, "message_inter");
            m_2.p(0, firebaseRemoteConfigDefaults, "language_inter_s", 0, "guide_native", 0, "language_native", 0, "inter_interval");
            m_2.p(0, firebaseRemoteConfigDefaults, "ss_native", 0, "play_native_diff", 0, "splash_inter", 0, "ss_save");
            m_2.p(0, firebaseRemoteConfigDefaults, "main_native", 0, "game_inter", 1, "main_game", 0, "show_delete");
            // These three keys are put directly, each with an Integer default.
            firebaseRemoteConfigDefaults.put("unit_cjc", 0);
            firebaseRemoteConfigDefaults.put("mul_exp", 0);
            firebaseRemoteConfigDefaults.put("lang_native_style", 1);

            mb.c_2 remoteConfig = AppConfig.remote;
            HashMap<String, String> defaultsMap = new HashMap<>();
            // Every default becomes a string. Byte arrays are decoded with the platform default
            // charset, and other values go through toString, so 0 becomes "0". A null value would
            // throw NullPointerException here.
            for (Map.Entry<String, Object> entryMap : firebaseRemoteConfigDefaults.entrySet()) {
                Object entry = entryMap.getValue();
                if (entry instanceof byte[]) {
                    defaultsMap.put(entryMap.getKey(), new String((byte[]) entry));
                } else {
                    defaultsMap.put(entryMap.getKey(), entry.toString());
                }
            }

            try {
                JSONObject jsonDefaults = new JSONObject(defaultsMap);
                d_2 configDefaults = new d_2(jsonDefaults, d_2.g, new JSONArray(), new JSONObject(), 0L);
                // The defaults are stored as a task. A JSONException while building the object
                // only logs, and the defaults are left unset.
                remoteConfig.e.c(configDefaults).onSuccessTask(ga.h_2.INSTANCE, new g_2(27));
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }

            // Register the config update listener and start listening for updates.
            mb.c_2 listenerTarget = AppConfig.remote;
            RemoteConfigUpdateListener configUpdateListener = new RemoteConfigUpdateListener();
            k_2 realtimeHandler = listenerTarget.i;
            // The inner block locks the same object, which Java allows because monitors are
            // reentrant. Since a listener was just added, the list is never empty and d(0L) always
            // runs.
            synchronized (realtimeHandler) {
                realtimeHandler.a.add(configUpdateListener);
                synchronized (realtimeHandler) {
                    if (!realtimeHandler.a.isEmpty()) {
                        realtimeHandler.b.d(0L);
                    }
                }
            }

            mb.c_2 remoteConfig1 = AppConfig.remote;
            nb.g_2 fetchHandler = remoteConfig1.f;
            nb.j_2 fetchMetadata = fetchHandler.g;
            long defaultMinimumFetchInterval = nb.g_2.i;
            // Uses the stored minimum fetch interval, falling back to nb.g_2.i when none is saved.
            long minimumFetchIntervalInSeconds = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", defaultMinimumFetchInterval);

            // This is a copy, so adding the fetch type header, with value "BASE/1", leaves
            // fetchHandler.h unchanged.
            HashMap<String, String> customHeaders = new HashMap<>(fetchHandler.h);
            customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/" + 1);
            // continueWithTask runs the fetch after e.b() finishes, whether or not it succeeded.
            // Each onSuccessTask step runs only if the step before it succeeded.
            Task fetch = fetchHandler.e.b().continueWithTask(fetchHandler.c, new r1.k_2(fetchHandler, minimumFetchIntervalInSeconds, customHeaders)).onSuccessTask(ga.h_2.INSTANCE, new g_2(28));
            fetch.onSuccessTask(remoteConfig1.b, new b_2(remoteConfig1));

            if (PreferencesHolder.preferences == null) PreferencesHolder.preferences = CompositeHelper.getInstance(this);

            AdsInitListener openListener = new AdsInitListener();
            q2_2 mobileAdsState = q2_2.d();
            boolean startInitialization = false;
            // The choice is made under lock a. If b is set, the listener is only queued. If c is
            // set, c() runs and the listener is not queued. Otherwise this call sets b, queues the
            // listener and starts initialization outside lock a, under lock d, so a later call
            // that sees b set only queues its listener.
            synchronized (mobileAdsState.a) {
                if (mobileAdsState.b) {
                    ((ArrayList) mobileAdsState.e).add(openListener);
                } else if (mobileAdsState.c) {
                    mobileAdsState.c();
                } else {
                    mobileAdsState.b = true;
                    ((ArrayList) mobileAdsState.e).add(openListener);
                    startInitialization = true;
                }
            }
            if (startInitialization) {
                synchronized (mobileAdsState.d) {
                    try {
                        mobileAdsState.b(this);
                        ((h1_2) mobileAdsState.f).zzs(new p2_2(mobileAdsState));
                        ((h1_2) mobileAdsState.f).zzo(new zzbpo());
                        t_2 requestConfiguration = (t_2) mobileAdsState.h;
                        // The request configuration is sent only when a or b differs from -1; a
                        // RemoteException there is logged and setup goes on.
                        if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                            t_2 configuration = (t_2) mobileAdsState.h;

                            try {
                                ((h1_2) mobileAdsState.f).zzu(new e3_2(configuration));

                            } catch (RemoteException e) {
                                zzcbn.zzh("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from the setup calls is logged, and the thread choice
                        // below still runs.
                        zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
                    }
                    zzbdc.zza(this);
                    // With the first flag pair, o2_2 in mode 0 goes to the zzcbc.zza executor;
                    // with the second, mode 1 goes to zzcbc.zzb. Otherwise mobileAdsState.f runs
                    // on this thread, which for Application.onCreate is the main thread.
                    if ((Boolean) zzbet.zza.zze() && ((Boolean) d7.w_2.d.c.zza(zzbdc.zzks))) {
                        zzcbn.zze("Initializing on bg thread");
                        zzcbc.zza.execute(new o2_2(mobileAdsState, this, 0));
                    } else if ((Boolean) zzbet.zzb.zze() && ((Boolean) d7.w_2.d.c.zza(zzbdc.zzks))) {
                        zzcbc.zzb.execute(new o2_2(mobileAdsState, this, 1));
                    } else {
                        zzcbn.zze("Initializing on calling thread");
                        mobileAdsState.f(this);
                    }
                }
            }

            // Called once the Mobile Ads start has been requested; in the executor branches that
            // start may still be running.
            AdsManager.initialize(this);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;
            // Half the screen width minus 24 dp. At 1080 px wide and density 3, (1080 - 72) / 2 =
            // 504, and the cast drops any fraction.
            GridMetrics.columnWidth = (int) ((dm.widthPixels - (density * 24)) / 2);

            // mkdirs also creates any missing parent folders.
            if (!DownloadPaths.downloadDirFile.exists()) DownloadPaths.downloadDirFile.mkdirs();
        }
    }
}
