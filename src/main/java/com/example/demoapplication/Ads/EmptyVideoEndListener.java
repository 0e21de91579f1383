package com.example.demoapplication.Ads;

import v6.w_2;

/**
 * No-op listener; the video-end event is ignored.
 */
public final class EmptyVideoEndListener extends w_2 {
    @Override
    public final void onVideoEnd() {
    }
}
