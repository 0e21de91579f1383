/*
 * Callbacks for ad overlay lifecycle events: start, pause, resume, finish, close, error.
 */
package adoverlay;

public interface AdOverlayCallbacks {

    void onAdPaused();
    void onAdResumed();
    void onAdFinished();
    void onAdError(int error);
    void onAdClosed();
    void onAdStarted();

}
