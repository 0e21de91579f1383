package adoverlay;

import android.app.Activity;
import android.os.Bundle;

import adoverlay.h_2;

import app.settings.l0_2;

public final class InvalidOverlayActivity extends h_2
{
    public InvalidOverlayActivity(Activity activity,int i)
    {
        super(activity);

        this.overlayType = i;
    }

    @Override
    public void zzl(Bundle savedInstanceState)
    {
        switch(overlayType)
        {
            case 4:
                l0_2.a("AdOverlayParcel is null or does not contain valid overlay type.");
                I = 4;
                a.finish();
                return;
            default:
                super.zzl(savedInstanceState);
                return;

        }

    }



    public final int overlayType;
}
