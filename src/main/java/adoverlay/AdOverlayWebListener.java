/*
 * When zza is called, it reads the overlay's c view and, if that is not null, calls zzX on it; all
 * four arguments are ignored.
 */
package adoverlay;

import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcig;

import adoverlay.h_2;

public final class AdOverlayWebListener implements zzcig
{
    public AdOverlayWebListener(h_2 baseAdOverlayActivity)
    {
        this.overlay=baseAdOverlayActivity;
    }

    @Override
    public final void zza(boolean success, int code, String message, String detail)
    {
        zzcgv webView = overlay.c;
        if (webView!=null) webView.zzX();
    }

    public final h_2 overlay;

}
