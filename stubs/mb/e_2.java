// Stand-in for FirebaseRemoteConfigException (obfuscated mb.e_2).
package mb;

public class e_2 extends Exception {

    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
