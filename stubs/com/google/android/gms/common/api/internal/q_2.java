// Stand-in for Play services' OnConnectionFailedListener (obfuscated
// com.google.android.gms.common.api.internal.q_2).
package com.google.android.gms.common.api.internal;

public interface q_2 {

    void onConnectionFailed(u7.b_2 result);
}
