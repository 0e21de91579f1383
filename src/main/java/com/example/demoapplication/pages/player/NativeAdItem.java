package com.example.demoapplication.pages.player;

/**
 * Reports type 4, the ad page with the bottom layout; it is still an AdItem. The variant argument is
 * ignored.
 */
public final class NativeAdItem extends AdItem {

    public NativeAdItem(int variant) {
    }

    @Override
    public final int getType() {
        return 4;
    }
}
