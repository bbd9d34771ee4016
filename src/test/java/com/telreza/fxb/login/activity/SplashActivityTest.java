/*
 * Checks the splash screen through ExampleHost, which opens screens by deep link, advances time
 * and returns the next started screen, and records the screens it has shown. Each test stops the
 * host's server in a finally block, so the server stops even when an assertion fails.
 */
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
            // Advances 1100 ms and returns the screen the splash started within that time.
            Activity next = host.follow(Duration.ofMillis(1100));
            assertEquals(UserLoginActivity.class, next.getClass());
            assertTrue(splash.isFinishing());
        } finally {
            host.server.stop();
        }
    }

    @Test
    public void theStartLogsInFromTheSplashWhichUnpacksTheStickers() {
        ExampleHost host = ExampleHost.start();
        try {
            host.logIn("13800000001", "password1");
            assertEquals(SplashActivity.class, host.screens().get(0).getClass());
            assertEquals(UserLoginActivity.class, host.screens().get(1).getClass());
            // Logging in from the splash leaves a CydetecSticker directory under the first
            // screen's files dir.
            assertTrue(new java.io.File(host.screens().get(0).getFilesDir(), "CydetecSticker").isDirectory());
        } finally {
            host.server.stop();
        }
    }
}
