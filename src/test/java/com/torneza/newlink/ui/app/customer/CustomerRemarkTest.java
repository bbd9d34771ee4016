/*
 * Robolectric tests that open customer screens against a local server and check what they show and
 * what the server keeps. setUp starts the server through CustomerJobs.startServer and seeds one
 * private customer, whose id the intent helper puts on the screens it opens. Each test builds
 * activities, taps views, then uses CustomerJobs.waitFor to run the main looper until answers from
 * other threads have reached the views. Results are checked on the views, on the server's tables,
 * or on the activities that get started.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Customer detail, remarks and follow-ups: the detail and the information screen show the kept
 * customer; a remark written is then listed by the remark list; a follow-up written from a
 * report's progress (its 写跟进, scrolled to) is then listed there; the detail's contact dialog
 * opens the chat with a customer who has the buyers' app; a customer turned second-hand (转二手)
 * and not kept leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRemarkTest {

    /**
     * Started again in setUp and stopped in tearDown, so each test sees only its own tables and
     * requests.
     */
    private StandInServer server;
    /**
     * The customer seeded in setUp; its id comes from the table's size at that moment, so a table
     * holding n rows gives "C" + (900 + n).
     */
    private Map<String, Object> customer;

    @Before
    public void setUp() {
        // The server must exist before privateCustomer runs, because that call adds the customer
        // to the server's customers table.
        server = CustomerJobs.startServer();
        customer = CustomerJobs.privateCustomer(server, "Eve Sun", "13900003333");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Screens opened through this helper are always keyed to the setUp customer, never to
     * customers a test adds later.
     */
    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("customerId", (String) customer.get("customerId"));
    }

    @Test
    public void writtenRemarkIsListed() {
        // The "from" extra is set to FROM_REMARK; the same screen is also opened from a report's
        // progress in another test.
        ActivityController<WriteCustomRemarkActivity> write = Robolectric.buildActivity(WriteCustomRemarkActivity.class,
                intent(WriteCustomRemarkActivity.class).putExtra("from", WriteCustomRemarkActivity.FROM_REMARK)).setup();
        ((EditText) write.get().findViewById(R.id.et_remark)).setText("Prefers a south-facing flat");
        // Saving answers on another thread, so the screen only finishes later; the result code can
        // be read only after waitFor sees it finishing.
        write.get().findViewById(R.id.tv_bar_right).performClick();
        CustomerJobs.waitFor(write.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write.get()).getResultCode());
        write.destroy();

        ActivityController<CustomerRemarkListActivity> list =
                Robolectric.buildActivity(CustomerRemarkListActivity.class, intent(CustomerRemarkListActivity.class)).setup();
        ListView listView = list.get().findViewById(R.id.list);
        // Waits until the adapter holds more than one item, then scans every position, so neither
        // the order of the items nor items of other kinds affect the check.
        CustomerJobs.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1);
        boolean found = false;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            // field returns null when an item has no public "remark" field; String.valueOf turns
            // that into "null", which never matches, so such items are skipped without throwing.
            if (item != null && String.valueOf(CustomerJobs.field(item, "remark")).equals("Prefers a south-facing flat")) found = true;
        }
        assertTrue(found);
        list.destroy();
    }

    @Test
    public void followUpWrittenFromTheProgressIsListed() {
        com.telreza.fxb.PluginForTest.logIn(server);
        String customerId = (String) CustomerJobs.privateCustomer(server, "Ora Gu", "13900005656").get("customerId");
        // Registers the new customer on the first kept house project, which gives it the report
        // whose progress firstProgress opens.
        CustomerJobs.post(server, "newhouse/register/save.json",
                "customerId=" + customerId + "&projectId=" + server.table("house_projects").get(0).get("projectId"));
        String visit = "{\"registerId\":\"report-1\"}";
        // Three identical visit records go as one JSON array in a single form field; URL-encoding
        // keeps the quotes and commas intact in the form body.
        CustomerJobs.post(server, "newhouse/visit/save.json", "formData=" + java.net.URLEncoder.encode("[" + visit + "," + visit + "," + visit + "]",
                java.nio.charset.StandardCharsets.UTF_8));
        // the customer's detail, all its progress, the report's progress
        ActivityController<CustomDetailActivity> detail = Robolectric.buildActivity(CustomDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", customerId)).setup();
        CustomerJobs.waitFor(() -> CustomerJobs.shows(detail.get().findViewById(R.id.tv_customer_name), "Ora Gu"));
        // firstProgress taps "see all" on the detail, waits for the list, and opens the first row
        // below the list's headers.
        ActivityController<CustomProgressDetailActivity> progress = CustomerJobs.firstProgress(detail.get());
        View steps = progress.get().findViewById(R.id.custom_prgroess_listview_container);
        CustomerJobs.waitFor(() -> CustomerJobs.shows(steps, "已报备"));
        // 写跟进 shows below the steps, scrolled to within the screen
        View write = progress.get().findViewById(R.id.write_follow_txt);
        // With immediate set to true, the scroll happens at once, so the position read next is the
        // one after scrolling. The check then requires the link's bottom edge to sit within the
        // window's height.
        write.requestRectangleOnScreen(new android.graphics.Rect(0, 0, write.getWidth(), write.getHeight()), true);
        int[] at = new int[2];
        write.getLocationInWindow(at);
        assertTrue(write.isShown() && write.getHeight() > 0 && at[1] + write.getHeight() <= progress.get().getWindow().getDecorView().getHeight());
        write.performClick();
        // getNextStartedActivity removes the intent from the queue. The same intent is passed to
        // receiveResult below so the result is matched to this request.
        Intent writing = shadowOf(progress.get()).getNextStartedActivity();
        ActivityController<WriteCustomRemarkActivity> writer = Robolectric.buildActivity(WriteCustomRemarkActivity.class, writing).setup();
        ((EditText) writer.get().findViewById(R.id.et_remark)).setText("Saw the show flat");
        writer.get().findViewById(R.id.tv_bar_right).performClick();
        CustomerJobs.waitFor(writer.get()::isFinishing);
        // Robolectric does not pass the writer's result back by itself; receiveResult hands over
        // its code and data so the progress screen handles them as a returned result.
        shadowOf(progress.get()).receiveResult(writing, shadowOf(writer.get()).getResultCode(), shadowOf(writer.get()).getResultIntent());
        // the follow-up written is listed on the report's progress, and kept by the server
        assertTrue(CustomerJobs.shows(progress.get().findViewById(R.id.write_follow_listview_container), "Saw the show flat"));
        // Reads the last row of the followups table, which is the follow-up saved most recently.
        assertEquals("Saw the show flat", server.table("followups").get(server.table("followups").size() - 1).get("followMsg"));
        writer.destroy();
        progress.destroy();
        detail.destroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detailShowsTheCustomer() {
        // A second customer with the same name and phone; it gets the next id, and this test
        // attaches a demand to it.
        Map<String, Object> eve = CustomerJobs.privateCustomer(server, "Eve Sun", "13900003333");
        String customerId = (String) eve.get("customerId");
        // a buy demand kept as the add form sends it: its purpose (the first offered), two circles by id, two projects
        Map<String, Object> district = server.table("districts").get(1);
        List<Map<String, Object>> circles = (List<Map<String, Object>>) district.get("bizCircleInfoVos");
        List<Map<String, Object>> projects = server.table("house_projects");
        // The demand is put straight onto the map the server keeps, so it comes back with the
        // customer when the detail loads.
        eve.put("customerDemandList", List.of(Map.of("purpose", 1L, "favouriteProjects", List.of(projects.get(0).get("projectId"), projects.get(1).get("projectId")),
                "businessAreaInfo", List.of(Map.of("districtId", district.get("id"), "bizCircleId", circles.get(0).get("id")),
                        Map.of("districtId", district.get("id"), "bizCircleId", circles.get(1).get("id"))))));
        // Expected area text: for a district "D" with circles "X" and "Y" it is "D-X,D-Y".
        String position = district.get("name") + "-" + circles.get(0).get("name") + "," + district.get("name") + "-" + circles.get(1).get("name");
        CustomerJobs.post(server, "newhouse/customer/private/remark/save.json", "customerId=" + customerId + "&content=Wants+a+garden");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", customerId);
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class, intent).setup();
        TextView name = controller.get().findViewById(R.id.tv_customer_name);
        CustomerJobs.waitFor(() -> "Eve Sun".contentEquals(name.getText()));
        // with its latest remarks
        assertTrue(CustomerJobs.shows(controller.get().getWindow().getDecorView(), "Wants a garden"));
        // purpose 1L is expected to show as entry 0 of the purpose array, placed in the detail's
        // purpose format.
        assertTrue(CustomerJobs.shows(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.customer_detail_purpose,
                controller.get().getResources().getStringArray(R.array.enter_customer_select_zhiye)[0])));
        assertTrue(CustomerJobs.shows(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.customer_detail_position, position)));
        // the kept projects matching the demand are recommended, the intended one in its circles first
        assertTrue(CustomerJobs.shows(controller.get().findViewById(R.id.ll_recommend_container), "1." + projects.get(0).get("resblockName")));

        // the completion rate opens the customer's information
        controller.get().findViewById(R.id.tv_customer_complete).performClick();
        Intent info = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<CustomerInfoActivity> infoScreen = Robolectric.buildActivity(CustomerInfoActivity.class, info).setup();
        TextView infoName = infoScreen.get().findViewById(R.id.tv_customer_name);
        org.junit.Assert.assertEquals("Eve Sun", infoName.getText().toString());
        View infoView = infoScreen.get().getWindow().getDecorView();
        // The information screen must show the area text and also the second project, which is not
        // the first one recommended.
        assertTrue(CustomerJobs.shows(infoView, position) && CustomerJobs.shows(infoView, (String) projects.get(1).get("resblockName")));
        infoScreen.destroy();
        controller.destroy();
    }

    @Test
    public void customerTurnedSecondHandAndNotKeptLeavesTheList() {
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class, intent(CustomDetailActivity.class)).setup();
        CustomerJobs.waitFor(() -> CustomerJobs.shows(controller.get().findViewById(R.id.tv_customer_name), "Eve Sun"));
        // Opens the edit menu; menu_item_4 starts the conversion, and its first dialog is
        // confirmed with btn_sure.
        controller.get().findViewById(R.id.btn_edit).performClick();
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_item_4, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // 取消 on the second question: the new-house customer is not kept
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        CustomerJobs.waitFor(controller.get()::isFinishing);

        Map<String, Object> conversion = server.table("conversions").get(0);
        assertEquals(customer.get("customerId"), conversion.get("customerId"));
        // isRetain is false because the second dialog was answered with btn_cancel.
        assertEquals(false, conversion.get("isRetain"));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Eve Sun已转为二手房"));
        // The search answer is fetched straight from the server, so the check does not depend on
        // any list screen.
        assertTrue(!CustomerJobs.get(server, "newhouse/customer/private/search.json").contains("Eve Sun"));
        controller.destroy();
    }

    @Test
    public void chatLinkOfTheDetailOpensTheChatWithTheCustomer() {
        Map<String, Object> user = CustomerJobs.privateCustomer(server, "Ada Qin", "13900007878");
        // Sets a chat user id and an empty backPhone on the kept customer.
        user.put("ucId", "2900001");
        user.put("backPhone", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", (String) user.get("customerId"));
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(CustomDetailActivity.class, intent).setup();
        TextView name = controller.get().findViewById(R.id.tv_customer_name);
        CustomerJobs.waitFor(() -> "Ada Qin".contentEquals(name.getText()));
        controller.get().findViewById(R.id.ll_contact).performClick();
        // The contact dialog is looked up by its tag in the platform fragment manager, not the
        // support one.
        CustomerJobs.waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("contact_custom") != null);
        controller.get().getFragmentManager().findFragmentByTag("contact_custom").getView().findViewById(R.id.iv_chat).performClick();
        // peek leaves the intent queued, so the get on the next line still finds it.
        CustomerJobs.waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(com.torneza.newlink.ui.app.message.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat person arrives serialized inside the "intentData" bundle, and its ucid must be
        // the ucId put on the customer.
        assertEquals("2900001", ((com.torneza.newlink.model.response.ChatPersonBean) chat.getBundleExtra("intentData").getSerializable("person")).ucid);
        controller.destroy();
    }
}
