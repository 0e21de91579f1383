// Stand-in for Firebase Auth's internal Splitter zzab: zzb(matcher) = a splitter on it,
// zzd(text) = the parts as a list.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.List;

public final class zzab {

    private final Splitter splitter;

    private zzab(Splitter splitter) {
        this.splitter = splitter;
    }

    public static zzab zzb(CharMatcher separator) {
        return new zzab(Splitter.on(separator));
    }

    public final List<String> zzd(CharSequence text) {
        return splitter.splitToList(text);
    }
}
