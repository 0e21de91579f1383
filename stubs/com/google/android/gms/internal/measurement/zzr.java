// Stand-in for the measurement SDK's logging bridge interface zzr: zza(level, message, args,
// isError, isWarning-like flags) writes a message of the dynamite module to the app's log.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {

    void zza(int level, String message, List args, boolean first, boolean second);
}
