// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (obfuscated jb.c0_2):
// a = the intent to deliver, b = completes once it is handled (or timed out, player TaskRunnable's
// default role).
package jb;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c0_2 {

    public final Intent a;
    public final TaskCompletionSource b = new TaskCompletionSource();

    public c0_2(Intent intent) {
        this.a = intent;
    }
}
