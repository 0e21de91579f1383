/*
 * Interface with one callback, onDismiss, which takes no arguments and returns nothing.
 */
package adoverlay;

public interface OverlayDismissListener {
    void onDismiss();
}
