/*
 * Runs one of four unrelated steps, picked by role at construction, with a and b holding that
 * role's two inputs. The pool-thread role wraps another Runnable in a network-ban policy and
 * routes its failures to the factory's error handler. The delete role works on a shared
 * StatusDataStore list and sends every store change back through the given handler.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import adoverlay.AdTaskRunner;
import adoverlay.h_2;

import app.utils.AppUtils;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.StatusDataStore;

import executor.NamedThreadFactory;

import java.util.ArrayList;

import media.MediaItem;

/**
 * Several small runnables in one class, chosen by role.
 * 13: the purchase acknowledgement of billing client a timed out; tells BillingManager b.
 * 18: body of a pool thread made by NamedThreadFactory a: runs b, handing failures to the
 * factory's error handler.
 * 19: deletes the selected items of saved list a, then tells handler b.
 * 21: shows drawable b as the window background of the ad overlay run by a.
 */
public final class j_2 implements Runnable {
    /**
     * These inputs are untyped and each role casts them, so a mismatched pair throws
     * ClassCastException only when run.
     */
    public final Object a;
    public final Object b;
    public final int role;

    public j_2(Object a, Object b, int role) {
        this.a = a;
        this.b = b;
        this.role = role;
    }

    /**
     * Same as the other constructor, with the role passed first.
     */
    public j_2(int role, Object a, Object b) {
        this(a, b, role);
    }

    @Override
    public final void run() {
        switch (this.role) {
            case 13: {
                z4.c_2 client = (z4.c_2) this.a;
                client.f.x(u4.f_2.V(24, 3, z4.x_2.k));
                ((BillingManager) this.b).c(z4.x_2.k);
                return;
            }
            case 18: {
                NamedThreadFactory factory = (NamedThreadFactory) this.a;
                // The policy is installed on the current pool thread before the task runs. Any
                // network access in the task then ends the process instead of only being logged.
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.b).run();
                } catch (Throwable t) {
                    factory.errorHandler.onError(t);
                }
                return;
            }
            case 19: {
                String name = (String) this.a;
                Handler handler = (Handler) this.b;
                // Iterates a copy because the posted deletions change the live list while this
                // loop may still be running.
                for (MediaItem item : new ArrayList<>(StatusDataStore.getInstance().getList(name))) {
                    // An item stays in the list unless its delete returned TRUE, so a failed
                    // delete leaves the item in place.
                    if (!item.isSelected || !Boolean.TRUE.equals(AppUtils.deleteMediaFile(item))) {
                        continue;
                    }
                    // The store and its listeners live on the main thread.
                    handler.post(() -> StatusDataStore.getInstance().deleteItem(name, item));
                }
                // This message goes through the same handler after all the posts, so it is handled
                // after every queued deletion.
                Message message = new Message();
                message.what = 1;
                message.obj = name;
                handler.sendMessage(message);
                return;
            }
            // Role 21 and every other unlisted role land here.
            default: {
                h_2 overlay = (h_2) ((AdTaskRunner) this.a).payload;
                ((Activity) overlay.a).getWindow().setBackgroundDrawable((Drawable) this.b);
            }
        }
    }
}
