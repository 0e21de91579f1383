/*
 * Listener told of visibility changes and of integer state changes.
 */
package adoverlay;

public interface OverlayStateListener {
    void onVisibilityChanged(boolean isVisible);

    void onStateChanged(int state);
}
