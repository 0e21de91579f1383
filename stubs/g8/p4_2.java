// Stand-in for g8.p4_2, the completer Firebase's DelegatingScheduledExecutorService hands a
// delegated callable (TaskRunnable role 11): b = the future (ga.g_2) to complete.
package g8;

public final class p4_2 {

    public final Object b;

    public p4_2(ga.g_2 future) {
        this.b = future;
    }
}
