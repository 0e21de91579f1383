/*
 * Creates threads through a delegate factory and names each one by a shared pattern. Every
 * runnable is wrapped in a j_2 built with this factory before the delegate sees it, so the
 * wrapper, not the raw runnable, runs on the new thread. Names follow "glide-<prefix>-thread-<n>",
 * where n counts from 0 separately for each factory instance.
 */
package executor;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threading.BaseThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final AtomicInteger threadCounter;
    public final ErrorHandler errorHandler;
    public final boolean preventNetworkOperations;

    public NamedThreadFactory(BaseThreadFactory factory, String namePrefix, boolean preventNetworkOperations) {
        threadCounter = new AtomicInteger();
        delegate = factory;
        this.namePrefix = namePrefix;
        errorHandler = ErrorHandler.defaultLogger;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        j_2 r = new j_2(18, this, runnable);
        Thread thread = delegate.newThread(r);
        // getAndIncrement keeps the numbers unique even when threads are created concurrently; for
        // example, prefix "source" yields "glide-source-thread-0", then "-1", and so on.
        thread.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
        return thread;
    }
}
