/*
 * Exposes a ThreadPoolExecutor through the plain ExecutorService interface by passing every call
 * straight to it. Task execution, results, shutdown and termination state all come from that pool,
 * so one instance behaves exactly like the pool it wraps. The two static fields hold shared
 * settings: a thread count that starts at 0 and a keep-alive time.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Volatile, so a write from one thread is seen by reads from any other thread without locking.
     */
    public static volatile int threadCount = 0;
    /**
     * Ten seconds expressed in milliseconds, which is 10000.
     */
    public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10);
    public final ExecutorService delegate;

    /**
     * The parameter type requires a ThreadPoolExecutor, but the field holds it only as an
     * ExecutorService, so no pool-specific methods are reachable through this wrapper.
     */
    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(timeout, timeUnit);
    }

    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    public List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every callable in the collection has completed, then returns their futures
        // in the collection's iteration order.
        return delegate.invokeAll(collection);
    }

    public List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, timeout, timeUnit);
    }

    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one callable that completed without throwing, and cancels the ones
        // still running.
        return delegate.invokeAny(collection);
    }

    public Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, timeout, timeUnit);
    }

    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    public void shutdown() {
        delegate.shutdown();
    }

    public List shutdownNow() {
        // Returns the queued tasks that never started, as reported by the pool.
        return delegate.shutdownNow();
    }

    public Future submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    public Future submit(Callable callable) { return delegate.submit(callable); }

    public Future submit(Runnable runnable, Object obj) { return delegate.submit(runnable, obj); }

    public String toString() {
        return delegate.toString();
    }
}
