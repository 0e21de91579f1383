// Stand-in for a Google Mobile Ads internal: the Binder proxy of ResponseInfo; transaction codes
// 1 to 6 as ResponseInfoStub serves them.
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavg;
import com.google.android.gms.internal.ads.zzavi;

import java.util.List;

public final class ResponseInfoProxy extends zzavg implements ResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    String readString(int code) throws RemoteException {
        Parcel reply = zzbh(code, zza());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public String getMediationAdapterClassName() throws RemoteException {
        return readString(1);
    }

    @Override
    public String getResponseId() throws RemoteException {
        return readString(2);
    }

    @Override
    public List getAdapterResponses() throws RemoteException {
        Parcel reply = zzbh(3, zza());
        List value = reply.createTypedArrayList(AdapterResponse.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public AdapterResponse getLoadedAdapter() throws RemoteException {
        Parcel reply = zzbh(4, zza());
        AdapterResponse value = zzavi.zza(reply, AdapterResponse.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public Bundle getResponseExtras() throws RemoteException {
        Parcel reply = zzbh(5, zza());
        Bundle value = zzavi.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public String getMediationAdapterName() throws RemoteException {
        return readString(6);
    }
}
