/*
 * Runs TaskRunnable with the action codes 16 and 17 on two library objects and checks the visible
 * result of each run: the preference string a queue is stored as, and the completion of a pending
 * request's task.
 */
package com.example.demoapplication.pages.player;

import static org.junit.Assert.*;

import android.content.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** pages.player.TaskRunnable's Firebase Messaging roles. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableLibraryRolesTest {

    @Test
    public void preferencesQueueIsStoredWithATrailingSeparatorPerEntry() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        z4.e_2 queue = new z4.e_2(prefs, "topic_operation_queue", ",");
        // An empty queue is still written, as an empty string, so the key is no longer absent (the
        // read's default is null).
        new TaskRunnable(queue, 16).run();
        assertEquals("", prefs.getString("topic_operation_queue", null));
        queue.e.add("S!news");
        queue.e.add("U!sports");
        // Every entry gets its own trailing separator, so two entries are stored as
        // "S!news,U!sports,".
        new TaskRunnable(queue, 16).run();
        assertEquals("S!news,U!sports,", prefs.getString("topic_operation_queue", null));
    }

    @Test
    public void bindRequestTimeoutFinishesThePendingTaskOnce() {
        jb.c0_2 request = new jb.c0_2(new Intent("com.google.firebase.MESSAGING_EVENT"));
        new TaskRunnable(request, 17).run();
        // Code 17 completes the request's task successfully with a null result.
        assertTrue(request.b.getTask().isSuccessful());
        assertNull(request.b.getTask().getResult());
        // A second run on a request that is already complete leaves the task complete and throws
        // nothing.
        new TaskRunnable(request, 17).run();
        assertTrue(request.b.getTask().isComplete());
    }
}
