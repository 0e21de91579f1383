// Stand-in for jb.s, a class R8 merged from several libraries' builders. The role the code uses:
// datatransport's ClientMetrics.Builder: a = app namespace, b = time window, c = per-source
// metrics (a list), d = global metrics.
package jb;

import java.util.ArrayList;

public final class s {

    public Object a = "";
    public Object b;
    public Object c = new ArrayList();
    public Object d;
}
