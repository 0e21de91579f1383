// Stand-in for Firebase Auth's internal Strings helper zzac: zzd = isNullOrEmpty.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzac {

    private zzac() {
    }

    public static boolean zzd(String string) {
        return string == null || string.isEmpty();
    }
}
