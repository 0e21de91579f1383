// Stand-in for the Google Mobile Ads app-settings config: refresh() asks for fresh settings. With
// no server the stand-in only records when a refresh was asked.
package app.settings;

public final class RefreshableConfig {
    public long lastRefreshMillis;

    public void refresh(boolean force) {
        // The force flag is ignored.
        lastRefreshMillis = System.currentTimeMillis();
    }
}
