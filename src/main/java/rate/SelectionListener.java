/*
 * One object serves several unrelated callback interfaces. Each method casts target to the owner
 * type its role implies, so a listener must be built with the target that matches the interface it
 * is registered for, or the cast throws ClassCastException.
 */
package rate;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import access.AccessChecker;

import app.ui.ConsentListener;

import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.MainActivity;
import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Merged listener; role picks the owner and the callback in use:
 * 0 RateActivity, end of the Play review flow;
 * 3 selection.SelectionController, kept as the selection view's listener;
 * 21 ConsentListener, consent update failure;
 * 22 NativeAdLoader, a loaded native ad joins the queue;
 * 24 MainActivity, result of the status-folder picker;
 * 26 CountrySelectDialog and 27 SendmsgActivity, the country dialog's callbacks (read through target);
 * 28 SettingsFragment, return from the notification settings.
 */
public final class SelectionListener implements OnCompleteListener, ActivityResultCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, NativeAd.OnNativeAdLoadedListener {
    public final Object target;
    public final int role;

    public SelectionListener(Object target, int role) {
        this.target = target;
        this.role = role;
    }

    @Override
    public final void onComplete(Task task) {
        // Role 0: the review flow has ended, whether or not the review card was shown.
        Log.i(((RateActivity) target).tag, "showReviewer: complete " + task.isSuccessful());
    }

    @Override
    public final void onActivityResult(Object result) {
        if (role != 24) {
            // Role 28: the switches are brought in step with the permission in onResume.
            return;
        }
        MainActivity activity = (MainActivity) target;
        // The picker's result is cast to a Uri; a null Uri skips the grant and ends in the failure
        // toast.
        Uri uri = (Uri) result;
        if (uri != null) {
            // Keeps the read grant on the picked tree across restarts.
            activity.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Success needs both a picked Uri and AccessChecker confirming access afterwards. A folder
        // that was picked but does not give access still ends in the permission_failed toast.
        if (uri != null && AccessChecker.hasAccess(activity)) {
            if (activity.permissionCallback != null) {
                activity.permissionCallback.onAccessGranted();
                // The pending callback runs once and is then cleared, so a later picker result
                // cannot fire it again.
                activity.permissionCallback = null;
            }
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.permission_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentListener) target).onConsentUpdate(formError);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((NativeAdLoader) target).adQueue.offer(nativeAd);
    }
}
