/*
 * Callback that ad code invokes to hand control back once an interstitial flow ends.
 */
package com.example.demoapplication.Ads;

public interface ContinueCallback {
    void onFinished();
}
