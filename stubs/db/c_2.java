// Stand-in for Firebase components' Provider (obfuscated db.c_2): get() = the provided value.
package db;

public interface c_2 {

    Object get();
}
