/*
 * Exercises TaskRunnable, whose first argument selects a role and whose other two are that role's
 * target and its argument, by calling run once per role and checking the effect: a datatransport
 * job finishing, a Firebase optional provider and lazy set, a thread factory, a future and a Task
 * being completed, and a forced send releasing its latch.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.*;

import android.os.Process;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** common.TaskRunnable's library roles (datatransport, Firebase components and executors, Crashlytics). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableLibraryRolesTest {

    @Test
    public void uploadJobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 6 with no third argument must finish the job without asking for a reschedule.
        new TaskRunnable(6, service, null).run();
        assertTrue(Shadows.shadowOf(service).getIsJobFinished());
        assertFalse(Shadows.shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void optionalProviderIsSetOnceAndHandsTheProviderToItsHandler() {
        List<Object> handled = new ArrayList<>();
        fa.q_2 optional = new fa.q_2(provider -> handled.add(provider.get()));
        db.c_2 provider = () -> "value";
        new TaskRunnable(7, optional, provider).run();
        assertEquals(List.of("value"), handled);
        assertEquals("value", optional.get());
        // A second set on the same optional throws IllegalStateException: it can be set only once.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(7, optional, provider).run());
    }

    @Test
    public void lazySetQueuesProvidersUntilReadThenAddsValues() {
        fa.o_2 set = new fa.o_2();
        new TaskRunnable(8, set, (db.c_2) () -> "a").run();
        // Reading the set resolves its queued provider; one added after a read still appears on
        // the next read.
        assertEquals(Set.of("a"), set.get());
        new TaskRunnable(8, set, (db.c_2) () -> "b").run();
        assertEquals(Set.of("a", "b"), set.get());
    }

    @Test
    public void customThreadFactoryAppliesPriorityAndPolicyBeforeTheTask() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        Object[] seen = new Object[2];
        Thread thread = new ga.a_2("Firebase Background", Process.THREAD_PRIORITY_BACKGROUND, policy).newThread(() -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        });
        // Names are the given prefix, " Thread #" and a counter that starts at 0.
        assertEquals("Firebase Background Thread #0", thread.getName());
        thread.start();
        thread.join();
        // Priority and policy are read inside the task, so they must be applied on the new thread
        // before the task runs.
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
    }

    @Test
    public void delegatedCallableCompletesOrFailsItsFuture() throws Exception {
        ga.g_2 done = new ga.g_2(), failed = new ga.g_2();
        // Kind 11 completes the future with the callable's result; a thrown checked exception
        // fails it instead and comes back as the ExecutionException's cause.
        new TaskRunnable(11, (java.util.concurrent.Callable<Object>) () -> 42, new g8.p4_2(done)).run();
        new TaskRunnable(11, (java.util.concurrent.Callable<Object>) () -> { throw new java.io.IOException("io"); }, new g8.p4_2(failed)).run();
        assertEquals(42, done.get());
        assertEquals("io", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
    }

    @Test
    public void forcedSendReleasesWaitersEvenWhenTheSendFails() {
        CountDownLatch sent = new CountDownLatch(1), failed = new CountDownLatch(1);
        // One send gets a full l6.q_2 and one a null one; both latches must reach 0, so waiters
        // are released even when the send fails.
        new TaskRunnable(12, new qa.b_2(new l6.q_2(new l6.j_2("cct", null, i6.c_2.DEFAULT))), sent).run();
        new TaskRunnable(12, new qa.b_2(new l6.q_2(null)), failed).run();
        assertEquals(0, sent.getCount());
        assertEquals(0, failed.getCount());
    }

    @Test
    public void callableCompletesTheTaskWithItsResultOrError() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), error = new TaskCompletionSource<>();
        new TaskRunnable(99, (jb.n_2) () -> "token", ok).run();
        IllegalStateException boom = new IllegalStateException("no network");
        // Kind 99 completes the Task with the callable's result, or with the very exception it
        // threw.
        new TaskRunnable(99, (jb.n_2) () -> { throw boom; }, error).run();
        assertEquals("token", ok.getTask().getResult());
        assertSame(boom, error.getTask().getException());
    }
}
