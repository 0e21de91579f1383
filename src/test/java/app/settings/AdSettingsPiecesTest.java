/*
 * Robolectric tests call a preferences registry, its change listener and a session-check runnable
 * directly, then check their side effects. The first test gets a PrefsRegistry from ServiceFactory
 * and confirms that registerListeners registers nothing. It then maps "ad_prefs" to the watched
 * key "consent" and checks that only that key moves RefreshableConfig.lastRefreshMillis. The
 * second test runs SessionCheckRunnable three times on one ShareSession and reads back the share
 * intents that the queued tasks start.
 */
package app.settings;

import static org.junit.Assert.*;

import android.content.*;

import com.google.android.gms.internal.ads.zzciw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

/** The GMA app-settings copies, called as the SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdSettingsPiecesTest {
    /**
     * The application context is shared by the preferences file and the session.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void watchedPreferenceKeyRefreshesTheAdsConfigOthersDoNot() {
        PrefsRegistry registry = (PrefsRegistry) new ServiceFactory(new zzciw(context), 0).zzb();
        // The watch flag is off in the stand-in's flag store, so nothing registers by itself.
        registry.registerListeners();
        assertTrue(registry.listeners.isEmpty());
        // The KeyMap maps the preferences file name to the set of keys whose changes count. The
        // map is a mutable HashMap copy, not an immutable one.
        registry.keyMaps.add(new KeyMap(new HashMap<>(java.util.Collections.singletonMap("ad_prefs", Set.of("consent")))));
        SharedPreferences prefs = context.getSharedPreferences("ad_prefs", 0);
        PrefsChangeListener listener = new PrefsChangeListener(registry, "ad_prefs");
        // The listener is registered by hand because registerListeners added none.
        prefs.registerOnSharedPreferenceChangeListener(listener);
        RefreshableConfig config = (RefreshableConfig) core.AppInstance.INSTANCE.configProvider.zzi();
        // It is reset to zero so that any later positive value proves a refresh happened.
        config.lastRefreshMillis = 0;
        prefs.edit().putString("other", "x").commit();
        // commit writes synchronously, so the listener has already run, and the unwatched key
        // "other" has left the time at zero.
        assertEquals(0, config.lastRefreshMillis);
        prefs.edit().putString("consent", "1").commit();
        assertTrue(config.lastRefreshMillis > 0);
    }

    @Test
    public void sessionCheckPreparesFirstThenSharesIdOrToken() {
        ShareSession session = new ShareSession(context, "session-7", "token-7");
        List<Runnable> queued = new ArrayList<>();
        // The first run, with argument 0, queues nothing.
        new SessionCheckRunnable(session, queued::add, 0).run();
        assertTrue(queued.isEmpty());
        new SessionCheckRunnable(session, queued::add, 0).run();
        // The second run with 0 and one run with 1 each queue a task, which makes two.
        new SessionCheckRunnable(session, queued::add, 1).run();
        assertEquals(2, queued.size());
        for (Runnable task : queued) task.run();
        // Set equality ignores order, so either task may share the id or the token. Set.of throws
        // IllegalArgumentException if the two texts are equal.
        assertEquals(Set.of("session-7", "token-7"), Set.of(sharedText(), sharedText()));
    }

    /**
     * Each call consumes the application's next started activity, checks that it is a "Share via"
     * chooser around a plain-text send, and returns that text.
     */
    String sharedText() {
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
