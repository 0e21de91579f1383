// Stand-in for the Google Mobile Ads debug-session checker: a session is ready once it has been
// prepared (recorded in private preferences).
package config;

import android.content.Context;

public final class ConfigChecker {
    public boolean isReady(Context context, String sessionId, String sessionToken) {
        String stored = context.getSharedPreferences("ads_debug_sessions", 0).getString(sessionId, null);
        return stored != null && stored.equals(sessionToken);
    }

    public void prepare(Context context, String sessionId, String sessionToken) {
        context.getSharedPreferences("ads_debug_sessions", 0).edit().putString(sessionId, sessionToken).apply();
    }
}
