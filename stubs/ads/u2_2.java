// Stand-in for a Google Mobile Ads internal: a native ad's MediaContent; a is the media delegate,
// b the video controller.
package ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.zzbgf;

public final class u2_2 implements MediaContent {
    public final zzbgf a;
    public final VideoController b = new VideoController();

    public u2_2(zzbgf delegate) {
        this.a = delegate;
    }
}
