// Stand-in for User Messaging Platform's ConsentInformation. The consent status is kept in private
// preferences like the SDK keeps it; an update finds that consent is not required (no regulated
// region, no network) and reports success asynchronously on the main looper. Ads may be requested
// once the status is known.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzl implements ConsentInformation {
    static final int UNKNOWN = 0, NOT_REQUIRED = 1;
    final SharedPreferences prefs;

    zzl(Context context) {
        prefs = context.getSharedPreferences("ump_consent_info", 0);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // The activity and params are ignored, and onFailure is never called in this stub, unlike
        // User Messaging Platform, which calls it when the update fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putInt("consent_status", NOT_REQUIRED).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    @Override
    public boolean canRequestAds() {
        return prefs.getInt("consent_status", UNKNOWN) != UNKNOWN;
    }
}
