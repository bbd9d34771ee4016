package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean fetched(String picture) {
        synchronized (server.received) {
            for (StandInServer.Request request : server.received) {
                if (request.path.contains(picture)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void chosenFramePictureIsDownloaded() throws Exception {
        Object frames = null;
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                frames = project.get("sellingFrame");
            }
        }
        Gson gson = new Gson();
        ArrayList<NewHouseFrameBean> beans = gson.fromJson(gson.toJson(frames),
                new TypeToken<ArrayList<NewHouseFrameBean>>() { }.getType());
        beans.get(1).selected = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseTypePicDownloadActivity.class)
                .putExtra("id", "p1001").putExtra("data", beans);
        NewHouseTypePicDownloadActivity download = Robolectric.buildActivity(NewHouseTypePicDownloadActivity.class, intent).setup().get();
        download.findViewById(R.id.tv_bar_right).performClick();

        HousesHostForTest.waitFor(() -> fetched("p1001-b2.png"));
        assertTrue(fetched("p1001-b2.png"));
        assertFalse(fetched("p1001-a1.png"));
    }
}
