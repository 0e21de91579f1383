// Stand-in for Firebase Remote Config's ConfigRealtimeHandler (obfuscated nb.k_2): a = the
// registered ConfigUpdateListeners, b = the realtime client that streams updates to them.
package nb;

import java.util.LinkedHashSet;
import java.util.Set;

public final class k_2 {

    public final Set<mb.a_2> a = new LinkedHashSet<>();
    public final m_2 b;

    public k_2(m_2 realtimeClient) {
        this.b = realtimeClient;
    }
}
