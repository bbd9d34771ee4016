/*
 * Exercises the profile screen reached from a chat, against the host's server. setUp resets the Rx
 * Android schedulers, starts the host, closes the kept preference singletons, logs in and starts
 * the login service; tearDown closes the IM and stops the server. customersProfile adds a customer
 * row to im_users, opens the chat through UsefulExpressionActivityTest.chat and taps the profile
 * button; profileShown waits until the content is visible with a name. The three tests save a
 * note, have the server fail a note save, and replace the agent's own avatar with the one photo
 * served by PhotosForTest.
 */
package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.model.response.ChatPersonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import host.ExampleHost;

/**
 * From a chat the agent opens the profile of the customer it chats with and writes a note on
 * them, which the profile then shows; from its own message it opens its own profile, its avatar,
 * and changes it to a picture of the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileDetailActivityTest {
    private ExampleHost host;
    private Context context;

    @Before
    public void setUp() {
        // Resets RxAndroid's cached main-thread scheduler before the host starts, so each test
        // gets a fresh one.
        rx.android.schedulers.AndroidSchedulers.reset();
        host = ExampleHost.start();
        context = RuntimeEnvironment.getApplication();
        // Each test is a fresh application: the kept preferences are opened again on it.
        BaseSharedPreferences.close();
        UIConfig.close();
        PluginForTest.logIn(host.server);
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        IM.getInstance(context).close();
        PluginForTest.stop(host.server);
    }

    private Activity profileShown() {
        // Takes the profile screen that the tap opened; the wait below covers its data arriving
        // later.
        Activity profile = host.follow(Duration.ZERO);
        // the content shows from the start: the profile is in once its name is
        assertTrue(ExampleHost.await(() -> profile.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE
                && text(profile, R.id.tv_user_name).length() > 0));
        return profile;
    }

    /** The profile of the customer Zhao Lei, opened from the chat with him. */
    private Activity customersProfile() {
        Map<String, Object> customer = new LinkedHashMap<>();
        // The id "3000001" matches the id the ChatPersonBean below carries, so the profile opened
        // from that chat finds this row and shows "Zhao Lei".
        customer.put("id", "3000001");
        customer.put("name", "Zhao Lei");
        customer.put("mobile", "13700000003");
        host.server.table("im_users").add(customer);
        Activity chat = UsefulExpressionActivityTest.chat(host, new ChatPersonBean("Zhao Lei", null, "3000001", null, 1, 2, null));
        chat.findViewById(R.id.btn_go_profile).performClick();
        return profileShown();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNoteOnACustomerIsSavedAndShownOnTheProfile() {
        Activity profile = customersProfile();
        assertEquals("Zhao Lei", text(profile, R.id.tv_user_name));
        // Before any note is saved, the note field shows the default profile text.
        assertEquals(profile.getString(R.string.profile_default_text), text(profile, R.id.tv_add_info));

        profile.findViewById(R.id.tv_add_info).performClick();
        Activity edit = host.follow(Duration.ZERO);
        ((EditText) edit.findViewById(R.id.et_content)).setText("Wants a south-facing flat near line 10");
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen finishes only after a save; only then is the profile's note text
        // checked.
        assertTrue(ExampleHost.await(edit::isFinishing));
        assertEquals("Wants a south-facing flat near line 10", text(profile, R.id.tv_add_info));
        // The first add_infos row holds the note under "addInfo", which shows the save reached the
        // server and not just the screen.
        assertEquals("Wants a south-facing flat near line 10", host.server.table("add_infos").get(0).get("addInfo"));
    }

    @Test
    public void aNoteTheServerFailsToSaveLeavesTheEditScreenUsable() {
        Activity profile = customersProfile();
        profile.findViewById(R.id.tv_add_info).performClick();
        ProfileAddInfoEditActivity edit = (ProfileAddInfoEditActivity) host.follow(Duration.ZERO);
        // The server fails on the save.
        host.server.on("user/addinfo.json", r -> {
            throw new IllegalStateException("disk full");
        });
        ((EditText) edit.findViewById(R.id.et_content)).setText("Wants a south-facing flat near line 10");
        edit.findViewById(R.id.tv_save).performClick();
        // The progress dialog shows at once after the tap, and must close when the failed request
        // ends. After that, the edit screen stays open and the profile keeps its default text.
        assertTrue(edit.mProgressBar.isShowing());
        assertTrue(ExampleHost.await(() -> !edit.mProgressBar.isShowing()));
        assertTrue(!edit.isFinishing());
        assertEquals(profile.getString(R.string.profile_default_text), text(profile, R.id.tv_add_info));
    }

    @Test
    public void theAgentChangesItsOwnAvatarFromItsProfile() throws Exception {
        // Writes a 40 by 40 JPEG into the cache directory as the phone's only photo; at the end
        // its bytes are compared with the bytes served at the new avatar address.
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers PhotosForTest under the media store authority, so media queries during the
        // test reach it.
        Robolectric.setupContentProvider(PhotosForTest.class, MediaStore.AUTHORITY);
        PhotosForTest.path = photo.getAbsolutePath();

        Activity chat = UsefulExpressionActivityTest.chat(host, new ChatPersonBean("Wang Fang", null, "1000002", null, 1, 1, null));
        ((EditText) chat.findViewById(R.id.et_message)).setText("Call me back please");
        // Sends a message so the chat holds a row of the agent's own, whose avatar leads to its
        // profile.
        chat.findViewById(R.id.btn_send).performClick();
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        assertTrue(ExampleHost.await(() -> messages.getAdapter().getCount() > 1));
        // Lays the list out at 720 by 1280 so its rows exist as child views to search.
        messages.measure(0, 0);
        messages.layout(0, 0, 720, 1280);
        View mine = null;
        // Stops at the first laid-out row that holds an avatar view.
        for (int i = 0; i < messages.getChildCount() && mine == null; i++) {
            mine = messages.getChildAt(i).findViewById(R.id.icon_chat_avatar);
        }
        mine.performClick();
        Activity profile = profileShown();
        // An agent's profile shows its avatar and name on top.
        assertTrue(profile.findViewById(R.id.iv_user_img).isShown());
        assertTrue(profile.findViewById(R.id.tv_user_name).isShown());
        // The shown name must equal the name in the first row of the server's agents table.
        assertEquals(host.server.table("agents").get(0).get("name"), text(profile, R.id.tv_user_name));

        profile.findViewById(R.id.iv_user_img).performClick();
        Activity avatar = host.follow(Duration.ZERO);
        // The change-portrait control must be visible on the agent's own avatar screen.
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.tv_change_portrait).getVisibility());
        avatar.findViewById(R.id.tv_change_portrait).performClick();
        Activity picker = host.follow(Duration.ZERO);
        GridView grid = (GridView) picker.findViewById(R.id.select_layout_img_gv);
        // The provider returns exactly one row, so the grid settles at one item.
        assertTrue(ExampleHost.await(() -> grid.getAdapter().getCount() == 1));
        // The item view comes from the adapter rather than from the grid, because the grid was
        // never laid out.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        picker.findViewById(R.id.select_layout_send_tv).performClick();

        // The agents row's avatar field contains "/avatar/" only once the upload has reached the
        // server.
        assertTrue(ExampleHost.await(() -> String.valueOf(host.server.table("agents").get(0).get("avatar")).contains("/avatar/")));
        // The avatar screen then asks for the profile again, with the new address (the session ping may come between).
        assertTrue(ExampleHost.await(() -> {
            // Holds the received list's lock while its paths are joined, because the server may
            // add requests while this check runs.
            synchronized (host.server.received) {
                String paths = host.server.received.stream().map(r -> r.path).collect(java.util.stream.Collectors.joining(" "));
                // Keeps only the part of the joined paths that starts at the last user/avatar/
                // request. A user/detail.json anywhere in that tail passes, even if other requests
                // came between.
                return paths.substring(paths.lastIndexOf("user/avatar/")).contains("user/detail.json");
            }
        }));
        // the picture is served at its new address
        try (java.io.InputStream served = new java.net.URL((String) host.server.table("agents").get(0).get("avatar")).openStream()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    /** The phone's pictures: one photo. */
    public static class PhotosForTest extends ContentProvider {
        /**
         * Set by the test before the picker queries the provider; every query reports this file.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor photos = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            photos.addRow(new Object[]{"1", path});
            return photos;
        }

        @Override
        public String getType(Uri uri) {
            // Reports every uri as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing; insert returns null and the other two
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
