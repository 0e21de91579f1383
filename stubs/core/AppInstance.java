// Stand-in for the Google Mobile Ads service registry as the app's settings copies use it:
// utils, the app-settings config provider (zzi) and the debug-session checker.
package core;

import app.settings.RefreshableConfig;
import app.settings.Utils;

import config.ConfigChecker;

public final class AppInstance {
    public static final AppInstance INSTANCE = new AppInstance();
    public final Utils utils = new Utils();
    public final ConfigProvider configProvider = new ConfigProvider();
    public final ConfigChecker configChecker = new ConfigChecker();

    public static final class ConfigProvider {
        final RefreshableConfig config = new RefreshableConfig();

        public Object zzi() {
            return config;
        }
    }
}
