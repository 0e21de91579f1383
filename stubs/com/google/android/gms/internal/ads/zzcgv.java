// Stand-in for a Google Mobile Ads internal: the ad web view of an overlay (zzX = the page has
// finished loading, so the view is shown).
package com.google.android.gms.internal.ads;

import android.view.View;

public final class zzcgv {
    public final View view;

    public zzcgv(View view) {
        this.view = view;
    }

    public void zzX() {
        view.setVisibility(View.VISIBLE);
    }
}
