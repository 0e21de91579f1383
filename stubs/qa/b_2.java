// Stand-in for Crashlytics' ReportQueue (obfuscated qa.b_2): h = the datatransport transport its
// reports go through (a forced send is TaskRunnable role 12).
package qa;

public final class b_2 {

    public final l6.q_2 h;

    public b_2(l6.q_2 transport) {
        this.h = transport;
    }
}
