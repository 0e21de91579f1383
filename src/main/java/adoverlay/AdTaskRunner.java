/*
 * Runs one of two jobs, chosen at construction by taskType, with payload holding that job's input.
 * With a Context (type 1) it reads a flag from b_2.b, passes it to zzcbm.zzj and logs it. With an
 * h_2 overlay (type 0) it looks up a Bitmap keyed by overlay.b.C.t and may blur it with
 * RenderScript. It then posts a drawable of the result through r0_2.k.
 */
package adoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.internal.ads.zzcbm;
import com.google.android.gms.internal.ads.zzcbn;

import a7.b_2;

import c7.l_2;

import adoverlay.h_2;

import app.settings.n_2;
import app.settings.r0_2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;
import java.util.Map;

public final class AdTaskRunner extends n_2
{
    public AdTaskRunner(h_2 overlay)
    {
        super();

        // Any taskType other than 1 falls to the bitmap branch in zza.
        this.taskType =0;

        this.payload=overlay;
    }

    public AdTaskRunner(Context cont)
    {
        super();

        this.taskType=1;

        this.payload=cont;

    }

    @Override
    public void zza()
    {
        switch(taskType)
        {
            case 1:

                // Stays false when the check throws, so false is what gets passed on and logged.
                boolean ok=false;

                try
                {
                    ok=b_2.b((Context)payload);
                }catch(IOException | IllegalStateException | GooglePlayServicesNotAvailableException e){
                    zzcbn.zzh("Fail to get isAdIdFakeForDebugLogging", e);
                }

                zzcbm.zzj(ok);

                zzcbn.zzj("Update ad debug logging enablement as " + ok);

                return;


            // index 0
            default:
                h_2 overlay = (h_2) payload;

                // The lookup gives null when no bitmap is stored under this key, and then nothing
                // is posted.
                Bitmap bmp = (Bitmap) ((Map) l_2.B.v.b).get(overlay.b.C.t);

                if(bmp!=null)
                {
                    BitmapDrawable drawable;

                    Context context=overlay.a;

                    // Blur runs only when d is set and e is within 1..25, the radius range
                    // ScriptIntrinsicBlur.setRadius accepts (above 0, at most 25). For example,
                    // e=30 or e=0 skips the blur and shows the bitmap as it is.
                    if(overlay.b.C.d && overlay.b.C.e>0 && overlay.b.C.e<=25)
                    {
                        try{
                            Bitmap src=Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false);

                            Bitmap dest=Bitmap.createBitmap(src);

                            RenderScript rs = RenderScript.create(context);

                            // U8_4 is the four-channel 8-bit element that matches ARGB_8888
                            // bitmaps.
                            ScriptIntrinsicBlur intrinsicBlur= ScriptIntrinsicBlur.create(rs,Element.U8_4(rs));
                                     Allocation  in = Allocation.createFromBitmap(rs,src);
                                     Allocation out = Allocation.createFromBitmap(rs,dest);

                                    intrinsicBlur.setRadius(overlay.b.C.e);
                                    intrinsicBlur.setInput(in);
                                    intrinsicBlur.forEach(out);
                                    // dest receives the blurred pixels here, and the drawable
                                    // below is built from it.
                                    out.copyTo(dest);
                                    // The blur's native context, script and buffers are freed once dest holds the result.
                                    in.destroy();
                                    out.destroy();
                                    intrinsicBlur.destroy();
                                    rs.destroy();
                                    drawable = new BitmapDrawable(context.getResources(), dest);

                        }catch (RuntimeException e)
                        {
                            // If any RenderScript step throws, the unblurred bitmap is shown
                            // instead.
                            drawable = new BitmapDrawable(context.getResources(), bmp);
                        }

                    }else{
                        drawable = new BitmapDrawable(context.getResources(), bmp);
                    }

                    // Both the blurred and the unblurred paths reach this post, together with this
                    // task and 21.
                    r0_2.k.post(new androidx.appcompat.widget.j_2(this,drawable,21));

                }

                return;
        }
    }

    /**
     * Holds an h_2 overlay for type 0 and a Context for type 1; zza casts it to match taskType.
     */
    public final Object payload;

    public final int taskType;
}
