/*
 * Drives the frame-picture download screen under Robolectric against a StandInServer that each
 * test starts in setUp and stops in tearDown. Frame beans come from the server's own
 * house_projects table and are round-tripped through Gson, so the screen gets them as the frames
 * screen hands them on, under the "data" extra next to the "id" extra. The server's received
 * request log is read and cleared only inside a block synchronized on that list. One test checks
 * which pictures are requested after the save tap. The other follows a tap on a grid cell through
 * the frame-select screen and back.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseFrameBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Downloading the pictures of chosen frames, as the frames screen opens it: only the chosen
 * frame's picture is fetched from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTypePicDownloadActivityTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so each test sees only its own
     * requests and tables.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reports whether any request logged so far ends with the given picture name. Matching by
     * suffix ignores the host and directory part of the path. Holding the list's lock keeps the
     * scan from overlapping the clear in chosenFramePictureIsDownloaded.
     */
    private boolean fetched(String picture) {
        synchronized (server.received) {
            for (StandInServer.Request request : server.received) {
                if (request.path.endsWith(picture)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The frames of project p1001 as the frames screen hands them on. */
    private ArrayList<NewHouseFrameBean> frames() {
        // Stays null if no project has id p1001. If several rows match, the last one's frames win.
        Object frames = null;
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                frames = project.get("sellingFrame");
            }
        }
        Gson gson = new Gson();
        // Serializes the raw table value and reads it back as a typed list, turning generic maps
        // into NewHouseFrameBean objects. A null frames value comes back as null, not as an empty
        // list.
        return gson.fromJson(gson.toJson(frames), new TypeToken<ArrayList<NewHouseFrameBean>>() { }.getType());
    }

    @Test
    public void chosenFramePictureIsDownloaded() throws Exception {
        ArrayList<NewHouseFrameBean> beans = frames();
        // Marks only the frame at index 1 as chosen, the one whose picture p1001-b2 is expected
        // after the save. The grid's own loading of every frame is then told apart from the
        // download.
        beans.get(1).selected = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseTypePicDownloadActivity.class)
                .putExtra("id", "p1001").putExtra("data", beans);
        NewHouseTypePicDownloadActivity download = Robolectric.buildActivity(NewHouseTypePicDownloadActivity.class, intent).setup().get();
        // The grid shows each frame's 800 wide copy, the one the download takes; only the
        // requests after the save count.
        HousesHostForTest.waitFor(() -> fetched("p1001-a1.png.800x.jpg") && fetched("p1001-b2.png.800x.jpg"));
        assertTrue(fetched("p1001-a1.png.800x.jpg"));
        synchronized (server.received) {
            server.received.clear();
        }
        // The right-hand bar button carries the save label, as the second test checks. Tapping it
        // starts the download of the chosen frames.
        download.findViewById(R.id.tv_bar_right).performClick();

        HousesHostForTest.waitFor(() -> fetched("p1001-b2.png.800x.jpg"));
        assertTrue(fetched("p1001-b2.png.800x.jpg"));
        // The first frame was not chosen, so it must not be requested again after the log was
        // cleared.
        assertFalse(fetched("p1001-a1.png.800x.jpg"));
    }

    @Test
    public void pictureCheckedInTheFrameSelectIsCountedOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseTypePicDownloadActivity.class)
                .putExtra("id", "p1001").putExtra("data", frames());
        NewHouseTypePicDownloadActivity download = Robolectric.buildActivity(NewHouseTypePicDownloadActivity.class, intent).setup().get();
        GridView grid = (GridView) download.findViewById(R.id.gd_download);
        // The shown cell's picture fills its square.
        View cover = grid.getChildAt(0).findViewById(R.id.album_cover);
        assertTrue(cover.getHeight() > 0 && cover.getHeight() == cover.getWidth());
        // Tapping the first cell's cover opens the frame-select screen for a result instead of
        // toggling the cell in place.
        cover.performClick();

        // The intent is taken from the shadow's for-result queue. It is also the request intent
        // handed back in receiveResult below.
        Intent shown = shadowOf(download).getNextStartedActivityForResult().intent;
        assertEquals(NewHouseFrameSelectActivity.class.getName(), shown.getComponent().getClassName());
        NewHouseFrameSelectActivity select = Robolectric.buildActivity(NewHouseFrameSelectActivity.class, shown).setup().get();
        assertTrue(select.findViewById(R.id.imageBrowser).getHeight() > 0);
        // getGlobalVisibleRect returns true only when part of the check box is on screen. This
        // proves the box can be seen before it is tapped.
        assertTrue(select.findViewById(R.id.cb_ensure).getGlobalVisibleRect(new Rect()));
        select.findViewById(R.id.cb_ensure).performClick();
        // Going back after checking is what sets RESULT_OK and the result intent read below.
        select.findViewById(R.id.btn_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Hands the select screen's result to the download screen as if that screen had returned.
        // The save label must then carry the count 1 for the one checked picture.
        shadowOf(download).receiveResult(shown, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(download.getString(R.string.album_select_save, 1),
                ((TextView) download.findViewById(R.id.tv_bar_right)).getText().toString());
    }
}
