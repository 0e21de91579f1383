/*
 * List entry holding a native ad; reports count 2 unless a subclass overrides.
 */
package com.example.demoapplication.common;

public class NativeAdItem extends ItemCountSource {
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;

    @Override
    public int count() {
        return 2;
    }
}
