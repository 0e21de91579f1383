package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.demoapplication.Ads.ContinueCallback;
import com.example.demoapplication.common.Marker;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import analytics.EventLogger;
import app.ui.ConsentListener;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * The app's small callbacks, one class for several, chosen by role; a and b are its two values.
 * 17 consent info updated (a = splash activity, b = its ConsentListener): show the consent form if
 * one is required, then report to the listener. 18 paid event of an interstitial (a = the ad,
 * b = its ad unit): logs the revenue. 19 / 21 storage access granted (a = business / WhatsApp
 * status tab, b = its view): hide the no-permission panel and load the statuses. 20 interstitial
 * step finished (a = activity, b = intent): start the intent.
 */
public final class f_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnPaidEventListener,
        Marker, ContinueCallback {

    public final int role;
    public final Object a;
    public final Object b;

    public f_2(int role, Object a, Object b) {
        this.role = role;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentListener listener = (ConsentListener) b;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) a, listener::onConsentUpdate);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        EventLogger.logAdRevenue(adValue, "interstitial", (String) b);
    }

    @Override
    public final void e() {
        ((View) b).findViewById(R.id.noPermission).setVisibility(View.GONE);
        if (role == 19) {
            ((app.status.StatusFragment) a).updateStatuses();
        } else {
            ((app.statusui.StatusFragment) a).updateStatuses();
        }
    }

    @Override
    public final void onFinished() {
        ((Activity) a).startActivity((Intent) b);
    }
}
