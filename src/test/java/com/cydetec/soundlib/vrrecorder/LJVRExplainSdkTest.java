/*
 * Runs the shared explain SDK instance, initialised before each test and released after, and
 * collects every state its callback reports. Each of four bad house or type names must be refused
 * with one state 0. A publish list whose only recording does not exist must give a single state 0.
 */
package com.cydetec.soundlib.vrrecorder;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain recordings are kept one level under the house: a house or order that names another
 * folder is refused. Joining the recordings for a publish reports one result.
 */
@RunWith(RobolectricTestRunner.class)
public class LJVRExplainSdkTest {

    private final ILJVRExplainSdk sdk = LJVRExplainSdk.getInstance();

    @Before
    public void setUp() {
        sdk.init(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        // The instance is shared between tests, so it is released here and the next test's init
        // starts over.
        sdk.release(null);
    }

    private static class States implements ILJVRExplainSdk.ILJVRAudioSDKCallback {
        final List<Integer> states = new ArrayList<>();

        @Override
        public void doCallback(int state, String message) {
            states.add(state);
        }
    }

    @Test
    public void namesOutsideTheHouseFolderAreRefused() {
        States states = new States();
        sdk.startAudioRecord("../h1", "1", states);
        sdk.startAudioRecord("h1", "a/1", states);
        sdk.startAudioRecord("h1", "..", states);
        sdk.checkAudioRecord("h1/..", "1", states);
        for (int state : states.states) {
            assertEquals(0, state);
        }
        // Counting the states as well shows each refused call reported exactly once: 4 calls give
        // 4 entries.
        assertEquals(4, states.states.size());
    }

    @Test
    public void publishWithAMissingRecordingReportsOnlyTheFailure() {
        States states = new States();
        sdk.preparePublishAudioRecord("[{\"houseID\":\"h1\",\"typeID\":\"none\"}]", states);
        assertEquals("[0]", states.states.toString());
    }
}
