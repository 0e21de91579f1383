// Stand-in for androidx core's ContentInfoCompat.Compat under its release-build name: b = getClip,
// d = getFlags, e = getWrapped, h = getSource.
package m0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g_2 {
    ClipData b();

    int d();

    ContentInfo e();

    int h();
}
