// Stand-in for a Google Mobile Ads internal: one mediation adapter's response sent over Binder.
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdapterResponse implements Parcelable {
    public final String adapterClassName;
    public final long latencyMillis;

    public AdapterResponse(String adapterClassName, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(adapterClassName);
        out.writeLong(latencyMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdapterResponse> CREATOR = new Creator<AdapterResponse>() {
        @Override
        public AdapterResponse createFromParcel(Parcel in) {
            return new AdapterResponse(in.readString(), in.readLong());
        }

        @Override
        public AdapterResponse[] newArray(int size) {
            return new AdapterResponse[size];
        }
    };
}
