/*
 * Type 3 pager entry that holds a native ad, with loaded starting as false.
 */
package com.example.demoapplication.pages.player;

public class AdItem extends ListItem {
    public com.google.android.gms.ads.nativead.NativeAd ad;
    public boolean loaded = false;

    @Override
    public int getType() {
        return 3;
    }
}
