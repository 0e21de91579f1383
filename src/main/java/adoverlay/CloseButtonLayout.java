package adoverlay;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.d_2;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzcbn;

import c7.l_2;

import ads.u_2;
import ads.w_2;

import adoverlay.b_2;
import adoverlay.h_2;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import t3.k0_2;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener
{
    public CloseButtonLayout(Activity activity, k0_2 config, b_2 overlayCloseListener)
    {
        super(activity);
        closeListener = overlayCloseListener;
        setOnClickListener(this);
        this.closeButton = new ImageButton(activity);
        // Setting zzba names the button image; only "white" and "black" pick a custom drawable.
        final String buttonImg = (String) w_2.d.c.zza(zzbdc.zzba);

        if (TextUtils.isEmpty(buttonImg) || "default".equals(buttonImg)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            // Resources come from l_2.B.g.zze; when that is null, the default icon is used.
            final Resources resources = l_2.B.g.zze();
            if (resources == null) {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            } else {
                Drawable buttonDrawable = null;
                try {
                    if ("white".equals(buttonImg)) {
                        buttonDrawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(buttonImg)) {
                        buttonDrawable =  resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    zzcbn.zze("Close button resource not found, falling back to default.");
                }
                // Null here covers both an unknown name and a resource that could not be found.
                if (buttonDrawable == null) {
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    closeButton.setImageDrawable(buttonDrawable);
                    // CENTER keeps the custom drawable at its own size instead of scaling it to
                    // the button.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            }
        }

        // Color 0 is fully transparent, so only the icon shows.
        closeButton.setBackgroundColor(0);
        // The button shares the frame's listener, so a tap on either one reaches onClick.
        closeButton.setOnClickListener(this);
        final zzcbg adUtil= u_2.f.a;
        // Left, right and bottom padding come from a, b and c, each passed through zzx with the
        // activity; top padding is zzx of 0.
        closeButton.setPadding(zzcbg.zzx(activity,config.a),zzcbg.zzx(activity,0),zzcbg.zzx(activity,config.b),zzcbg.zzx(activity,config.c));
        closeButton.setContentDescription("Interstitial close button");
        // The button's size is d plus the side padding in width and d plus c in height. For
        // example, d=32, a=4, b=4, c=4 gives 40 by 36 before zzx.
        addView(this.closeButton,new FrameLayout.LayoutParams(zzcbg.zzx(activity,config.d+config.a+config.b),zzcbg.zzx(activity,config.d+config.c), Gravity.CENTER));

        // zzbb is the fade-in length given to setDuration in milliseconds; a value of zero or less
        // leaves the button fully visible with no animation.
        final long delay = (long) w_2.d.c.zza(zzbdc.zzbb);
        if (delay<=0) return;
        Animator.AnimatorListener animatorListener = null;

        // A d_2 listener is attached only when zzbc is true; otherwise the fade runs without one.
        if ((Boolean) w_2.d.c.zza(zzbdc.zzbc)) {
            animatorListener = new d_2(this,4);
        }
        closeButton.setAlpha(0.0f);
        closeButton.animate().alpha(1.0f).setDuration(delay).setListener(animatorListener);
    }

    @Override
    public void onClick(View view)
    {
        // With a null listener, clicks do nothing.
        if(closeListener!=null)
        {
            // Any b_2 passed to the constructor must also be an h_2, or this cast throws
            // ClassCastException.
            h_2 activity=(h_2)closeListener;
            activity.I=2;
            activity.a.finish();
        }
    }

    public final b_2 closeListener;

    public final ImageButton closeButton;
}
