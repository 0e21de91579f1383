// Stand-in for pa.b_2, library builders R8 merged into one class chosen by role. The role the code
// creates: 3 = datatransport's EventInternal.Builder: x(name) transport name, u(payload) encoded
// payload, fields d event time, e uptime, b code, f metadata; d() = build(). The role number is
// not used.
package pa;

import java.util.Map;

public final class b_2 {

    public String a;
    public Integer b;
    public l6.m_2 c;
    public long d;
    public long e;
    public Map<String, String> f;

    public b_2(int role) {
    }

    public final b_2 x(String transportName) {
        if (transportName == null) throw new NullPointerException("Null transportName");
        this.a = transportName;
        return this;
    }

    public final b_2 u(l6.m_2 encodedPayload) {
        if (encodedPayload == null) throw new NullPointerException("Null encodedPayload");
        this.c = encodedPayload;
        return this;
    }

    public final l6.h_2 d() {
        // Event time and uptime are not checked and stay 0 when unset, unlike the library's
        // builder, which reports them missing.
        if (a == null || c == null || f == null) {
            throw new IllegalStateException("Missing required properties:" + (a == null ? " transportName" : "")
                    + (c == null ? " encodedPayload" : "") + (f == null ? " autoMetadata" : ""));
        }
        return new l6.h_2(a, b, c, d, e, f);
    }
}
