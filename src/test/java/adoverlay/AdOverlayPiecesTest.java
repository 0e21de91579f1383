/*
 * Robolectric tests that build a real Activity for each case and check the overlay classes by
 * their visible effects: a parcel round trip, view sizes, the activity finishing, the window
 * background and a static logging flag. Each test makes its own activity through activity(), so
 * one finishing does not affect another.
 */
package adoverlay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzcbm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import t3.k0_2;

/** The GMA ad-overlay pieces, driven as the SDK's overlay activity drives them. */
@RunWith(RobolectricTestRunner.class)
public class AdOverlayPiecesTest {

    /**
     * setup() takes the activity through create, start and resume, so its window and views exist
     * before the overlay code touches them.
     */
    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void overlayParcelIsReadBackEqualThroughItsCreator() {
        OverlayStateListener listener = new OverlayStateListener() {
            public void onVisibilityChanged(boolean isVisible) { }
            public void onStateChanged(int state) { }
        };
        AdOverlayParcel sent = new AdOverlayParcel("id", "name", "desc", "type", "pkg", "text", "https://x",
                new Intent("com.x.OPEN"), ObjectWrapper.wrap(listener).asBinder(), true);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The read position is rewound to 0 after writing; without that, createFromParcel would
        // start reading at the end of the written data.
        parcel.setDataPosition(0);
        AdOverlayParcel back = AdOverlayParcel.CREATOR.createFromParcel(parcel);
        assertEquals("id name desc type pkg text https://x", back.adId + " " + back.adName + " " + back.description
                + " " + back.adType + " " + back.packageName + " " + back.text + " " + back.url);
        assertEquals("com.x.OPEN", back.intent.getAction());
        // assertSame shows the listener, wrapped with ObjectWrapper and sent as an IBinder, comes
        // back as the same in-process object.
        assertSame(listener, back.overlayListener);
        assertTrue(back.allowBack);
    }

    @Test
    public void closeButtonClosesTheOverlayWithReasonTwo() {
        Activity activity = activity();
        h_2 overlay = new h_2(activity);
        CloseButtonLayout layout = new CloseButtonLayout(activity, new k0_2(4, 4, 4, 32), overlay);
        // Size is d plus the side paddings wide and d plus the bottom padding high (density 1 here).
        assertEquals(40, layout.closeButton.getLayoutParams().width);
        assertEquals(36, layout.closeButton.getLayoutParams().height);
        // performClick runs the click listener synchronously, so the overlay's state and the
        // activity's finishing can be asserted right away.
        layout.closeButton.performClick();
        assertEquals(2, overlay.I);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidOverlayFinishesWithReasonFourOtherTypesOpen() {
        Activity invalid = activity();
        InvalidOverlayActivity overlay = new InvalidOverlayActivity(invalid, 4);
        overlay.zzl(null);
        assertEquals(4, overlay.I);
        assertTrue(invalid.isFinishing());
        Activity valid = activity();
        new InvalidOverlayActivity(valid, 1).zzl(null);
        assertFalse(valid.isFinishing());
    }

    @Test
    public void taskRunnerShowsTheStoredBitmapAsWindowBackground() {
        Activity activity = activity();
        h_2 overlay = new h_2(activity);
        // The test sets the string "bg" on the overlay's nested objects and stores the bitmap
        // under the same string in the static map; the window background is expected to be that
        // exact bitmap.
        overlay.b = new h_2.Info();
        overlay.b.C = new h_2.Options();
        overlay.b.C.t = "bg";
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        c7.l_2.B.v.b.put("bg", bitmap);
        new AdTaskRunner(overlay).run();
        // idleMainLooper runs anything the runner queued on the main thread, which Robolectric's
        // paused looper would otherwise leave pending.
        ShadowLooper.idleMainLooper();
        assertSame(bitmap, ((BitmapDrawable) Shadows.shadowOf(activity.getWindow()).getBackgroundDrawable()).getBitmap());
    }

    @Test
    public void taskRunnerTurnsDebugLoggingOffWhenTheAdIdCheckFails() {
        // The static flag is set true first, so the assertion shows that run itself cleared it;
        // the runner is built on a bare activity here, not an overlay.
        zzcbm.debugLogging = true;
        new AdTaskRunner(activity()).run();
        assertFalse(zzcbm.debugLogging);
    }
}
