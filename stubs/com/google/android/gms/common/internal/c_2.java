// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener (obfuscated
// com.google.android.gms.common.internal.c_2).
package com.google.android.gms.common.internal;

public interface c_2 {

    void onConnectionFailed(u7.b_2 result);
}
