// Stand-in for FirebaseRemoteConfigClientException (obfuscated mb.d_2).
package mb;

public class d_2 extends e_2 {

    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
