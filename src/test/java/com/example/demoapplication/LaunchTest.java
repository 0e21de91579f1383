package com.example.demoapplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void applicationAndLauncherActivityAreCreated() {
        myApplication app = (myApplication) RuntimeEnvironment.getApplication();
        assertSame(app, myApplication.instance);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertFalse(splash.isFinishing());
    }
}
