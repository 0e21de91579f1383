// Stand-in for a Google Mobile Ads internal: the mediation adapter creator interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Declares no methods here, whereas the SDK's creator interface declares its adapter calls.
 */
public interface zzbpr extends IInterface {
}
