/*
 * Mutable flag object, false until an ad request has filled.
 */
package listeners;

/**
 * Whether an ad's last request filled; AdLoadRetryCallback type 0 keeps it up to date.
 */
public class AdLoadState {
    public boolean loaded = false;
}
