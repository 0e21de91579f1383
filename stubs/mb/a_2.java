// Stand-in for Firebase Remote Config's ConfigUpdateListener (obfuscated mb.a_2):
// b() = onUpdate (a new config was fetched; the app then activates it), a(error) = onError.
package mb;

public interface a_2 {

    void a(e_2 error);

    void b();
}
