/*
 * Starts NewHouseFramesActivity on entry 1 of project p1001's sellingFrame list, converted from
 * the server's maps into NewHouseFrameBean objects with Gson. The counter, the rooms text and the
 * area text are compared with that bean. The test also checks that layout gave the picture a
 * height and left the area text at least partly on screen.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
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
 * A project's frames (floor plans) as the project detail opens them at a tapped frame: the frame's
 * place, rooms and floor area are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseFramesActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedFrameIsShownWithItsFigures() throws Exception {
        Object frames = null;
        // As in the other tests, the last matching row is used; if p1001 is missing, frames stays
        // null, Gson gives back null, and beans.get fails with NullPointerException.
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                frames = project.get("sellingFrame");
            }
        }
        Gson gson = new Gson();
        // The TypeToken keeps the element type through the round trip, so the extra holds
        // NewHouseFrameBean objects and not maps.
        ArrayList<NewHouseFrameBean> beans = gson.fromJson(gson.toJson(frames),
                new TypeToken<ArrayList<NewHouseFrameBean>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseFramesActivity.class)
                .putExtra("id", "p1001").putExtra("index", 1).putExtra("data", beans);
        NewHouseFramesActivity activity = Robolectric.buildActivity(NewHouseFramesActivity.class, intent).setup().get();

        // The expected counter 2/2 ties the test to the frame list kept for p1001, with index 1
        // shown as 2.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        NewHouseFrameBean shown = beans.get(1);
        assertEquals(shown.rooms, ((TextView) activity.findViewById(R.id.tv_house_type_count)).getText().toString());
        // The area text is newhouse_square_new filled with areaDesc and size cast to int, so a
        // size of 89.6 is shown as 89, cut off rather than rounded.
        assertEquals(activity.getString(R.string.newhouse_square_new, shown.areaDesc, (int) shown.size),
                ((TextView) activity.findViewById(R.id.tv_house_type_area)).getText().toString());
        // The picture has its room between the bars, and the texts are on the screen below it.
        assertTrue(activity.findViewById(R.id.imageBrowser).getHeight() > 0);
        // getGlobalVisibleRect returns false when the view is wholly clipped or outside the
        // window, so true means the text is at least partly on screen.
        assertTrue(activity.findViewById(R.id.tv_house_type_area).getGlobalVisibleRect(new Rect()));
    }
}
