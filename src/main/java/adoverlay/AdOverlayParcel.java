package adoverlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import b8.b_2;

import ads.u3_2;

import g8.c3_2;

import v7.a_2;

public final class AdOverlayParcel extends a_2
{
    /**
     * Intent-only form: every string field is null and allowBack is false.
     */
    public AdOverlayParcel(Intent intent, OverlayStateListener overlayStateListener)
    {
        this(null, null, null, null, null, null, null,intent,new b_2(overlayStateListener).asBinder(),false);
    }

    public AdOverlayParcel(String adId, String adName, String description, String adType, String packageName, String text, String url,OverlayStateListener overlayStateListener)
    {
        this(adId, adName, description, adType, packageName, text, url,null,new b_2(overlayStateListener).asBinder(),false);
    }

    /**
     * The listener is always restored from a binder, so the other constructors and the parcel path
     * share the same conversion.
     */
    public AdOverlayParcel(String adId,String adName,String description, String adType, String packageName, String text,String url,Intent intent, IBinder binder,boolean allowBack)
    {
        this.adId=adId;
        this.adName=adName;
        this.description = description;
        this.adType = adType;
        this.packageName = packageName;
        this.text = text;
        this.url = url;
        this.intent=intent;
        this.overlayListener = (OverlayStateListener) b_2.H(b_2.l(binder));
        this.allowBack = allowBack;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Each value is written under a fixed field id from 2 through 11. Keep the ids stable when
        // adding fields. The position from Q must be passed to V after the last field.
        int position=c3_2.Q(20293,out);
        c3_2.L(out,2, adId);
        c3_2.L(out,3, adName);
        c3_2.L(out,4, description);
        c3_2.L(out,5, adType);
        c3_2.L(out,6, packageName);
        c3_2.L(out,7, text);
        c3_2.L(out,8, url);
        c3_2.K(out,9,intent,flags);
        // The listener is wrapped as a binder again for writing.
        c3_2.G(out,10,new b_2(overlayListener).asBinder());

        c3_2.C(out,11,allowBack);

        c3_2.V(position,out);
    }

    public final static Parcelable.Creator<AdOverlayParcel> CREATOR = new u3_2(1);

    public final String adId,adName;

    public final OverlayStateListener overlayListener;

    public final String description,adType,packageName;

    public final String text;

    public final  String url;

    public final Intent intent;

    public final boolean allowBack;

}
