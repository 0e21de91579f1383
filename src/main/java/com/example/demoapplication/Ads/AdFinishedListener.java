/*
 * Single callback that the ad code runs once an ad flow is over.
 */
package com.example.demoapplication.Ads;

public interface AdFinishedListener {
    void onFinished();
}
