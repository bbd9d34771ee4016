/*
 * Runs the new report's project search under Robolectric against a StandInServer that each test
 * starts and then stops. The first test follows the real route: the report opens its project
 * prompt, a raw touch on the prompt's box opens the search, and typed text fills the list from the
 * server. A click on the first data row then unwinds the screen stack to the report's project
 * field. The second test builds the search screen on its own and presses Enter on an empty box and
 * then on typed text, checking the toast and the result it finishes with.
 */
package com.torneza.newlink.ui.app.newreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/**
 * Picking the project of a report: the prompt's search box opens the search, where typed text
 * gives the server's matching projects, and the picked one goes back to the report; Enter sends
 * the typed text back, an empty box is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseAddProjectSugActivityTest {

    /**
     * Each test gets a new server from setUp, and tearDown stops it, so no kept rows carry over
     * from one test to the next.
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

    @Test
    public void typedTextSuggestsProjectsAndThePickedOneGoesToTheReport() throws Exception {
        // the report's project prompt: a tap on its search box, which shows its hint, opens the search
        Activity report = HousesHostForTest.host.open("lianjiaatom://reportcreater");
        report.findViewById(R.id.project).performClick();
        Activity prompt = HousesHostForTest.host.follow(Duration.ZERO);
        TextView box = (TextView) prompt.findViewById(R.id.et_search);
        assertEquals(prompt.getString(R.string.newhouse_input_resblock), String.valueOf(box.getHint()));
        // Holds the box's x and y in the window; the touch point is 10 pixels in from its left
        // edge and halfway down its height.
        int[] at = new int[2];
        box.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Sends a down and then an up event, both stamped with the same time, to the decor view
        // instead of calling performClick, so the prompt's own touch handling is what opens the
        // search.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            prompt.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 10, at[1] + box.getHeight() / 2f, 0));
        }
        Activity sug = HousesHostForTest.host.follow(Duration.ZERO);
        // its cancel reads 取消, and no second, empty box shows
        assertTrue(HousesHostForTest.viewWithText(sug.findViewById(R.id.tv_add_project_cancle), sug.getString(R.string.cancel)).isShown());
        assertFalse(sug.findViewById(R.id.search_view).isShown());
        ((EditText) sug.findViewById(R.id.et_search)).setText("湖景");
        final ListView list = (ListView) sug.findViewById(R.id.list);
        // Only header and footer rows are there until the suggestions arrive; with one header and
        // no footer, the wait needs a count of at least 2.
        HousesHostForTest.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Headers come first in a ListView adapter, so position getHeaderViewsCount() is the first
        // suggestion; getView builds a new row and fires its click.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        // through the prompt, back to the report
        HousesHostForTest.host.follow(Duration.ZERO);
        // The field must then show the resblockName of the p1003 row, so that project has to be
        // the first suggestion for the typed text.
        HousesHostForTest.host.follow(Duration.ZERO);
        assertNotNull(HousesHostForTest.viewWithText(report.findViewById(R.id.project),
                HousesHostForTest.kept("house_projects", "projectId", "p1003", "resblockName")));
    }

    @Test
    public void enterSendsTheTypedTextAndRefusesAnEmptyOne() throws Exception {
        // setup() takes the screen through create, start and resume, so its views exist before
        // keys are sent.
        Activity sug = Robolectric.buildActivity(NewHouseAddProjectSugActivity.class).setup().get();
        EditText search = (EditText) sug.findViewById(R.id.et_search);
        // The empty text comes first, so the result read after the loop is the one for the typed
        // text; the refusal is checked by its toast inside the loop.
        for (String typed : new String[]{"", "湖景"}) {
            search.setText(typed);
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            if (typed.isEmpty()) assertEquals(sug.getString(R.string.newhouse_input_null), ShadowToast.getTextOfLatestToast());
        }
        // The screen finishes with result code 3, not RESULT_OK, and passes the typed text back in
        // the "data" extra.
        assertEquals(3, shadowOf(sug).getResultCode());
        assertEquals("湖景", shadowOf(sug).getResultIntent().getStringExtra("data"));
    }
}
