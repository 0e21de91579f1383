// Stand-in for the measurement SDK's string lookup interface: zza(key) -> value or null.
package support;

public interface ValueLookup {
    String zza(String key);
}
