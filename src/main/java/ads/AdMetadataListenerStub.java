/*
 * Binder stub that turns transaction code 1 into a metadata-changed notification for a local
 * MetadataListener and replies with no payload; any other code returns false.
 */
package ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzavh;

import callbacks.MetadataListener;

public final class AdMetadataListenerStub extends zzavh implements MetadataChangedListener {
    public final MetadataListener listener;

    public AdMetadataListenerStub(MetadataListener listener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = listener;
    }

    @Override // com.google.android.gms.internal.ads.zzavh
    public final boolean zzbK(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        onMetadataChanged();
        parcel2.writeNoException();
        return true;
    }


    @Override
    public final void onMetadataChanged() {
        // The listener may be null, and then the notification is dropped.
        MetadataListener listener = this.listener;
        if (listener != null) {
            listener.onAdMetadataChanged();
        }
    }
}
