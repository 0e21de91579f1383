/*
 * Resets the player screen's counter LiveData to zero once an interstitial ad finishes.
 * PlayerDataObserver passes type 0 for image screens and 1 for video screens, but both branches of
 * onFinished do the same thing.
 */
package com.example.demoapplication.pages.player;

import com.example.demoapplication.Ads.ContinueCallback;

public final class AdCallback implements ContinueCallback {
    public final int type;
    public final PlayerDataObserver owner;

    public AdCallback(PlayerDataObserver observer, int type)
    {
        this.type = type;
        this.owner = observer;
    }

    @Override
    public final void onFinished()
    {
        Integer zero = 0;
        int type = this.type;
        PlayerDataObserver observer = this.owner;
        switch (type) {
            case 0:
                observer.activity.counter.setValue(zero);
                return;
            default:
                observer.activity.counter.setValue(zero);
                return;
        }

    }
}
