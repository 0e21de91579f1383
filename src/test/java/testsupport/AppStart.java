/*
 * Starts the app in Robolectric tests the way the system would. FreshProcess clears every static
 * the previous test left, rebuilds the storage, the documents provider and the process lifecycle,
 * and only then runs the app's own onCreate. launch builds the splash through an
 * ActivityController and runs the main looper in real-time slices until the splash starts another
 * screen. follow then moves to that screen, pausing, stopping and possibly destroying the one it
 * came from. The controllers map is shared by start, follow, controller and leaveAndReturn, and
 * run and runUntil are the waiting steps every other helper builds on.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.bumptech.glide.Glide;
import com.example.demoapplication.Ads.AdsManager;
import com.example.demoapplication.Ads.AppOpenAdManager;
import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.InterstitialAdManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.MainActivity;
import com.example.demoapplication.SplashScreenActivity;
import com.example.demoapplication.common.BackgroundService;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.ForegroundService;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.myApplication;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import config.AppConfig;
import firebase.RemoteConfigServer;
import storage.PreferencesHolder;

/**
 * Starts the app as Android does. Robolectric has already created the Application (a
 * {@link FreshProcess}, see robolectric.properties); {@link #launch()} opens the launcher activity,
 * lets its timers run in real time while the main looper is idled, and follows the activities
 * started until a screen other than the splash is on top.
 */
public final class AppStart {

    /**
     * Keyed by identity, so two activities of the same class never collide. An entry leaves only
     * when follow destroys a finishing activity or when a new FreshProcess clears the whole map.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    private AppStart() {
    }

    /** The app's "settings" preferences. */
    public static SharedPreferences settings() {
        // Read from the current application on every call, so after a FreshProcess it is always
        // the new test's file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Marks the app as used before: the splash stores "FirstUse" false in "settings" on first use. */
    public static void notFirstUse() {
        // commit writes synchronously, so the flag is stored before a launch that follows reads
        // it.
        settings().edit().putBoolean("FirstUse", false).commit();
    }

    /** Publishes these (numeric) remote-config values and waits until the app has activated them. */
    public static void publish(Map<String, String> values) {
        RemoteConfigServer.publish(values);
        // Each published string is parsed as a long and compared with the activated value, so a
        // non-numeric value throws from the condition. For example, {"gap": "30"} holds once
        // AppConfig.remote.getLong("gap") returns 30; otherwise the wait fails after 15 s.
        runUntil(() -> values.entrySet().stream().allMatch(value -> AppConfig.remote.getLong(value.getKey()) == Long.parseLong(value.getValue())),
                values + " are activated");
    }

    /** How often the analytics event (or event name prefix) was logged (the Firebase Analytics stand-in logs each). */
    public static int events(String name) {
        int n = 0;
        // The name is matched as a prefix, so events("ad") also counts "ad_shown" and any other
        // event whose name starts with "ad".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.startsWith("Logging event: name=" + name)) n++;
        }
        return n;
    }

