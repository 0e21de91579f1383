package com.example.demoapplication.Ads;

import v6.w_2;

/**
 * No-op listener attached by populateNativeAdView; video end is ignored.
 */
public final class EmptyVideoEndCallback extends w_2 {
    @Override
    public final void onVideoEnd() {
    }
}
