// Stand-in for a Google Mobile Ads debug-session task: offers the session for sharing through the
// share sheet (mode 4: its id, mode 5: its token).
package app.settings;

public final class ShareSessionTask implements Runnable {
    final ShareSession session;
    final int mode;

    public ShareSessionTask(ShareSession session, int mode) {
        this.session = session;
        this.mode = mode;
    }

    @Override
    public void run() {
        String text = mode == 4 ? session.sessionId : session.sessionToken;
        new ShareClickListener(session, text).onClick(null, 0);
    }
}
