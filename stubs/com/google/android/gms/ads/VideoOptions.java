// Stand-in for Google Mobile Ads: VideoOptions, built from its builder (the merged s1.j_2).
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean customControlsRequested;
    public final boolean startMuted;

    public VideoOptions(s1.j_2 builder) {
        customControlsRequested = builder.a;
        startMuted = builder.b;
    }
}
