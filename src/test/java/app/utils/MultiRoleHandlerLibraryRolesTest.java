/*
 * Builds MultiRoleHandler through a different constructor in each test and calls it the way the
 * named library would, comparing it with that library's own behaviour where one exists. The cases
 * are Glide's SafeKeyGenerator, a media3 byte source fed a four-pack program stream, event
 * forwarding to a proxy-built listener, FakeReviewManager flows, a logger and settings lookup,
 * billing broadcasts, and a Tasks continuation for reCAPTCHA site keys. Steps posted to the main
 * looper are flushed with ShadowLooper before checking.
 */
package app.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.internal.firebase_auth_api.zzaha;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.*;

import billing.PlayStore;
import extractor.SearchResult;
import extractor.StreamInput;
import mediautil.TimeAdjuster;
import playback.SourceHolder;
import playback.SourceList;
import source.*;

/** MultiRoleHandler's library roles, each called the way its library calls it. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleHandlerLibraryRolesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void safeKeyIsTheSha256HexOfTheKeyLikeGlides() {
        // The expected key comes from Glide's own generator. A second, equal ObjectKey gives the
        // same digest, so the result depends on the key's value, not its identity.
        MultiRoleHandler generator = new MultiRoleHandler(11, 0);
        ObjectKey key = new ObjectKey("https://x/status.jpg");
        String expected = new SafeKeyGenerator().getSafeKey(key);
        assertEquals(expected, generator.computeHexDigest(key));
        assertEquals(expected, generator.computeHexDigest(new ObjectKey("https://x/status.jpg")));
    }

    /** A program stream of four packs whose SCRs are 1, 2, 3 and 4 s; each pack is 120 bytes. */
    static byte[] programStream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int second = 1; second <= 4; second++) {
            // v is the SCR in 90 kHz ticks, 90_000 per second.
            long v = 90_000L * second;
            // Each pack is 20 header bytes followed by 100 zero bytes. Pack k starts at byte 120 *
            // (k - 1), and the whole stream is 480 bytes.
            int[] pack = {0, 0, 1, 0xBA, (int) (0x44 | ((v >> 30) & 7) << 3 | ((v >> 28) & 3)), (int) (v >> 20) & 0xFF,
                    (int) (((v >> 15) & 0x1F) << 3 | 0x04 | ((v >> 13) & 3)), (int) (v >> 5) & 0xFF,
                    (int) ((v & 0x1F) << 3 | 0x04), 0x01, 0x01, 0x89, 0xC3, 0xF8, 0, 0, 1, 0xE0, 0, 100};
            for (int b : pack) out.write(b);
            out.write(new byte[100], 0, 100);
        }
        return out.toByteArray();
    }

    static SearchResult search(long targetUs) throws Exception {
        byte[] data = programStream();
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        // MODE_NO_OFFSET applies no offset, so each pack's time is just its SCR converted to
        // microseconds.
        MultiRoleHandler seeker = new MultiRoleHandler(new TimeAdjuster(new TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET)));
        // The input spans the whole array from position 0, so search can reach every pack.
        return seeker.search(new StreamInput(new DefaultExtractorInput(source, 0, data.length)), targetUs);
    }

    @Test
    public void programStreamSeekerFindsThePackAroundTheTargetTime() throws Exception {
        // 2.55 s falls after the 2 s pack, which starts at byte 120, and the result is 124; 3.05 s
        // falls after the 3 s pack at 240 and gives 244.
        assertEquals(124, search(2_550_000).position);
        assertEquals(244, search(3_050_000).position);
        // A target before the first SCR gives type -1 with the first time, 1 s. One past the last
        // gives type -2 with 4 s and position 480, the stream's end.
        SearchResult early = search(500_000);
        assertEquals(-1, early.type);
        assertEquals(1_000_000, early.timestamp);
        SearchResult late = search(10_000_000);
        assertEquals(-2, late.type);
        assertEquals(4_000_000, late.timestamp);
        assertEquals(480, late.position);
    }

    @Test
    public void childSourceEventsAreRemappedToTheConcatenatedWindowAndPeriod() {
        List<Object> events = new ArrayList<>();
        SourceHolder holder = new SourceHolder();
        // The offset 3 is added to child window indexes, so index 1 becomes 4 and index 0 becomes
        // 3.
        holder.indexOffset = 3;
        // Only PeriodId("p", 7) is registered, and the event for PeriodId("p", 8) never reaches
        // the listener.
        holder.periods.add(new PeriodId("p", 7));
        // A dynamic proxy records each listener call as its method name, window index and
        // periodUid, without implementing the interface.
        SourceList.EventListener listener = (SourceList.EventListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {SourceList.EventListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + " " + args[0] + " " + (args[1] == null ? null : ((PeriodId) args[1]).periodUid));
                    return null;
                });
        MultiRoleHandler forwarder = new MultiRoleHandler(0, holder,
                new SourceList(new mediautil.HandlerPoster(new Handler(Looper.getMainLooper())), listener));
        forwarder.onLoadStarted(1, new PeriodId("p", 7), new LoadInfo(), new LoadData());
        forwarder.onLoadCompleted(1, new PeriodId("p", 8), new LoadInfo(), new LoadData());
        forwarder.onLoadCanceled(0, null, new LoadInfo(), new LoadData());
        // Events are posted through HandlerPoster to the main looper, so the looper is idled
        // before the list is read.
        ShadowLooper.idleMainLooper();
        // A forwarded period's uid becomes a Pair of the holder's uid and the child's uid "p"; a
        // null period stays null.
        assertEquals(List.of("onLoadStarted 4 " + Pair.create(holder.uid, "p"), "onLoadCanceled 3 null"), events);
    }

    @Test
    public void fakeReviewFlowAcceptsOnlyItsOwnReviewInfo() throws Exception {
        // Two managers give two distinct ReviewInfo objects. The handler built with info succeeds
        // only for that one, and other fails with error code -2.
        ReviewInfo info = new FakeReviewManager(context).requestReviewFlow().getResult();
        ReviewInfo other = new FakeReviewManager(context).requestReviewFlow().getResult();
        MultiRoleHandler flow = new MultiRoleHandler(0, null, info);
        assertTrue(flow.launchReview(null, info).isSuccessful());
        assertEquals(-2, ((ReviewException) flow.launchReview(null, other).getException()).getErrorCode());
    }

    @Test
    public void gmsLoggerPrefixesAndSettingsLookupReadsTheAppsMap() {
        // zza puts the prefix before the message; an empty prefix returns it unchanged.
        assertEquals("Billing: ready", new MultiRoleHandler("BillingClient", "Billing: ").zza("ready"));
        assertEquals("ready", new MultiRoleHandler("BillingClient", "").zza("ready"));
        // Constructing with an int second argument rejects a tag longer than 23 characters.
        assertThrows(IllegalArgumentException.class, () -> new MultiRoleHandler("ThisTagIsLongerThan23Chars", 18));
        support.ConfigCache cache = new support.ConfigCache();
        cache.settings.put("app-1", Map.of("measurement.upload.enabled", "true"));
        // Here the string is an app id. zza looks the key up in that id's map in the secondary
        // cache and returns null when the key is absent.
        MultiRoleHandler lookup = new MultiRoleHandler("app-1", 25);
        lookup.secondary = cache;
        assertEquals("true", lookup.zza("measurement.upload.enabled"));
        assertNull(lookup.zza("missing"));
    }

    @Test
    public void billingReceiverGetsPurchaseUpdatesOnlyWhileRegistered() {
        List<Integer> codes = new ArrayList<>();
        // Registering twice and unregistering twice still delivers exactly once: one code while
        // registered, none after.
        MultiRoleHandler manager = new MultiRoleHandler(context, (result, purchases) -> codes.add(result.a), (BillingCallback) null);
        manager.registerBillingReceiver();
        manager.registerBillingReceiver();
        PlayStore.reportPurchasesUpdated(context, 1, "User canceled", null);
        ShadowLooper.idleMainLooper();
        manager.unregisterBillingReceiver();
        manager.unregisterBillingReceiver();
        PlayStore.reportPurchasesUpdated(context, 1, "User canceled", null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), codes);
    }

    @Test
    public void recaptchaContinuationResolvesTheSiteKeyOrFails() throws Exception {
        recaptcha.SiteKeyCache cache = new recaptcha.SiteKeyCache(new appcore.AppInstance(context));
        MultiRoleHandler handler = new MultiRoleHandler(22, "tenant-1", cache);
        // A well-formed key name yields a client task, which is also cached under the tenant id.
        Task<?> client = (Task<?>) handler.then(Tasks.forResult(new zzaha("projects/p/keys/SITE")));
        assertSame(client, cache.clients.get("tenant-1"));
        // A name without a keys segment fails with that name in the message, an empty name fails
        // naming the tenant, and a failed input task keeps its message.
        assertEquals("Invalid siteKey format projects/p",
                ((Task<?>) handler.then(Tasks.forResult(new zzaha("projects/p")))).getException().getMessage());
        assertTrue(((Task<?>) handler.then(Tasks.forResult(new zzaha("")))).getException().getMessage()
                .endsWith("for tenant/project tenant-1"));
        assertEquals("offline", ((Task<?>) handler.then(Tasks.forException(new Exception("offline")))).getException().getMessage());
    }
}
