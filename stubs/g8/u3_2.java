// Stand-in for the measurement SDK's service host (obfuscated g8.u3_2): w = its logger;
// g(component) checks that a component has been created before it is used.
package g8;

public final class u3_2 {

    public final z2_2 w = new z2_2();

    public static void g(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
