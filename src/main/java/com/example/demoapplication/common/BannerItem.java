/*
 * A native ad list entry that reports count 3 instead of 2.
 */
package com.example.demoapplication.common;

final public class BannerItem extends NativeAdItem {
    @Override
    public final int count() {
        return 3;
    }
}
