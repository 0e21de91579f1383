// Stand-in for an R8-merged library class chosen by role. Role 15 is Glide's
// GlideExecutor.UncaughtThrowableStrategy.LOG (executor.ErrorHandler.defaultLogger): an error
// thrown by a task on a Glide pool thread is written to the Android log. Role 0 (CompositeHelper's
// type 15 target) has no member in use.
package androidx.datastore.preferences.protobuf;

import android.util.Log;

import executor.ErrorHandler;

public final class i_2 implements ErrorHandler {
    public final int role;

    public i_2(int role) {
        this.role = role;
    }

    @Override
    public void onError(Throwable t) {
        if (role == 15 && t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
