/*
 * Drives the sign-in screen under Robolectric against a server that each test starts in setUp.
 * Each test builds the activity from the router's start intent. It then polls with
 * ScreenJobs.waitFor until the screen or the server reaches a state, and checks the server's
 * tables or the latest toast. tearDown destroys the controller and stops the server, so every test
 * must assign controller. takePhoto is shared by the two screen tests: it answers the camera
 * request with a real JPEG file and returns only once the upload request reached the server.
 */
package com.torneza.newlink.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import host.ShadowDeviceGeocoder;
import standin.server.StandInServer;

/**
 * Sign in (lianjiaatom://signin/detail): the device's address is shown, the photo taken is
 * uploaded, and the sign-in with its remark and the device's coordinates is kept by the server;
 * without a location fix it asks for one and sends nothing; pictures decode as on the start (native
 * graphics).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class NewSignInActivityTest {

    /**
     * Started fresh for each test; its house_sign_ins table holds what the screen posted, and the
     * tests read that table back.
     */
    private StandInServer server;
    /**
     * Assigned by every test, because tearDown destroys it without a null check and would throw a
     * NullPointerException otherwise.
     */
    private ActivityController<NewSignInActivity> controller;

    @Before
    public void setUp() {
        server = ScreenJobs.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void signInWithLocationPhotoAndRemarkIsKept() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen is live and
        // its first work can run while the waits below poll.
        controller = Robolectric.buildActivity(NewSignInActivity.class, com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://signin/detail", null)).setup();
        NewSignInActivity activity = controller.get();
        // The label must show the first address line the geocoder shadow gives for HERE before the
        // photo or submit steps run.
        ScreenJobs.waitFor(() -> ShadowDeviceGeocoder.HERE.getAddressLine(0).equals(
                ((TextView) activity.findViewById(R.id.tv_location_info)).getText().toString()));

        // Must come before submitting, since takePhoto returns only after the upload request
        // arrived.
        takePhoto(activity);

        // the remark the sign-in asks for shows where to type it
        EditText remark = (EditText) activity.findViewById(R.id.et_remark);
        assertEquals(activity.getString(R.string.add_remark), remark.getHint().toString());
        remark.setText("Visited the site with two customers");
        // A one-slot array lets the lambda record a value: the dialog text from the first poll in
        // which the progress dialog was showing, or null if it never showed.
        final String[] loading = new String[1];
        ScreenJobs.waitFor(() -> {
            // Submit is clicked on every poll until a row reaches house_sign_ins, so the test does
            // not depend on a single click landing after the screen is ready.
            activity.findViewById(R.id.summit_container).performClick();
            if (loading[0] == null && activity.mProgressBar.isShowing()) {
                loading[0] = ((TextView) activity.mProgressBar.findViewById(R.id.tv_content)).getText().toString();
            }
            return !server.table("house_sign_ins").isEmpty();
        });
        // the loading dialog said what it was doing the first time it showed
        assertEquals(activity.getString(R.string.manager_submitting), loading[0]);
        assertEquals("Visited the site with two customers", server.table("house_sign_ins").get(0).get("remark"));
        // The coordinates are compared as the strings the server row holds, so they must equal
        // String.valueOf of HERE's doubles.
        assertEquals(String.valueOf(ShadowDeviceGeocoder.HERE.getLatitude()), server.table("house_sign_ins").get(0).get("latitude"));
        assertEquals(String.valueOf(ShadowDeviceGeocoder.HERE.getLongitude()), server.table("house_sign_ins").get(0).get("longitude"));
    }

    @Test
    public void aFixTheLocationServiceCouldNotMakeIsAFailure() throws Exception {
        controller = Robolectric.buildActivity(NewSignInActivity.class, com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://signin/detail", null)).setup();
        // Boxed so that null means the listener was never called; a missing call then fails the
        // assertion instead of passing on a default false.
        final Boolean[] success = new Boolean[1];
        // The test calls onReceiveLocation itself below with hand-built BDLocation values, so the
        // result does not wait on any real location service.
        com.torneza.newlink.libcore.util.BDLocationUtil location = com.torneza.newlink.libcore.util.BDLocationUtil.newInstance(
                new com.torneza.newlink.libcore.util.BDLocationUtil.LocationListener() {
                    @Override
                    public void onLocationStart() {
                    }

                    @Override
                    public void onReceiveLocation(com.baidu.location.BDLocation bdLocation, boolean isSuccess) {
                        success[0] = isSuccess;
                    }
                });
        // 62: nothing to locate by (no GPS, Wi-Fi or cell), so no position
        location.onReceiveLocation(new com.baidu.location.BDLocation(62, 4.9E-324, 4.9E-324, null));
        assertEquals(Boolean.FALSE, success[0]);
        // 61: a GPS fix
        location.onReceiveLocation(new com.baidu.location.BDLocation(61, 39.9, 116.4, "here"));
        assertEquals(Boolean.TRUE, success[0]);
    }

    /** Takes a photo with the camera the screen starts; the screen uploads it. */
    private void takePhoto(NewSignInActivity activity) throws Exception {
        activity.findViewById(R.id.tv_add_photo).performClick();
        // The screen must have started the camera for a result; the EXTRA_OUTPUT Uri is where it
        // expects the picture, so the test writes the file there.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Without the folder, the FileOutputStream below would throw FileNotFoundException.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×30 JPEG gives the screen's native-graphics decoding a valid image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data Intent, so the screen has to read the picture from the output
        // file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/channel/sign/upload.json"));
    }

    @Test
    public void withoutALocationTheSignInIsNotSent() throws Exception {
        android.location.LocationManager locations = (android.location.LocationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both providers' last known locations cleared there is no fix to read.
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, null);
        controller = Robolectric.buildActivity(NewSignInActivity.class, com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://signin/detail", null)).setup();
        NewSignInActivity activity = controller.get();
        // The label's location-failure text must appear before the photo is taken.
        ScreenJobs.waitFor(() -> "定位失败".equals(((TextView) activity.findViewById(R.id.tv_location_info)).getText().toString()));
        takePhoto(activity);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("Visited the site");

        activity.findViewById(R.id.summit_container).performClick();
        // Runs the main looper's pending work so the toast posted by the click exists before it is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请定位当前位置", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the looper has idled, an empty table shows that nothing was posted.
        assertTrue(server.table("house_sign_ins").isEmpty());
    }
}
