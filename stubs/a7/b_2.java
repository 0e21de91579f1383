// Stand-in for the Play services ads-identifier AdvertisingIdClient (b =
// getIsAdIdFakeForDebugLogging). The stand-in host has no Google Play services, so the call
// fails as it does on such a device.
package a7;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public final class b_2 {
    public static boolean b(Context context) throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1);
    }
}
