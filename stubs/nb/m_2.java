// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (obfuscated nb.m_2): h = the
// FirebaseApp, l = namespace, p = retry back-off table (minutes), q = pattern of an app id (group 1
// = project number). d(delay) would open the update stream after the delay: there is no server, so
// no stream is opened and no update ever arrives. h(connection, installationId, token) sets the
// stream request's headers.
package nb;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Pattern;

public final class m_2 {

    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};
    public static final Pattern q = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");

    public final v9.h_2 h;
    public final String l;

    public m_2(v9.h_2 app, String namespace) {
        this.h = app;
        this.l = namespace;
    }

    public final synchronized void d(long delayMillis) {
        Log.d("FirebaseRemoteConfig", "No Remote Config server: the realtime update stream is not opened.");
    }

    public final void h(HttpURLConnection connection, String installationId, String token) throws IOException {
        // Sends no API key, package or certificate headers, unlike the library's realtime client.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes");
        connection.setRequestProperty("X-Accept-Response-Streaming", "true");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-Goog-Firebase-Installation-Id", installationId);
    }
}
