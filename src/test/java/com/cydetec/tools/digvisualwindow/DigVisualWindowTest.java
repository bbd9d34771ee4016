/*
 * Works the DigVisualWindow and DataSourceManager singletons. Nothing is kept until the window has
 * been created with overlay permission. Events saved through DigStatisticsManager then appear in
 * the window's list, and the manager trims itself when full. tearDown removes the window and
 * clears the manager, because both outlive a single test.
 */
package com.cydetec.tools.digvisualwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.com.homelink.newlink.libbase.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.config.HostForTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The analytics visual window: opened, it lists the events the app records through its dig
 * statistics, newest last, and keeps at most its maximum.
 */
@RunWith(RobolectricTestRunner.class)
public class DigVisualWindowTest {

    /**
     * A minimal DataSet with its text and type fixed, so entries can be added to the manager
     * directly, without DigStatisticsManager.
     */
    private static DataSourceManager.DataSet event(final String line, final String type) {
        return new DataSourceManager.DataSet() {
            @Override
            public Object getOriginData() {
                return line;
            }

            @Override
            public String format(Object originData) {
                return line;
            }

            @Override
            public String getType(Object originData) {
                return type;
            }
        };
    }

    @After
    public void tearDown() {
        DigVisualWindow.getInstance().remove();
        DataSourceManager.getInstance().clear();
    }

    private static VisualListUI openList(Context context) {
        DigVisualWindow.getInstance().changeFloatWindowView();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The last view the shadow window manager holds is taken as the window just shown.
        List<View> views = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windowManager)).getViews();
        View window = views.get(views.size() - 1);
        // The window is measured and laid out here at 720 by 1280, so the list binds rows that
        // findViewByPosition can return.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        return (VisualListUI) window.findViewById(R.id.view_visual_list);
    }

    @Test
    public void openWindowListsTheEventsTheAppRecords() {
        StandInServer server = StandInServer.start();
        try {
            HostForTest.start(server);
            Context context = RuntimeEnvironment.getApplication();
            DigStatisticsManager.init(context);
            // Saved before the window exists, so this page view must not appear in the list; the
            // count of 2 below checks that.
            DigStatisticsManager.savePvEvent("before/the/window");
            // Overlay permission is granted before create; without it the window stays closed, as
            // the second test shows.
            ShadowSettings.setCanDrawOverlays(true);
            DigVisualWindow.getInstance().create(context);
            assertTrue(DigVisualWindow.getInstance().isOpen());

            DigStatisticsManager.savePvEvent("cust/detail");
            Map<String, Object> action = new HashMap<>();
            action.put("linkxinfangapp_click", "10059");
            // A click with one action entry; its line is expected to end with that key and value
            // after the event code and the page key.
            DigStatisticsManager.saveClickEventWithAction("house/list", action);
            VisualListUI list = openList(context);
            // Idling lets the list's pending updates and bindings run before its rows are read.
            shadowOf(Looper.getMainLooper()).idle();

            // only what came while the window was open, in order
            assertEquals(2, list.getAdapter().getItemCount());
            TextView first = (TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_content);
            assertEquals("Dig: evt=1,3, key=cust/detail", first.getText().toString());
            TextView last = (TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_content);
            assertEquals("Dig: evt=10240, key=house/list, linkxinfangapp_click=10059", last.getText().toString());

            DigVisualWindow.getInstance().remove();
            assertFalse(DigVisualWindow.getInstance().isOpen());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutOverlayPermissionNothingIsRecorded() {
        ShadowSettings.setCanDrawOverlays(false);
        DigVisualWindow.getInstance().create(RuntimeEnvironment.getApplication());
        assertFalse(DigVisualWindow.getInstance().isOpen());
        DataSourceManager.getInstance().add(event("Dig: evt=1,3", DataSourceManager.DIG));
        // With the window closed the manager keeps nothing, so the All list is empty.
        assertEquals(0, DataSourceManager.getInstance().getData(DataSourceManager.All).size());
    }

    @Test
    public void fullListDropsTheOldestFifth() {
        ShadowSettings.setCanDrawOverlays(true);
        DigVisualWindow.getInstance().create(RuntimeEnvironment.getApplication());
        DataSourceManager manager = DataSourceManager.getInstance();
        // Adds 50 events, even ones as DIG and odd ones as NO_DIG; all 50 are still kept.
        for (int i = 0; i < 50; i++) {
            manager.add(event("event " + i, i % 2 == 0 ? DataSourceManager.DIG : DataSourceManager.NO_DIG));
        }
        assertEquals(50, manager.getData(DataSourceManager.All).size());
        // The 51st entry drops the oldest fifth, events 0 to 9, and is then added: 50 − 10 + 1 =
        // 41 entries, starting at event 10.
        manager.add(event("event 50", DataSourceManager.DIG));
        List<com.cydetec.tools.digvisualwindow.model.DataInfo> all = manager.getData(DataSourceManager.All);
        assertEquals(41, all.size());
        assertEquals("event 10", all.get(0).format);
        // the dropped entries leave the type lists too
        assertEquals(21, manager.getData(DataSourceManager.DIG).size());
        assertEquals(20, manager.getData(DataSourceManager.NO_DIG).size());
    }
}
