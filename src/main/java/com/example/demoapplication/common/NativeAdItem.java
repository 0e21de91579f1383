package com.example.demoapplication.common;

/**
 * Ad row with count 2; nativeAd stays null until assigned.
 */
public class NativeAdItem extends ItemCountSource {
    public k7.f_2 nativeAd;

    @Override
    public int count() {
        return 2;
    }
}
