package com.example.demoapplication.Ads;

/**
 * Forwards events to the wrapped target.
 */
public final class AdEventForwarder implements o9.b_2 {

    public final w5.g_2 target;

    public AdEventForwarder(w5.g_2 target) {
        this.target = target;
    }

    public final void a(o9.h_2 event) {
        target.a(event);
    }

}
