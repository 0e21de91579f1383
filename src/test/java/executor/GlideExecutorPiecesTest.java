/*
 * Wraps a one-thread pool built with NamedThreadFactory in DelegatingExecutorService and checks
 * that thread names count up from 0 over the factory's lifetime. It also checks that a task's
 * exception is logged under GlideExecutor instead of reaching the thread's uncaught-exception
 * handler.
 */
package executor;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.*;

import threading.BaseThreadFactory;

/** Glide's executor pieces: a pool whose threads its factory names and guards. */
@RunWith(RobolectricTestRunner.class)
public class GlideExecutorPiecesTest {

    @Test
    public void poolThreadsAreNamedInOrderAndTaskFailuresGoToTheErrorHandler() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory(new BaseThreadFactory(), "source", false);
        DelegatingExecutorService pool = new DelegatingExecutorService(
                new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), factory));
        assertEquals("glide-source-thread-0", pool.submit(() -> Thread.currentThread().getName()).get());
        pool.shutdown();

        Throwable[] uncaught = {null};
        Thread failing = factory.newThread(() -> { throw new IllegalStateException("decode failed"); });
        // The factory's counter goes on after the pool's thread, so the next thread is named 1.
        assertEquals("glide-source-thread-1", failing.getName());
        failing.setUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        failing.start();
        failing.join();
        // The handler never ran, so the factory's thread caught the exception itself, and the log
        // entry carries it.
        assertNull(uncaught[0]);
        assertTrue(ShadowLog.getLogsForTag("GlideExecutor").get(0).throwable.getMessage().contains("decode failed"));
    }
}
