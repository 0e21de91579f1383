/*
 * Runnable that, for role 26, starts another app-open ad load through the owning callback's
 * manager, using the context passed as arg.
 */
package com.example.demoapplication.Ads;

import android.content.Context;


/**
 * Merged Runnable; role picks the job. 26: retry the app-open ad load of an
 * AppOpenAdLoadCallback (owner) in the given context (arg).
 */
public final class AppOpenLoadRetry implements Runnable {
    public final int role;
    public final Object owner;
    public final Object arg;

    public AppOpenLoadRetry(int role, Object owner, Object arg) {
        this.role = role;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Roles other than 26 do nothing. For 26, owner must be an AppOpenAdLoadCallback and arg a
        // Context, or the casts throw ClassCastException.
        switch (role) {
            case 26:
                ((AppOpenAdLoadCallback) owner).manager.loadAd((Context) arg);
                break;
        }
    }
}
