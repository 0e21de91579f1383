// Stand-in for Firebase Auth's internal CharMatcher zzj: zzb(c) = the matcher of that one char.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.common.base.CharMatcher;

public final class zzj {

    private zzj() {
    }

    public static CharMatcher zzb(char c) {
        return CharMatcher.is(c);
    }
}
