// Stand-in for a Google Mobile Ads internal: the SDK's background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzcbc {
    public static final ExecutorService zza = Executors.newCachedThreadPool();
    public static final ExecutorService zzb = Executors.newSingleThreadExecutor();
}
