// Stand-in for Media3's AudioAttributes.Api32 under its release-build name:
// a = setSpatializationBehavior.
package j1;

import android.media.AudioAttributes;

public final class e_2 {
    private e_2() {
    }

    public static void a(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
