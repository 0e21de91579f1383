// Stand-in for a Google Mobile Ads internal: a config value (JSON) handed to a config wrapper.
package com.google.android.gms.internal.ads;

public final class zzdtu {
    public final String json;

    public zzdtu(String json) {
        this.json = json;
    }
}
