/*
 * Gives the ad code a ContinueCallback to call when it finishes; onFinished runs nothing for any
 * role.
 */
package playback;

import com.example.demoapplication.Ads.ContinueCallback;

/**
 * Merged callback; role 19 continues the player after its entry interstitial, where nothing is
 * left to do because the pages are already on screen.
 */
public final class PlayerContinueCallback implements ContinueCallback {
    public final int role;

    public PlayerContinueCallback(int role) {
        this.role = role;
    }

    @Override
    public final void onFinished() {
    }
}
