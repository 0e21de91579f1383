// Stand-in for a Google Mobile Ads internal: runs the SDK initialization on an executor
// (role 0: background pool, role 1: serial executor; both do the same, so the role is not kept).
package ads;

import android.content.Context;

public final class o2_2 implements Runnable {
    final q2_2 state;
    final Context context;

    public o2_2(q2_2 state, Context context, int role) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        state.f(context);
    }
}
