/*
 * Each instance pairs a type code with two untyped slots, and run() casts payload and argument to
 * whatever that case expects, so a wrong pairing fails with ClassCastException. The cases store
 * freshly scanned status and saved-media lists in StatusDataStore, clear a saved list's selection,
 * and mark an item saved and refresh its row. Others finish tasks and futures from computed
 * results, prepare the current thread before running work, register providers, force a transport
 * send and finish a scheduled job.
 */
package com.example.demoapplication.common;

import android.app.job.JobParameters;
import android.content.Intent;
import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Button;

import media.MediaItem;
import app.saved.SavedMediaFragment;
import app.statusui.StatusFragment;

import com.example.demoapplication.pages.hint.GuideActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import g8.p4_2;
import g8.t4_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of several small tasks, chosen by type, on the given payload and argument.
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object payload;
    public final Object argument;

    public TaskRunnable(int type, Object payload, Object argument) {
        this.type = type;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Codes with no case of their own, such as 9 or anything above 13, run the default branch.
        switch (type) {
            default:
                jb.n_2 resultSource = (jb.n_2) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // The result, or any exception from computing it, completes the
                    // TaskCompletionSource, so its Task finishes either way.
                    taskCompletionSource.setResult(resultSource.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                app.status.StatusFragment statusFragment = (app.status.StatusFragment) payload;
                Map<String, ArrayList> businessMedia = (Map<String, ArrayList>) argument;
                // Cleared before the checks so a new business status scan may start even when
                // these results are dropped.
                statusFragment.updating.set(false);
                // Lists are stored only when lastDataName is empty and isPaused is false.
                // Otherwise "updateBStatusFinished" is posted. Both "video" and "image" entries
                // must be present, or get() returns null and this throws.
                if (Objects.equals(statusFragment.lastDataName, "") && !statusFragment.isPaused) {
                    statusFragment.firstLaunch = false;
                    StatusDataStore.getInstance().putList("bStatusVideo", businessMedia.get("video"));
                    StatusDataStore.getInstance().putList("bStatusImage", businessMedia.get("image"));
                    // The first-time prompt logs status_no only when both lists are empty; 0
                    // videos and 2 images logs status_yes. It then stores status_yes_no so the
                    // event is not logged again.
                    if (statusFragment.showYesNoPrompt) {
                        if (businessMedia.get("video").size() == 0 && businessMedia.get("image").size() == 0) {
                            analytics.EventLogger.logEvent(null, "status_no");
                        } else {
                            analytics.EventLogger.logEvent(null, "status_yes");
                        }
                        statusFragment.prefs.putBooleanPref("status_yes_no", true);
                        statusFragment.showYesNoPrompt = false;
                        return;
                    }
                    return;
                }
                // Reached when lastDataName is non-empty or the fragment is paused; the scanned
                // lists are discarded and only this event is posted.
                org.greenrobot.eventbus.EventBus.getDefault().post(new StringHolder("updateBStatusFinished"));
                return;
            case 5:
                StatusFragment statusFragment2 = (StatusFragment) payload;
                Map<String, ArrayList> statusMedia = (Map<String, ArrayList>) argument;
                statusFragment2.updateInProgress.set(false);
                // Same flow as case 1 for the regular status lists, with statusVideo and
                // statusImage as keys. updateRequested is cleared only when the lists are stored,
                // and the map must hold both video and image.
                if (Objects.equals(statusFragment2.currentSelection, "") && !statusFragment2.isPaused) {
                    statusFragment2.updateRequested = false;
                    StatusDataStore.getInstance().putList("statusVideo", statusMedia.get("video"));
                    StatusDataStore.getInstance().putList("statusImage", statusMedia.get("image"));
                    if (statusFragment2.showStatusPrompt) {
                        if (statusMedia.get("video").size() == 0 && statusMedia.get("image").size() == 0) {
                            analytics.EventLogger.logEvent(null, "status_no");
                        } else {
                            analytics.EventLogger.logEvent(null, "status_yes");
                        }
                        statusFragment2.settings.putBooleanPref("status_yes_no", true);
                        statusFragment2.showStatusPrompt = false;
                        return;
                    }
                    return;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new StringHolder("updateStatusFinished"));
                return;
            case 6:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) payload;
                JobParameters jobParameters = (JobParameters) argument;
                // false tells the scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 7:
                fa.q_2 optionalProvider = (fa.q_2) payload;
                db.c_2 provider = (db.c_2) argument;
                // The state check runs before the lock. Under the lock the held handler is taken,
                // cleared and replaced by the provider, and f is called on it only after the lock
                // is released.
                if (optionalProvider.b != fa.q_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                db.a_2 handler;
                synchronized (optionalProvider) {
                    handler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                handler.f(provider);
                return;
            case 8:
                fa.o_2 list = (fa.o_2) payload;
                db.c_2 newProvider = (db.c_2) argument;
                synchronized (list) {
                    // While b is null, the provider itself is queued in a; afterwards get() is
                    // called at once and its value is added to b.
                    if (list.b == null) {
                        list.a.add(newProvider);
                        return;
                    } else {
                        list.b.add(newProvider.get());
                        return;
                    }
                }
            case 10:
                ga.a_2 threadFactory = (ga.a_2) payload;
                Runnable target = (Runnable) argument;
                // Priority and StrictMode policy are applied to the current thread before target
                // runs, so they hold for the target's work. A null policy leaves the thread's
                // policy unchanged.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                target.run();
                return;
            case 11:
                Callable callable = (Callable) payload;
                p4_2 futureHolder = (p4_2) argument;
                try {
                    // A value from the callable goes to h, and an exception to i, on
                    // futureHolder.b.
                    Object result = callable.call();
                    ((ga.g_2) futureHolder.b).h(result);
                    return;
                } catch (Exception e) {
                    ((ga.g_2) futureHolder.b).i(e);
                    return;
                }
            case 12:
                qa.b_2 sender = (qa.b_2) payload;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    l6.q_2 transport = sender.h;
                    i6.c_2 priority = i6.c_2.HIGHEST;
                    // transport is declared as l6.q_2, so this test fails only when it is null,
                    // which leads to the warning branch; level 5 is Log.WARN.
                    if (transport instanceof l6.q_2) {
                        l6.j_2 request = transport.a.c(priority);
                        l6.s.a().d.a(request, 1);
                    } else {
                        String tag = a8.a_2.B("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reached after success, any failure or a type mismatch, so waiters are
                // released.
                latch.countDown();
                return;
            case 0:
                GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) payload;
                ContentItem contentItem = (ContentItem) argument;
                // The flag is set on the shared media object. The row is then found by indexOf,
                // which uses equals on the adapter's current items, so a row that has moved is
                // still refreshed.
                contentItem.media.isSaved = true;
                MediaListAdapter mediaListAdapter = gridItemViewHolder.adapter;
                int position = mediaListAdapter.items.indexOf(contentItem);
                mediaListAdapter.notifyItemChanged(position);
                return;
            case 3:
                SavedMediaFragment savedMediaFragment = (SavedMediaFragment) payload;
                String key = (String) argument;
                // Keys containing savedImage pick the image adapter and all others, such as
                // savedVideo, the video adapter.
                MediaListAdapter adapter = key.contains("savedImage") ? savedMediaFragment.imageAdapter : savedMediaFragment.videoAdapter;
                ArrayList items = StatusDataStore.getInstance().getList(key);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The flags are cleared on the calling thread, while the adapter update is posted
                // to the main looper because views may only change there.
                for (int i = 0; i < items.size(); i++) {
                    ((MediaItem) items.get(i)).selectMode = false;
                    ((MediaItem) items.get(i)).setChecked(false);
                }
                // Fails before posting if the chosen adapter is null.
                Objects.requireNonNull(adapter);
                mainHandler.post(new com.example.demoapplication.pages.player.TaskRunnable(adapter, 3));
                return;
            case 4:
                SavedMediaFragment savedMediaFragment2 = (SavedMediaFragment) payload;
                Map<String, ArrayList> savedMedia = (Map<String, ArrayList>) argument;
                // Cleared first so loading can start again whatever happens to these results.
                savedMediaFragment2.loading.set(false);
                // With a selection present or paused set, the stored lists stay untouched and
                // pendingRefresh marks that a later reload is needed.
                if (Objects.equals(savedMediaFragment2.selectedItem, "") && !savedMediaFragment2.paused.get()) {
                    StatusDataStore.getInstance().putList("savedVideo", savedMedia.get("video"));
                    StatusDataStore.getInstance().putList("savedImage", savedMedia.get("image"));
                    return;
                } else {
                    savedMediaFragment2.pendingRefresh = true;
                    return;
                }
            case 2:
                GuideActivity guideActivity = (GuideActivity) payload;
                Button button = (Button) argument;
                guideActivity.updateButton(button);
                return;
            case 13:
                Intent intent = (Intent) argument;
                // Only the argument is used; the payload is ignored here.
                t4_2.a(intent);
                return;
        }
    }
}
