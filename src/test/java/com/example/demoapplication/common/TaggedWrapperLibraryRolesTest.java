/*
 * Exercises TaggedWrapper, one class whose constructor arguments select the library role it plays,
 * by calling each role the way its library would: Glide loaders and loader factories, a list of
 * bandwidth listener entries, a media3 image format check, an audio sink error forwarder and a
 * coordinator layout insets listener. The shared callback stores whatever a Glide fetcher delivers
 * in fetched and fails the test on any load failure.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayoutR8;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/** TaggedWrapper's library roles, each called the way its library calls it. */
@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperLibraryRolesTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-slot array lets the anonymous callback hand its result back to the test.
     */
    final Object[] fetched = {null};
    final DataFetcher.DataCallback<Object> callback = new DataFetcher.DataCallback<Object>() {
        public void onDataReady(Object data) { fetched[0] = data; }
        // The asserts read fetched straight after loadData, so these fetchers must call back
        // before returning; throwing turns a failed fetch into a failed test.
        public void onLoadFailed(Exception e) { throw new AssertionError(e); }
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ModelLoader<Object, Object> build(ModelLoaderFactory factory, MultiModelLoaderFactory multi) {
        return factory.build(multi);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void glideLoaderFactoriesLoadAssetsBytesAndResourcesAndCacheUrls() throws Exception {
        ModelLoader<Object, Object> assets = build(new TaggedWrapper(context.getAssets(), 17), null);
        Uri asset = Uri.parse("file:///android_asset/countries.json");
        assertTrue(assets.handles(asset));
        assets.buildLoadData(asset, 1, 1, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        assertEquals('[', ((InputStream) fetched[0]).read());

        // The byte-array path: the fetcher built over a TaggedWrapper with a null model and kind 0
        // must report InputStream as its data class and stream the bytes starting with 7.
        DataFetcher<Object> bytes = new i5.e_2(new lb.c_2(new TaggedWrapper((Object) null, 0)), 0)
                .buildLoadData(new byte[] {7, 8}, 1, 1, new Options()).fetcher;
        assertSame(InputStream.class, bytes.getDataClass());
        bytes.loadData(Priority.NORMAL, callback);
        assertEquals(7, ((InputStream) fetched[0]).read());

        List<Object> delegated = new ArrayList<>();
        Registry registry = new Registry();
        // This Uri loader only records each Uri it is asked for, so the test can see what the
        // resource loader hands on.
        registry.append(Uri.class, AssetFileDescriptor.class, new ModelLoaderFactory<Uri, AssetFileDescriptor>() {
            public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory f) {
                return new ModelLoader<Uri, AssetFileDescriptor>() {
                    public LoadData<AssetFileDescriptor> buildLoadData(Uri model, int w, int h, Options o) {
                        delegated.add(model);
                        return null;
                    }
                    public boolean handles(Uri model) { return true; }
                };
            }
            public void teardown() { }
        });
        // Kind 19 over Resources, registered for Integer ids, must turn R.drawable.bg_hand into an
        // android.resource Uri of package, type and entry name and pass it to the registry's Uri
        // loader.
        registry.append(Integer.class, AssetFileDescriptor.class, new TaggedWrapper(context.getResources(), 19));
        ((ModelLoader) registry.getModelLoaders(R.drawable.bg_hand).get(0)).buildLoadData(R.drawable.bg_hand, 1, 1, new Options());
        assertEquals("android.resource://" + context.getPackageName() + "/drawable/bg_hand", delegated.get(0).toString());

        // One kind 21 factory built twice: the second, equal GlideUrl gets the first instance back
        // as its key, so the cache lives in the factory, not in each built loader.
        TaggedWrapper urlFactory = new TaggedWrapper(21);
        GlideUrl first = new GlideUrl("https://x/a.jpg");
        build(urlFactory, null).buildLoadData(first, 1, 1, new Options());
        Object key = build(urlFactory, null).buildLoadData(new GlideUrl("https://x/a.jpg"), 1, 1, new Options()).sourceKey;
        assertSame(first, key);
    }

    @Test
    public void bandwidthListenerRemovalReleasesEveryEntryOfThatListener() {
        r1.a_2 listener = (elapsedMs, bytes, bitrate) -> { };
        TaggedWrapper dispatcher = new TaggedWrapper(12);
        CopyOnWriteArrayList<a2.b_2> entries = (CopyOnWriteArrayList<a2.b_2>) dispatcher.value;
        a2.b_2 mine = new a2.b_2(null, listener), again = new a2.b_2(null, listener), other = new a2.b_2(null, (e, b, r) -> { });
        entries.addAll(List.of(mine, other, again));
        // Every entry holding this listener is removed and flagged through c, even with another
        // entry between them; the other listener's entry stays and stays unflagged.
        dispatcher.removeListener(listener);
        assertEquals(List.of(other), entries);
        assertTrue(mine.c && again.c);
        assertFalse(other.c);
    }

    @Test
    public void imageDecoderFactorySupportsCommonImagesOnly() {
        TaggedWrapper factory = new TaggedWrapper((Object) null, 0);
        // Common images such as PNG and HEIF get create(4), AVIF only create(1), and a non-image
        // type create(0).
        assertEquals(RendererCapabilities.create(4), factory.resolveImageFormat(new j1.u_2("image/png")));
        assertEquals(RendererCapabilities.create(4), factory.resolveImageFormat(new j1.u_2("image/heif")));
        assertEquals(RendererCapabilities.create(1), factory.resolveImageFormat(new j1.u_2("image/avif")));
        assertEquals(RendererCapabilities.create(0), factory.resolveImageFormat(new j1.u_2("video/mp4")));
    }

    @Test
    public void audioSinkErrorReachesTheRendererListenerOnItsHandler() {
        Exception[] reported = {null};
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            public void onAudioSinkError(Exception error) { reported[0] = error; }
        };
        Exception error = new IllegalStateException("sink");
        // The error reaches the listener through its Handler, so the main looper must be idled
        // before the check.
        new TaggedWrapper(new s1.w0(new u4.c_2(new Handler(Looper.getMainLooper()), listener))).onAudioSinkError(error);
        ShadowLooper.idleMainLooper();
        assertSame(error, reported[0]);
    }

    @Test
    public void coordinatorInsetsListenerStoresNewInsetsAndDrawsStatusBar() {
        CoordinatorLayoutR8 layout = new CoordinatorLayoutR8(context);
        m0.i2_2 insets = new m0.i2_2(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        // m returns the very insets it got, after storing them in B, setting C and turning off
        // willNotDraw so the layout draws.
        assertSame(insets, new TaggedWrapper(layout, 0).m(layout, insets));
        assertSame(insets, layout.B);
        assertTrue(layout.C);
        assertFalse(layout.willNotDraw());
    }
}
