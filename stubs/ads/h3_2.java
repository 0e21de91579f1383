// Stand-in for a Google Mobile Ads internal: the video options parcel sent with native-ad options.
package ads;

import com.google.android.gms.ads.VideoOptions;

public final class h3_2 {
    public final boolean startMuted;
    public final boolean customControlsRequested;

    public h3_2(VideoOptions options) {
        startMuted = options.startMuted;
        customControlsRequested = options.customControlsRequested;
    }
}
