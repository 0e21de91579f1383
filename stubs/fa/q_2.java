// Stand-in for Firebase components' OptionalProvider (obfuscated fa.q_2): a = the handler waiting
// for the value, b = the provider once set (d, the empty provider, until then). The value is set
// once, by TaskRunnable role 7.
package fa;

public final class q_2 implements db.c_2 {

    public static final db.c_2 d = () -> null;

    public db.a_2 a;
    public volatile db.c_2 b = d;

    public q_2(db.a_2 handler) {
        this.a = handler;
    }

    @Override
    public Object get() {
        return b.get();
    }
}
