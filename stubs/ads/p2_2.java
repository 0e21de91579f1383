// Stand-in for a Google Mobile Ads internal: the initialization-complete listener that the
// settings manager (h1_2) calls back; it completes the initialization state q2_2.
package ads;

import java.util.List;

public final class p2_2 {
    final q2_2 state;

    public p2_2(q2_2 state) {
        this.state = state;
    }

    /** Called with the adapter statuses once initialization has finished. */
    public void zzb(List<Object> adapterStatuses) {
        state.complete();
    }
}
