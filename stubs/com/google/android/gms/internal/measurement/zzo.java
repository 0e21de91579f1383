// Stand-in for the measurement SDK's event listener interface zzo (an event interceptor):
// logEvent(origin, name, params, timestamp).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzo {

    void logEvent(String origin, String name, Bundle params, long timestamp);
}
