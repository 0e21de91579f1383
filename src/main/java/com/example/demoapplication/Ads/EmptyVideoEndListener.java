/*
 * Video lifecycle listener whose onVideoEnd override does nothing when playback finishes.
 */
package com.example.demoapplication.Ads;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
