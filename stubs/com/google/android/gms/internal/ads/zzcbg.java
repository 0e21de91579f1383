// Stand-in for a Google Mobile Ads internal: client utilities (zzx = dp to pixels).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class zzcbg {
    public static int zzx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
