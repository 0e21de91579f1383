// Stand-in for a Google Mobile Ads internal: one SDK flag with its default value. No server sends
// flag values to the stand-in, so a flag always reads its default.
package com.google.android.gms.internal.ads;

public final class zzbcu {
    public final String name;
    final Object defaultValue;

    public zzbcu(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value. */
    public Object zze() {
        return defaultValue;
    }
}
