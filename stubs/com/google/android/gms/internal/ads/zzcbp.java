// Stand-in for a Google Mobile Ads internal: turns a module's binder into its interface.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public interface zzcbp {
    Object zza(IBinder binder);
}
