// Stand-in for Media3's AudioAttributes.Api29 under its release-build name:
// a = setAllowedCapturePolicy.
package j1;

import android.media.AudioAttributes;

public final class d_2 {
    private d_2() {
    }

    public static void a(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
