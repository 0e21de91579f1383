// Stand-in for Google Mobile Ads: AdRequest. Carries the builder's network extras and test devices;
// the stand-in serves placeholder ads and sends nothing over the network.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.example.demoapplication.common.TaggedWrapper;

import java.util.HashSet;
import java.util.Set;

import ads.j2_2;

public class AdRequest {
    public final Bundle networkExtras;
    public final Set<String> testDevices;

    /** The app builds requests from its merged builder (TaggedWrapper type 24, whose value is a j2_2). */
    public AdRequest(TaggedWrapper builder) {
        this((j2_2) builder.value);
    }

    AdRequest(j2_2 builder) {
        networkExtras = new Bundle(builder.b);
        testDevices = new HashSet<>(builder.d);
    }

    /**
     * This Builder has only build(), unlike the SDK's, which also adds keywords, a content URL and
     * network extras.
     */
    public static class Builder {
        final j2_2 b = new j2_2();

        public AdRequest build() {
            return new AdRequest(b);
        }
    }
}
