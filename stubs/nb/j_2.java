// Stand-in for Firebase Remote Config's ConfigMetadataClient (obfuscated nb.j_2): a = its
// SharedPreferences, which hold the settings ("fetch_timeout_in_seconds",
// "minimum_fetch_interval_in_seconds") and the last fetch time.
package nb;

import android.content.SharedPreferences;

public final class j_2 {

    public final SharedPreferences a;

    public j_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
