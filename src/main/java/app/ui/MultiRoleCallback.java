/*
 * Implements four callback interfaces in one object, and which callback fires depends on where the
 * instance is registered. owner and data are cast to fit that callback. Only onAccessGranted reads
 * role; the other three callbacks ignore it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.demoapplication.Ads.ContinueCallback;
import com.example.demoapplication.common.StorageAccessCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import analytics.EventLogger;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * The app's small callbacks, one class for several, chosen by role; owner and data are its two values.
 * 17 consent info updated (owner = splash activity, data = its ConsentListener): show the consent form if
 * one is required, then report to the listener. 18 paid event of an interstitial (owner = the ad,
 * data = its ad unit): logs the revenue. 19 / 21 storage access granted (owner = business / WhatsApp
 * status tab, data = its view): hide the no-permission panel and load the statuses. 20 interstitial
 * step finished (owner = activity, data = intent): start the intent.
 */
public final class MultiRoleCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnPaidEventListener,
        StorageAccessCallback, ContinueCallback {

    public final int role;
    public final Object owner;
    public final Object data;

    public MultiRoleCallback(int role, Object owner, Object data) {
        this.role = role;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The listener is called after the form step whether or not a form was shown. It receives
        // the form error, or null when there is none.
        ConsentListener listener = (ConsentListener) data;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) owner, listener::onConsentUpdate);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Always tagged as an interstitial; the ad unit name comes from data.
        EventLogger.logAdRevenue(adValue, "interstitial", (String) data);
    }

    @Override
    public final void onAccessGranted() {
        ((View) data).findViewById(R.id.noPermission).setVisibility(View.GONE);
        // Role 19 casts owner to the app.status fragment class; every other role casts it to the
        // app.statusui class.
        if (role == 19) {
            ((app.status.StatusFragment) owner).updateStatuses();
        } else {
            ((app.statusui.StatusFragment) owner).updateStatuses();
        }
    }

    @Override
    public final void onFinished() {
        ((Activity) owner).startActivity((Intent) data);
    }
}
