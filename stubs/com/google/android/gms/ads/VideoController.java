// Stand-in for Google Mobile Ads: VideoController of an ad's media. The placeholder ads carry no
// video, so no video events are ever raised. a/b are the SDK's lock and controller-binder members
// that the app's inlined SDK code uses.
package com.google.android.gms.ads;

import android.os.IInterface;

public final class VideoController {
    public final Object a = new Object();
    public IInterface b;
    VideoLifecycleCallbacks callbacks;

    /** Attaches the media's video controller binder (null when the media has no video). */
    public void b(IInterface controller) {
        synchronized (a) {
            b = controller;
        }
    }

    /** setVideoLifecycleCallbacks. */
    public void a(VideoLifecycleCallbacks callbacks) {
        synchronized (a) {
            this.callbacks = callbacks;
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
