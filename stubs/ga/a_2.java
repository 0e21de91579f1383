// Stand-in for Firebase's CustomThreadFactory (obfuscated ga.a_2): c = thread priority,
// d = StrictMode policy for its threads. Each thread runs its task through TaskRunnable role 10,
// which applies both first.
package ga;

import android.os.StrictMode;

import com.example.demoapplication.common.TaskRunnable;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class a_2 implements ThreadFactory {

    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    private final AtomicLong threadCount = new AtomicLong();
    private final String namePrefix;
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.namePrefix = namePrefix;
        this.c = priority;
        this.d = policy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = DEFAULT.newThread(new TaskRunnable(10, this, runnable));
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
