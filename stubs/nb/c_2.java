// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated nb.c_2): one stored config
// container (fetched, active or defaults), kept in memory. b() = get(), c(container) = put(),
// a() = clear().
package nb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {

    private d_2 container;

    public final synchronized Task<d_2> b() {
        return Tasks.forResult(container);
    }

    public final synchronized Task<d_2> c(d_2 newContainer) {
        // Kept in memory only, unlike the library, which also writes the container to a file.
        container = newContainer;
        return Tasks.forResult(newContainer);
    }

    public final synchronized void a() {
        container = null;
    }

    /** The stored container, or null. */
    public final synchronized d_2 d() {
        return container;
    }
}
