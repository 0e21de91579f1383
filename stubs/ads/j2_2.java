// Stand-in for a Google Mobile Ads internal: the data of an ad request builder (b = network
// extras by adapter class name, d = test device ids).
package ads;

import android.os.Bundle;

import java.util.HashSet;

public final class j2_2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
