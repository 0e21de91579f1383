package com.example.demoapplication.pages.player;

/**
 * Reports type 4, so checks comparing getType() with 3 do not match it. The variant argument is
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
