/*
 * Server-side Binder stub for ad response info. asInterface hands out the local implementation
 * when the binder lives in this process and a proxy otherwise, while zzbK answers incoming
 * transactions by calling the abstract getters. Each handled code writes the no-exception header
 * before its payload, so the reading side gets the status first and the value second.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavh;
import com.google.android.gms.internal.ads.zzavi;

import java.util.List;

public abstract class ResponseInfoStub extends zzavh implements ResponseInfo {
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    /**
     * A null binder yields null rather than a proxy.
     */
    public static ResponseInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        // queryLocalInterface returns the local object only for a same-process binder with this
        // descriptor; in every other case a proxy is built around the binder.
        if (queryLocalInterface instanceof ResponseInfo) {
            return (ResponseInfo) queryLocalInterface;
        }
        return new ResponseInfoProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.zzavh
    public final boolean zzbK(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            String mediationAdapterClassName = getMediationAdapterClassName();
            parcel2.writeNoException();
            parcel2.writeString(mediationAdapterClassName);
        } else if (i == 2) {
            String responseId = getResponseId();
            parcel2.writeNoException();
            parcel2.writeString(responseId);
        } else if (i == 3) {
            List adapterResponses = getAdapterResponses();
            parcel2.writeNoException();
            parcel2.writeTypedList(adapterResponses);
        } else if (i == 4) {
            AdapterResponse loadedAdapter = getLoadedAdapter();
            parcel2.writeNoException();
            zzavi.zze(parcel2, loadedAdapter);
        } else if (i == 5) {
            Bundle responseExtras = getResponseExtras();
            parcel2.writeNoException();
            zzavi.zze(parcel2, responseExtras);
        } else if (i != 6) {
            // Codes other than 1 to 6 return false and write nothing, so the base class may handle
            // them.
            return false;
        } else {
            String mediationAdapterName = getMediationAdapterName();
            parcel2.writeNoException();
            parcel2.writeString(mediationAdapterName);
        }
        return true;
    }
}
