/*
 * Opens the p1001 detail through the host by its URI, taps the album picture and follows into
 * NewHouseSelectPicActivity. Saves are judged by the picture requests the server records. One test
 * opens a picture's preview and saves it from the long-press dialog. The other enters edit mode,
 * taps the floor-plan section header and saves, expecting only that section's files to be fetched.
 */
package com.torneza.newlink.ui.app.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersGridView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The project's pictures as the detail's album opens them: one section a picture type; in edit
 * mode a tapped section header selects its pictures, and saving downloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseSelectPicActivityTest {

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
        // received may be added to by the server while the test scans it, so the scan holds the
        // list's monitor; a match means some recorded request path ends with the name, e.g.
        // p1001-3.png.
        synchronized (server.received) {
            for (StandInServer.Request request : server.received) {
                if (request.path.endsWith(picture)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The detail's album, as a tap on the detail's picture opens it. */
    private Activity album() throws Exception {
        // The detail is opened by the host from its URI instead of being built with Robolectric.
        final Activity detail = HousesHostForTest.host.open("lianjiaatom://newhouse/resblock/detail?projectId=p1001");
        String name = HousesHostForTest.kept("house_projects", "projectId", "p1001", "resblockName");
        // The detail must show the project's name before its album picture is tapped.
        HousesHostForTest.waitFor(() -> HousesHostForTest.viewWithText(detail.getWindow().getDecorView(), name) != null);
        detail.findViewById(R.id.iv_newhouse_detail_ablam).performClick();
        Activity pictures = HousesHostForTest.host.follow(Duration.ZERO);
        // The class check makes a wrong target of the click fail here, not in a later step.
        assertEquals(NewHouseSelectPicActivity.class, pictures.getClass());
        return pictures;
    }

    @Test
    public void tappedPictureShowsInThePreviewWhoseLongPressSavesIt() throws Exception {
        Activity pictures = album();
        // findViewById from the grid returns the first album_cover found under it.
        pictures.findViewById(R.id.grid_album).findViewById(R.id.album_cover).performClick();
        Activity preview = HousesHostForTest.host.follow(Duration.ZERO);
        // Both heights above zero mean the preview's bar and the picture were laid out with room,
        // not collapsed.
        assertTrue(preview.findViewById(R.id.tl_2).getHeight() > 0 && preview.findViewById(R.id.imageBrowser).getHeight() > 0);

        ((android.view.ViewGroup) preview.findViewById(R.id.pager)).getChildAt(0).performLongClick();
        // The long press opens a dialog, and its save and cancel texts are checked before save is
        // clicked.
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.tv_save);
        assertEquals(preview.getString(R.string.save), ((TextView) save).getText().toString());
        assertEquals(preview.getString(R.string.cancel), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).getText().toString());
        save.performClick();
        // The save is seen only through the server's request for the first picture's file.
        HousesHostForTest.waitFor(() -> fetched("p1001-1.png"));
        assertTrue(fetched("p1001-1.png"));
    }

    @Test
    public void tappedSectionHeaderSelectsItsPicturesAndSaveDownloadsThem() throws Exception {
        Activity pictures = album();

        TextView save = (TextView) pictures.findViewById(R.id.tv_bar_right);
        // The same button is clicked twice in this test: here to enter edit mode, and again below
        // to save the selection.
        save.performClick();
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) pictures.findViewById(R.id.grid_album);
        StickyGridHeadersBaseAdapterWrapper sections = (StickyGridHeadersBaseAdapterWrapper) grid.getAdapter();
        // The second section, the floor plans, starts with its header cell.
        int header = 0;
        // The wrapper mixes header cells with picture cells, so the first position whose header id
        // is 1 is the header cell of that section.
        while (sections.getHeaderId(header) != 1) {
            header++;
        }
        // getView is given no convert view, so the header cell is built fresh, and clicking it
        // selects the section's pictures.
        View floorPlans = sections.getView(header, null, grid);
        // the p1001 project is kept first; its pictures 3 and 4 are its floor plans
        String floorPlan = (String) ((java.util.Map<?, ?>) ((java.util.List<?>) server.table("house_projects").get(0).get("images")).get(2)).get("typeName");
        // The header cell must show the type name of the project's third picture.
        assertEquals(floorPlan, ((TextView) HousesHostForTest.viewWithText(floorPlans, floorPlan)).getText().toString());
        floorPlans.performClick();
        // The button text becomes album_select_save filled with 2, the number of pictures the
        // header tap selected.
        assertEquals(pictures.getString(R.string.album_select_save, 2), save.getText().toString());

        save.performClick();
        // Both of the section's files must be requested while p1001-5.png is not, so the save
        // covers only the selected section.
        HousesHostForTest.waitFor(() -> fetched("p1001-3.png") && fetched("p1001-4.png"));
        assertTrue(fetched("p1001-4.png"));
        assertFalse(fetched("p1001-5.png"));
    }
}
