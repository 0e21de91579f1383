// Stand-in for a Google Mobile Ads internal: a settable future (zzd = fail it with an error).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public final class zzccf extends CompletableFuture<Object> {
    public void zzd(Throwable error) {
        completeExceptionally(error);
    }
}
