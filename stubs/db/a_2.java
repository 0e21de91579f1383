// Stand-in for Firebase components' Deferred.DeferredHandler (obfuscated db.a_2): f(provider) is
// called once the deferred value's provider is available.
package db;

public interface a_2 {

    void f(c_2 provider);
}
