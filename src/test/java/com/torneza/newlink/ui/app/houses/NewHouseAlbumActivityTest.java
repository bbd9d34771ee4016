/*
 * Builds NewHouseAlbumActivity directly from an intent that carries project p1001's images, read
 * from the server's house_projects table and turned into NewHouseAlbumImageBean objects. The type
 * names of pictures 0 and 4 must be on screen. Tapping the title of picture 2's type must move the
 * ImageBrowser's pager to index 2.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;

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
 * A project's album as the project detail opens it with the project's pictures: one title per
 * picture type, and a tapped title shows the first picture of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseAlbumActivityTest {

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
    public void albumTitlesPerTypeAndATappedTitleShowsItsFirstPicture() throws Exception {
        Object images = null;
        // The loop keeps scanning after a match, so if ids repeat the last row's images are used;
        // images stays null if p1001 is absent.
        for (Map<String, Object> project : server.table("house_projects")) {
            if ("p1001".equals(project.get("projectId"))) {
                images = project.get("images");
            }
        }
        Gson gson = new Gson();
        // toJson followed by fromJson turns the server's generic maps into typed beans, and the
        // TypeToken supplies the element type that erasure would drop.
        ArrayList<NewHouseAlbumImageBean> pictures = gson.fromJson(gson.toJson(images),
                new TypeToken<ArrayList<NewHouseAlbumImageBean>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseAlbumActivity.class)
                .putExtra("id", "p1001").putExtra("data", pictures);
        NewHouseAlbumActivity album = Robolectric.buildActivity(NewHouseAlbumActivity.class, intent).setup().get();
        View root = album.getWindow().getDecorView();
        assertNotNull(HousesHostForTest.viewWithText(root, pictures.get(0).typeName));
        assertNotNull(HousesHostForTest.viewWithText(root, pictures.get(4).typeName));

        // Two renderings come first, so the floor plans start at picture 2.
        HousesHostForTest.viewWithText(root, pictures.get(2).typeName).performClick();
        // A condition that is already true skips the loop but still idles the main looper once, so
        // work posted by the click runs before the pager index is read.
        HousesHostForTest.waitFor(() -> true);
        assertEquals(2, ((ImageBrowser) album.findViewById(R.id.imageBrowser)).getPagerIndex());
    }
}
