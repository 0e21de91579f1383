// Stand-in for Play Billing's BillingClient (BillingClientImpl, obfuscated z4.c_2). It talks to the
// store stand-in billing.PlayStore instead of the Play Store's billing service and calls back
// asynchronously on the main looper. Members the app's inlined billing code reads:
// a() isReady, d(listener) startConnection, b(params, listener) queryProductDetailsAsync,
// c(params, listener) queryPurchasesAsync, e() handler of the calling thread, f(result) report a
// failed launch to the purchases listener, g() result for the connection state, i(...) run a store
// call in the background with a timeout; b library version, c main-thread handler, d broadcast
// manager (d.c = receiver for purchase results), e context, f billing event logger, and the
// feature flags the connected store supports (i subscriptions, k extra buy-intent params,
// l acknowledge / pending purchases, m offer tokens, n package-name buy intents, o multi-item,
// p ProductDetails, s alternative billing).
package z4;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import billing.PlayStore;

public final class c_2 {

    private static final String TAG = "BillingClient";
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;

    public final String b = "6.2.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BroadcastManager d;
    public final Context e;
    public final EventLogger f = new EventLogger();
    public boolean i, k, l, m, n, o, p, s;
    private volatile int state = DISCONNECTED;
    private ExecutorService executor;

    public c_2(Context context, o_2 purchasesUpdatedListener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new BroadcastManager(this.e, new y_2(purchasesUpdatedListener));
    }

    public final boolean a() {
        return state == CONNECTED;
    }

    /**
     * The connection always succeeds here, once the posted task runs. BillingClient's
     * startConnection can instead finish with BILLING_UNAVAILABLE (3) when the billing service
     * can't be bound. Nothing in this stub ever calls the listener's i()
     * (onBillingServiceDisconnected), which the library calls when the service connection drops,
     * so a() stays true for the life of the client once it is connected.
     */
    public final void d(d_2 listener) {
        if (a()) {
            Log.v(TAG, "Service connection is valid. No need to re-initialize.");
            listener.f(x_2.i);
            return;
        }
        if (state == CONNECTING) {
            zzb.zzk(TAG, "Client is already in the process of connecting to billing service.");
            listener.f(x_2.a(5, "Client is already in the process of connecting to billing service."));
            return;
        }
        state = CONNECTING;
        d.register();
        Log.v(TAG, "Starting in-app billing setup.");
        c.post(() -> {
            // The store stand-in supports every feature of a current Play Store except
            // alternative billing, which the app does not enable.
            i = k = l = m = n = o = p = true;
            s = false;
            state = CONNECTED;
            listener.f(x_2.i);
        });
    }

    public final void b(r_2 params, m_2 listener) {
        if (!a()) {
            listener.h(x_2.j, new ArrayList());
            return;
        }
        if (!p) {
            listener.h(x_2.o, new ArrayList());
            return;
        }
        Future future = i(() -> {
            ArrayList details;
            h_2 result;
            try {
                details = PlayStore.productDetails(e, params.a);
                result = x_2.i;
            } catch (Exception exception) {
                zzb.zzl(TAG, "queryProductDetailsAsync got an exception", exception);
                details = new ArrayList();
                result = x_2.a(6, "An internal error occurred.");
            }
            ArrayList list = details;
            h_2 response = result;
            c.post(() -> listener.h(response, list));
            return null;
        }, 30000L, () -> listener.h(x_2.k, new ArrayList()), e());
        if (future == null) listener.h(g(), new ArrayList());
    }

    public final void c(s params, n_2 listener) {
        if (!a()) {
            listener.g(new ArrayList());
            return;
        }
        Future future = i(() -> {
            List purchases;
            try {
                purchases = PlayStore.purchases(e, params.a);
            } catch (Exception exception) {
                zzb.zzl(TAG, "queryPurchasesAsync got an exception", exception);
                purchases = new ArrayList();
            }
            List list = purchases;
            c.post(() -> listener.g(list));
            return null;
        }, 30000L, () -> listener.g(new ArrayList()), e());
        if (future == null) listener.g(new ArrayList());
    }

    public final Handler e() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    public final void f(h_2 result) {
        if (Thread.interrupted()) return;
        c.post(() -> {
            if (d.c.a != null) d.c.a.b(result, null);
        });
    }

    public final h_2 g() {
        return state == DISCONNECTED ? x_2.j : x_2.a(6, "An internal error occurred.");
    }

    public final Future i(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            synchronized (this) {
                if (executor == null) {
                    AtomicInteger count = new AtomicInteger();
                    executor = Executors.newFixedThreadPool(4, runnable -> {
                        Thread thread = new Thread(runnable, "PlayBillingLibrary-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            Future future = executor.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk(TAG, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception exception) {
            zzb.zzl(TAG, "Async task throws exception!", exception);
            return null;
        }
    }

    /** BillingBroadcastManager: c = the receiver of purchase results. */
    public static final class BroadcastManager {

        public final y_2 c;
        private final Context context;
        private boolean registered;

        BroadcastManager(Context context, y_2 receiver) {
            this.context = context;
            this.c = receiver;
        }

        synchronized void register() {
            if (registered) return;
            IntentFilter filter = new IntentFilter(PlayStore.ACTION_PURCHASES_UPDATED);
            // The results come from within the app (ProxyBillingActivity, the store stand-in).
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(c, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(c, filter);
            }
            registered = true;
        }
    }

    /** Records billing events (u4.f_2) in the log. */
    public static final class EventLogger {

        public final void x(Object event) {
            Log.v("BillingLogger", String.valueOf(event));
        }
    }
}
