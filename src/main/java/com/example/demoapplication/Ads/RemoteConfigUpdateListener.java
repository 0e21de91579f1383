/*
 * Calls activate() on AppConfig.remote when b() fires; a() receives an error and does nothing with
 * it.
 */
package com.example.demoapplication.Ads;

import config.AppConfig;

public final class RemoteConfigUpdateListener implements mb.a_2 {

    @Override
    public final void a(mb.e_2 error) {

    }

    @Override
    public final void b() {

        AppConfig.remote.activate();

    }

}
