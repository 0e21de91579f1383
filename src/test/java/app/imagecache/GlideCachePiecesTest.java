/*
 * Runs the cache classes under Robolectric with the application context, calling put and get as
 * Glide's engine does and checking evictions, pooling, the disk location and memory scaling from
 * outside. SizedResource is a Resource whose size is set in the constructor and which records
 * whether recycle was called, so evictions can be observed.
 */
package app.imagecache;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import metrics.ScreenDimensions;
import pool.Poolable;
import text.ResourceOwner;

/** Glide's memory and disk cache pieces, called as Glide's engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class GlideCachePiecesTest {
    final Context context = RuntimeEnvironment.getApplication();

    static final class SizedResource implements Resource<Object> {
        final int size;
        boolean recycled;

        SizedResource(int size) { this.size = size; }
        public Class<Object> getResourceClass() { return Object.class; }
        public Object get() { return this; }
        public int getSize() { return size; }
        public void recycle() { recycled = true; }
    }

    @Test
    public void memoryCacheEvictsTheLeastRecentResourceToItsListener() {
        LruResourceCache cache = new LruResourceCache(10);
        cache.owner = new ResourceOwner();
        // Capacity 10 with three resources of size 4: after a and b the cache holds 8. Reading a
        // makes b the least recent, so adding c (12 over 10) evicts b and leaves 8.
        SizedResource a = new SizedResource(4), b = new SizedResource(4), c = new SizedResource(4);
        cache.put("a", a);
        cache.put("b", b);
        assertSame(a, cache.get("a"));
        cache.put("c", c);
        assertNull(cache.get("b"));
        assertEquals(8, cache.getCurrentSize());
        // The evicted resource shows as recycled only after the main looper has run, so pending
        // posts are drained first.
        ShadowLooper.idleMainLooper();
        assertTrue(b.recycled);
        assertFalse(a.recycled || c.recycled);
    }

    @Test
    public void modelCacheHoldsFiveHundredKeysAndReturnsEvictedOnesToTheirPool() {
        LruResourceCache cache = new LruResourceCache(new ScreenDimensions(context.getResources().getDisplayMetrics(), 19));
        Poolable first = new Poolable();
        cache.put(first, "url-0");
        // One key plus 500 more makes 501 puts; first is the oldest, so it is evicted and ends up
        // as the last entry of Poolable.pool.
        for (int i = 1; i <= 500; i++) cache.put(new Poolable(), "url-" + i);
        assertNull(cache.get(first));
        assertSame(first, Poolable.pool.peekLast());
    }

    @Test
    public void internalDiskCacheLivesInImageManagerDirUnderCacheDir() throws Exception {
        disk.DiskCache diskCache = new InternalCacheFactory(context).createDiskCache();
        ObjectKey key = new ObjectKey("thumb");
        // The writer fills the file it is handed and returns false if writing fails.
        diskCache.put(key, file -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("jpeg".getBytes());
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        // get returns the stored file itself, so its parent directory and its bytes can be checked
        // directly.
        File stored = diskCache.get(key);
        assertEquals(new File(context.getCacheDir(), "image_manager_disk_cache"), stored.getParentFile());
        assertEquals("jpeg", new String(Files.readAllBytes(stored.toPath())));
    }

    @Test
    public void memorySizeCalculatorKeepsNoBitmapPoolScreensOnLowRamDevices() {
        // On the default Robolectric device the factor is 1. A new calculator is built after the
        // low-RAM flag is set because the factor is read at construction, and it then drops to 0.
        assertEquals(1f, new MemorySizeCalculator(context).scaleFactor, 0f);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setIsLowRamDevice(true);
        assertEquals(0f, new MemorySizeCalculator(context).scaleFactor, 0f);
    }
}
