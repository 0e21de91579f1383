// Stand-in for Firebase Auth's internal Strings helper zzac: zzd = isNullOrEmpty (Guava's, served).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.common.base.Strings;

public final class zzac {

    private zzac() {
    }

    public static boolean zzd(String string) {
        return Strings.isNullOrEmpty(string);
    }
}
