// Stand-in for Firebase Installations' InstallationTokenResult (obfuscated eb.a_2): a = the token.
package eb;

public final class a_2 {

    public final String a;

    public a_2(String token) {
        this.a = token;
    }
}
