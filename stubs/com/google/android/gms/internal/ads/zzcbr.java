// Stand-in for a Google Mobile Ads internal: the loader of dynamically loaded SDK modules. The
// stand-in ships no such module, so every load fails with zzcbq.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzcbr {
    public static Object zzb(Context context, String className, zzcbp converter) throws zzcbq {
        throw new zzcbq("Could not load remote module " + className);
    }
}
