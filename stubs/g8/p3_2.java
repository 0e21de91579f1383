// Stand-in for the measurement SDK's logging bridge holder (obfuscated g8.p3_2): a = the service
// host (g8.u3_2) whose logger receives the bridged messages.
package g8;

public final class p3_2 {

    public final Object a;

    public p3_2(u3_2 host) {
        this.a = host;
    }
}
