package com.telreza.fxb.login.activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.ExampleHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashGoesToLoginAfterItsDelayWhenLoggedOut() {
        ExampleHost host = ExampleHost.start();
        try {
            Activity splash = host.open("lianjiaatom://splash");
            assertEquals(SplashActivity.class, splash.getClass());
            Activity next = host.follow(Duration.ofMillis(1100));
            assertEquals(UserLoginActivity.class, next.getClass());
            assertTrue(splash.isFinishing());
        } finally {
            host.server.stop();
        }
    }
}