    /** The user presses and releases the back key. */
    public static void back(Activity activity) {
        // The system acts on a back press at the key-up that follows a tracked key-down, so both
        // events are sent, in this order.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the launcher icon; returns the screen the splash leads to (guide or main screen). */
    public static Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Opens the splash with this intent (e.g. a notification's); returns the screen it leads to. */
    public static Activity launch(Intent intent) {
        // setClass replaces whatever component the intent named, so a notification's intent always
        // opens the splash with its extras and flags kept.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Activity splash = start(intent);
        // peek leaves the intent queued so that follow can take it. If the splash never starts a
        // screen, the wait fails after 15 s.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, "the splash screen opens a screen");
        // Only the first started screen is followed; any later intents the splash started stay
        // queued on it.
        return follow(splash);
    }

    /** Creates, starts and resumes the activity of the intent (the window is shown and focused). */
    public static Activity start(Intent intent) {
        // The activity class comes from the intent's component, so an intent without one fails
        // with a NullPointerException.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        // setup drives the activity through create, start, resume and visible. The focus change
        // then completes what a window gains on a device.
        controller.setup().windowFocusChanged(true);
        // Registered so that follow, controller and leaveAndReturn can drive this activity's later
        // lifecycle.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Opens the next activity that {@code from} started (null if none), as Android does: from is
     * paused, the new one comes to the top, from is stopped, and destroyed when it finished or the
     * intent cleared the task.
     */
    public static Activity follow(Activity from) {
        // get removes the intent from the queue, so successive calls follow successive started
        // screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        ActivityController<?> old = controllers.get(from);
        // For an activity not started by this class there is no controller, so only the finish for
        // a cleared task still applies to it.
        if (old != null) old.pause();
        Activity next = start(intent);
        // A cleared task removes the starting screen, as on a device. A screen that called finish
        // itself is already finishing.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) from.finish();
        // Pause comes before the new screen starts and stop comes after it, as on a device. The
        // controller leaves the map when the activity is destroyed, so controller() then returns
        // null.
        if (old != null) {
            old.stop();
            if (from.isFinishing()) controllers.remove(from).destroy();
        }
        return next;
    }

    /** The controller of an activity this class started (to resume, destroy... it), or null. */
    public static ActivityController<?> controller(Activity activity) {
        // Null for activities created elsewhere, or already destroyed by follow.
        return controllers.get(activity);
    }

    /** The user leaves the app (home) and comes back to the same screen: the app goes to the background. */
    public static void leaveAndReturn(Activity activity) {
        // The activity must have been started through this class; otherwise the controller is null
        // and pause throws.
        ActivityController<?> controller = controllers.get(activity);
        controller.pause();
        // A second of looper time between pause and stop lets work the pause posted with a delay
        // run first, as it would while the user is away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.stop().restart().resume();
        // The 200 ms lets work posted by the return run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets millis of real time pass (for java.util.Timer tasks) while running the main looper. */
    public static void run(long millis) {
        // The looper runs at least once, even for zero millis. Each round advances the looper's
        // clock by 10 ms and then sleeps about 10 ms of real time, so run(100) takes roughly ten
        // rounds and both clocks move by about the same amount.
        for (long end = System.currentTimeMillis() + millis; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (System.currentTimeMillis() >= end) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper in real time until the condition holds; fails after 15 s. */
    public static void runUntil(BooleanSupplier condition, String what) {
        // The condition is checked before any looper work, so a condition that already holds
        // returns at once. Each failed check runs run(10). The deadline is tested only after a
        // failed check, so the last check may come slightly past 15 s.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); run(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Waited 15 s in vain until " + what);
        }
    }

    /**
     * The cast is not checked at run time, so a component naming a class that is not an Activity
     * passes here and fails later in buildActivity. An unknown class name becomes an
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The app's Application in a fresh process on a clean device: each test gets one, so the
     * static singletons and files that the previous test left are dropped first, and the system's
     * documents provider and the process lifecycle are there.
     */
    public static class FreshProcess extends myApplication {
        /**
         * The order matters: all statics are reset and the storage, provider and lifecycle are
         * rebuilt first, and super.onCreate runs last so the app's start-up sees only this test's
         * state.
         */
        @Override
        public void onCreate() {
            // The old controllers belong to the previous test's application.
            controllers.clear();
            SplashScreenActivity.instance = null;
            SplashScreenActivity.created.set(false);
            MainActivity.storageAccessLauncher = null;
            MainActivity.openCount = 0;
            // The libraries' process singletons too: earlier tests' screens stay registered there,
            // and Glide keeps their images.
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
            Glide.tearDown();
            // And Android's animation clock: it never goes back from the last time it gave, so the
            // previous test's later clock would hold every scroll (OverScroller) still until passed.
            ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationUtils.class, "sAnimationState")).remove();
            CompositeHelper.instance = null;
            PreferencesHolder.preferences = null;
            // shutdownNow stops the previous test's executor and interrupts its running tasks
            // before it is dropped, so its work cannot land in this test. Its value is taken to be
            // an ExecutorService.
            if (TaggedWrapper.instance != null) ((ExecutorService) TaggedWrapper.instance.value).shutdownNow();
            TaggedWrapper.instance = null;
            TaggedWrapper.fallbackInstance = null;
            StatusDataStore.instance = null;
            StatusDataStore.isLoading = false;
            DownloadNotifier.reset();
            DownloadNotifier.autoSaveEnabled = DownloadNotifier.notificationEnabled = false;
            ForegroundService.manager = BackgroundService.manager = null;
            ForegroundService.autoSaveEnabled = ForegroundService.notificationEnabled = false;
            BackgroundService.autoSaveEnabled = BackgroundService.notificationEnabled = false;
            // ProcessLifecycleOwner is static and outlives the test, so the old manager is
            // unregistered; otherwise it would still react to this test's foreground changes.
            if (AppOpenAdManager.instance != null) ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenAdManager.instance);
            AppOpenAdManager.instance = null;
            AppOpenAdManager.skipNextAdShow = false;
            AppOpenAdManager.loadRetryCount = 0;
            InterstitialAdManager.instance = null;
            NativeAdLoader.instance = null;
            NativeAdLoader.loadAttempts = 0;
            BillingManager.instance = null;
            BillingManager.isVip = false;
            AdsManager.adsDisabled = false;
            AppConfig.lastInterstitialTime = 0L;
            // The app's paths keep the first test's shared storage: so does FileProvider (getShareUri).
            ShadowEnvironment.setExternalStorageDirectory(Host.sdcard().toPath());
            // Wiping the storage before registering the provider means the first query already
            // sees an empty device.
            Host.wipeSdcard();
            Host.registerDocumentsProvider();
            startProcessLifecycle(this);
            super.onCreate();
        }

        /**
         * Android creates the manifest's providers before Application.onCreate, androidx.startup's
         * among them, which attaches ProcessLifecycleOwner to the app. Robolectric creates a provider
         * only on first use, and the owner (a static) still counts the previous test's activities.
         */
        private static void startProcessLifecycle(Application app) {
            LifecycleOwner owner = ProcessLifecycleOwner.get();
            LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
            // A lifecycle left STARTED or RESUMED by the previous test is first moved down to
            // CREATED, so observers added later begin from a process in the background.
            if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // Zero counts with both sent flags true are the owner's state when no activity has
            // started, so the first started activity dispatches ON_START again.
            ReflectionHelpers.setField(owner, "startedCounter", 0);
            ReflectionHelpers.setField(owner, "resumedCounter", 0);
            ReflectionHelpers.setField(owner, "pauseSent", true);
            ReflectionHelpers.setField(owner, "stopSent", true);
            // Without the cleared singleton, AppInitializer would treat the initializers as
            // already run and skip them.
            ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
            // The provider info is resolved from this app's manifest under the androidx.startup
            // authority.
            ProviderInfo startup = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".androidx-startup", 0);
            // create runs the provider's onCreate, which runs the manifest's initializers and
            // attaches ProcessLifecycleOwner to this application.
            Robolectric.buildContentProvider(InitializationProvider.class).create(startup);
        }
    }
}
