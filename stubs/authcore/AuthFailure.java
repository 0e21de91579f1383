// Stand-in for Firebase Auth's FirebaseException as the reCAPTCHA site-key lookup raises it.
package authcore;

public class AuthFailure extends Exception {
    public AuthFailure(String message) {
        super(message);
    }
}
