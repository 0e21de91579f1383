// Stand-in for two Firebase Remote Config lambdas R8 merged as mb.b_2, both bound to the
// FirebaseRemoteConfig: as a SuccessContinuation (fetchAndActivate: after a successful fetch,
// activate()), and as a Continuation (activate: after the fetched config has been stored as the
// active one, clear the fetched cache; true when it was stored).
package mb;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class b_2 implements SuccessContinuation, Continuation {

    private final c_2 remoteConfig;

    public b_2(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return remoteConfig.activate();
    }

    @Override
    public Object then(Task putTask) {
        if (!putTask.isSuccessful()) return false;
        // Clears the fetched cache but does not report the activated experiments to A/B testing,
        // unlike the library.
        remoteConfig.c.a();
        return true;
    }
}
