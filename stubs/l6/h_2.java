// Stand-in for datatransport's EventInternal (obfuscated l6.h_2): a = transport name, b = code,
// c = encoded payload, d = event time, e = uptime, f = metadata. Built by pa.b_2 (role 3).
package l6;

import java.util.Map;

public final class h_2 {

    public final String a;
    public final Integer b;
    public final m_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h_2(String transportName, Integer code, m_2 encodedPayload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.a = transportName;
        this.b = code;
        this.c = encodedPayload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }
}
