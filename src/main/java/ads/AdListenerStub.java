/*
 * Decodes incoming Binder transactions for the ad listener descriptor and forwards each
 * transaction code to the matching abstract callback, then writes an empty success reply. Code 3
 * is acknowledged without calling anything. Codes outside 1 to 9 return false so the base class
 * can handle them.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavh;
import com.google.android.gms.internal.ads.zzavi;

public abstract class AdListenerStub extends zzavh implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override // com.google.android.gms.internal.ads.zzavh
    public final boolean zzbK(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            onAdClosed();
        } else if (i == 2) {
            // The error code is read before the parcel is handed to zzavi.zzc, in the order the
            // caller wrote it.
            int readInt = parcel.readInt();
            zzavi.zzc(parcel);
            onAdFailedToLoad(readInt);
        } else if (i != 3) {
            switch (i) {
                case 4:
                    onAdLoaded();
                    break;
                case 5:
                    onAdOpened();
                    break;
                case 6:
                    onAdClicked();
                    break;
                case 7:
                    onAdImpression();
                    break;
                case 8:
                    AdErrorParcel errorParcel = (AdErrorParcel) zzavi.zza(parcel, AdErrorParcel.CREATOR);
                    zzavi.zzc(parcel);
                    onAdFailedToShow(errorParcel);
                    break;
                case 9:
                    onAdSwipeClicked();
                    break;
                default:
                    return false;
            }
        }
        // Every handled code, including 3, reaches this point, so each one gets the no-exception
        // header.
        parcel2.writeNoException();
        return true;
    }
}
