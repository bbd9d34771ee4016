package com.torneza.newlink.manager.ui;

import static org.junit.Assert.assertEquals;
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
 * pictures decode as on the start (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class NewSignInActivityTest {

    private StandInServer server;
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
        controller = Robolectric.buildActivity(NewSignInActivity.class, com.torneza.newlink.manager.global.bus.ManagerLocalRouter.getStartIntent(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), "lianjiaatom://signin/detail", null)).setup();
        NewSignInActivity activity = controller.get();
        ScreenJobs.waitFor(() -> ShadowDeviceGeocoder.HERE.getAddressLine(0).equals(
                ((TextView) activity.findViewById(R.id.tv_location_info)).getText().toString()));

        activity.findViewById(R.id.tv_add_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/channel/sign/upload.json"));

        // the remark the sign-in asks for shows where to type it
        EditText remark = (EditText) activity.findViewById(R.id.et_remark);
        assertEquals(activity.getString(R.string.add_remark), remark.getHint().toString());
        remark.setText("Visited the site with two customers");
        ScreenJobs.waitFor(() -> {
            activity.findViewById(R.id.summit_container).performClick();
            return !server.table("house_sign_ins").isEmpty();
        });
        assertEquals("Visited the site with two customers", server.table("house_sign_ins").get(0).get("remark"));
        assertEquals(String.valueOf(ShadowDeviceGeocoder.HERE.getLatitude()), server.table("house_sign_ins").get(0).get("latitude"));
        assertEquals(String.valueOf(ShadowDeviceGeocoder.HERE.getLongitude()), server.table("house_sign_ins").get(0).get("longitude"));
    }
}
