// Stand-in for a Google Mobile Ads internal: the SDK's executor interface.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zzgbl extends Executor {
}
