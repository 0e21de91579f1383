/*
 * Carries ad text fields, an optional Intent and a state listener across a Binder boundary as a
 * safe parcelable. The two short constructors fill the other fields with null and set allowBack to
 * false. They also wrap the listener into a binder, which the full constructor unwraps again, so
 * every path stores the listener the same way. writeToParcel writes each field under a fixed id,
 * and CREATOR, built by u3_2, is what Android uses to rebuild instances.
 */
package adoverlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import ads.u3_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdOverlayParcel extends AbstractSafeParcelable
{
    public AdOverlayParcel(Intent intent, OverlayStateListener overlayStateListener)
    {
        // Intent-only form: every ad string is null and allowBack is false.
        this(null, null, null, null, null, null, null,intent,ObjectWrapper.wrap(overlayStateListener).asBinder(),false);
    }

    public AdOverlayParcel(String adId, String adName, String description, String adType, String packageName, String text, String url,OverlayStateListener overlayStateListener)
    {
        // Ad details without an Intent: intent is null and allowBack is false.
        this(adId, adName, description, adType, packageName, text, url,null,ObjectWrapper.wrap(overlayStateListener).asBinder(),false);
    }

    /**
     * The listener is recovered by unwrapping the binder with ObjectWrapper, the reverse of the
     * wrap done by the shorter constructors and by writeToParcel.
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
        this.overlayListener = (OverlayStateListener) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
        this.allowBack = allowBack;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Each value is written under a fixed field id from 2 through 11. Keep the ids stable when
        // adding fields. The position from beginObjectHeader must be passed to finishObjectHeader last.
        int position=SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out,2, adId,false);
        SafeParcelWriter.writeString(out,3, adName,false);
        SafeParcelWriter.writeString(out,4, description,false);
        SafeParcelWriter.writeString(out,5, adType,false);
        SafeParcelWriter.writeString(out,6, packageName,false);
        SafeParcelWriter.writeString(out,7, text,false);
        SafeParcelWriter.writeString(out,8, url,false);
        SafeParcelWriter.writeParcelable(out,9,intent,flags,false);
        // The listener is wrapped into a binder again, so field 10 holds the same form that the
        // full constructor unwraps.
        SafeParcelWriter.writeIBinder(out,10,ObjectWrapper.wrap(overlayListener).asBinder(),false);

        SafeParcelWriter.writeBoolean(out,11,allowBack);

        SafeParcelWriter.finishObjectHeader(out,position);
    }

    public final static Parcelable.Creator<AdOverlayParcel> CREATOR = new u3_2(1);

    public final String adId,adName;

    public final OverlayStateListener overlayListener;

    public final String description,adType,packageName;

    public final String text;

    public final  String url;

    public final Intent intent;

    /**
     * Written under id 11; both shorter constructors leave it false.
     */
    public final boolean allowBack;

}
