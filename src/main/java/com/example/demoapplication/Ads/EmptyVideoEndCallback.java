/*
 * Video lifecycle listener with a no-op onVideoEnd, attached to native ads that report video
 * content.
 */
package com.example.demoapplication.Ads;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
