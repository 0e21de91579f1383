// Stand-in for a Google Mobile Ads internal: wraps a config value for injection.
package wrapper;

import com.google.android.gms.internal.ads.zzdtu;

public final class ConfigWrapper {
    public final zzdtu config;

    public ConfigWrapper(zzdtu config) {
        this.config = config;
    }
}
