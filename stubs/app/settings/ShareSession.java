// Stand-in for a Google Mobile Ads debug (ad inspector) session: its id, token and context.
package app.settings;

import android.content.Context;

public final class ShareSession {
    public final Context context;
    public final String sessionId;
    public final String sessionToken;

    public ShareSession(Context context, String sessionId, String sessionToken) {
        this.context = context;
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
    }
}
