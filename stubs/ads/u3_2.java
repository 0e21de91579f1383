// Stand-in for a Google Mobile Ads internal: the merged Parcelable.Creator of the SDK's safe
// parcelables. Role 1 reads an adoverlay.AdOverlayParcel (fields 2 to 11, as its writeToParcel
// writes them with SafeParcelWriter), the only role the code creates; the role number is not used.
package ads;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import adoverlay.AdOverlayParcel;

public final class u3_2 implements Parcelable.Creator {

    public u3_2(int role) {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String[] strings = new String[9];
        Intent intent = null;
        IBinder binder = null;
        boolean allowBack = false;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 2 && id <= 8) strings[id] = SafeParcelReader.createString(in, header);
            else if (id == 9) intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
            else if (id == 10) binder = SafeParcelReader.readIBinder(in, header);
            else if (id == 11) allowBack = SafeParcelReader.readBoolean(in, header);
            else SafeParcelReader.skipUnknownField(in, header);
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new AdOverlayParcel(strings[2], strings[3], strings[4], strings[5], strings[6], strings[7], strings[8], intent, binder, allowBack);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdOverlayParcel[size];
    }
}
