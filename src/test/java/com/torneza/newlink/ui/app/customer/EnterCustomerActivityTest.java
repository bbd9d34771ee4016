package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.customer.iview.EnterCustomerController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

/**
 * Add a customer: the personal data and buy demand are written and saved, and the customer is
 * then one of the agent's private customers; a form without a name or a phone is refused with the
 * app's message and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterCustomerActivityTest {

    private StandInServer server;
    private ActivityController<EnterCustomerActivity> controller;
    private EnterCustomerActivity activity;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        // EnterCustomerController holds its data in static fields (mDelegateVos is read statically
        // below). Clearing them before the activity is built keeps an earlier test's data out of
        // this one.
        EnterCustomerController.clearData();
        controller = Robolectric.buildActivity(EnterCustomerActivity.class).setup();
        activity = controller.get();
        // Picking a delegate source later needs mDelegateVos, so setUp also waits for it to be
        // set, not only for the name field.
        CustomerJobs.waitFor(() -> activity.findViewById(R.id.et_own_name) != null
                && EnterCustomerController.mDelegateVos != null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void save() {
        activity.findViewById(R.id.tv_bar_right).performClick();
        // The condition is true at once. Whether a save went out is judged by the callers, through
        // the toast and saveWasSent.
        CustomerJobs.waitFor(() -> true);
    }

    private boolean saveWasSent() {
        // The received list is locked while it is walked, since the server may add requests to it
        // from its own thread.
        synchronized (server.received) {
            for (StandInServer.Request r : server.received) {
                // Matched on the path's end, so any host or prefix before the save endpoint is
                // accepted.
                if (r.path.endsWith("newhouse/customer/save.json")) return true;
            }
        }
        return false;
    }

    /**
     * A depth-first search for the first TextView whose whole text equals the given text; it
     * returns null when nothing matches. contentEquals compares the characters of any
     * CharSequence, so styled text still matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addedCustomerIsSavedAsPrivateCustomer() {
        // the customer tab's list, open behind the form
        ActivityController<android.support.v4.app.FragmentActivity> tab =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so its list view can be looked up on the next
        // line.
        tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerSourceFragment()).commitNow();
        android.widget.ListView list = tab.get().findViewById(R.id.list);
        // The list has fetched its customers once before the form saves, so finding the new
        // customer at the end shows the list refreshed, not just loaded late.
        CustomerJobs.waitFor(() -> CustomerJobs.sent(server, "newhouse/customer/private/search.json"));
        // the name and phone fields come first, in the upper half of the screen
        int[] at = new int[2];
        activity.findViewById(R.id.et_own_telephone).getLocationInWindow(at);
        assertTrue(at[1] < activity.getResources().getDisplayMetrics().heightPixels / 2);

        type(R.id.et_own_name, "Ann Lee");
        activity.findViewById(R.id.rb_own_sex_female).performClick();
        type(R.id.et_own_telephone, "13811112222");
        long now = SystemClock.uptimeMillis();
        // A single press far past the bar's right edge. The rating it sets is not checked below.
        activity.findViewById(R.id.rating_bar).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10_000, 5, 0));
        activity.findViewById(R.id.tv_delegate_source).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The delegate picker is confirmed with its preselected choice, which the saved row shows
        // as first level "301".
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // the buy demand's property type: the second choice, after the no-limit one
        activity.findViewById(R.id.tv_property_type).performClick();
        android.widget.GridView types = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        // Position 1 is clicked because position 0 is the no-limit choice. The saved propertyTypes
        // must then be index 1 of the parameter array in list form, for example "[" + value + "]".
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.sure)).performClick();
        // a tag: the first system tag, from the tag dialog's grid (laid out with room), then its confirm
        CustomerJobs.waitFor(() -> EnterCustomerController.getInstance().isTagDataSuccess());
        activity.findViewById(R.id.tv_tags).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        // Idling the looper lays the grid out; getChildAt returns nothing until the children
        // exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.GridView system = tags.findViewById(R.id.gv_system);
        assertTrue(system.getChildCount() > 0);
        system.performItemClick(system.getChildAt(0), 0, 0);
        withText(tags.getWindow().getDecorView(), activity.getString(R.string.sure)).performClick();

        save();
        // The server's tip on a customer with little information is shown, then the screen closes.
        CustomerJobs.waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        CustomerJobs.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, Object> saved = server.table("customers").stream()
                .filter(c -> "Ann Lee".equals(c.get("name"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals("private", saved.get("state"));
        // The female button is stored as the long value 2.
        assertEquals(2L, saved.get("sex"));
        assertEquals("301", saved.get("delegateFirstLevel"));
        // Checked with contains, so any formatting the server keeps around the digits still
        // passes.
        assertTrue(String.valueOf(saved.get("phone")).contains("13811112222"));
        assertEquals("[" + activity.getResources().getStringArray(R.array.newhouse_property_type_param)[1] + "]",
                String.valueOf(((Map<?, ?>) ((java.util.List<?>) saved.get("customerDemandList")).get(0)).get("propertyTypes")));
        // The first row of the server's system labels is the first tag in the grid, and it must be
        // the only system tag saved.
        assertEquals(java.util.List.of(server.table("labels_system").get(0).get("name")), saved.get("sysTags"));
        // the list shows the new customer at once
        CustomerJobs.waitFor(() -> CustomerJobs.shows(list, "Ann Lee"));
        tab.destroy();
    }

    @Test
    public void missingNameIsRefused() {
        type(R.id.et_own_telephone, "13811112222");
        // Only the phone is filled, so the name check refuses the save. The toast text and the
        // absent save request both show the refusal.
        save();
        assertEquals(activity.getString(R.string.please_input_customer_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!saveWasSent());
    }

    @Test
    public void missingPhoneIsRefused() {
        type(R.id.et_own_name, "Ann Lee");
        activity.findViewById(R.id.rb_own_sex_male).performClick();
        save();
        // Name and sex are filled without a phone, so this time the phone check gives the toast.
        assertEquals(activity.getString(R.string.input_telephone_null), ShadowToast.getTextOfLatestToast());
        assertTrue(!saveWasSent());
    }

    @Test
    public void recreatedFormKeepsOneSectionOfEachKind() {
        // a rotation: the fragments come back with the saved state, and none is added over them
        controller.recreate();
        activity = controller.get();
        CustomerJobs.waitFor(() -> activity.findViewById(R.id.et_own_name) != null);
        // After recreation each section's container must hold exactly one child, the restored
        // fragment, and not a second one added over it.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_personal_info)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_buy_demand)).getChildCount());

        type(R.id.et_own_name, "Ann Lee");
        activity.findViewById(R.id.rb_own_sex_male).performClick();
        save();
        // The phone toast after saving shows the typed name reached the restored fragment and the
        // form still checks it.
        assertEquals(activity.getString(R.string.input_telephone_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedCustomerIsSavedInPlace() {
        // The form built in setUp is destroyed, so this test can build its own in edit mode.
        controller.destroy();
        Map<String, Object> kept = CustomerJobs.privateCustomer(server, "Ned Ho", "13900004545");
        // The delegate levels are set on the server row, so the loaded form has a source when it
        // saves.
        kept.put("delegateFirstLevel", "301");
        kept.put("delegateSecondLevel", "311");
        int customers = server.table("customers").size();
        controller = Robolectric.buildActivity(EnterCustomerActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), EnterCustomerActivity.class)
                .putExtras(EnterCustomerActivity.transF(true, (String) kept.get("customerId"), null))).setup();
        activity = controller.get();
        CustomerJobs.waitFor(() -> activity.findViewById(R.id.et_own_name) != null
                && "Ned Ho".contentEquals(((EditText) activity.findViewById(R.id.et_own_name)).getText()));

        type(R.id.et_own_name, "Ned Hou");
        save();
        // A save may close the screen directly or first show the server's tip, so both outcomes
        // end the wait.
        CustomerJobs.waitFor(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        if (!activity.isFinishing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
            CustomerJobs.waitFor(activity::isFinishing);
        }

        // kept is the server's own row, so the new name shows in it if the save updated that row.
        // The unchanged row count shows no customer was added.
        assertEquals("Ned Hou", kept.get("name"));
        assertEquals(customers, server.table("customers").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void workplaceIsChosenAmongTheKeptDistricts() {
        // The workplace picker needs the district data, so the test waits for it before opening
        // the picker.
        CustomerJobs.waitFor(() -> EnterCustomerController.mDistrictInfoVo != null);
        activity.findViewById(R.id.tv_workplace).performClick();
        android.content.Intent location = shadowOf(activity).getNextStartedActivity();
        ActivityController<LocationFilterMoreActivity> filter = Robolectric.buildActivity(LocationFilterMoreActivity.class, location).setup();
        android.widget.ListView districts = filter.get().findViewById(R.id.lv_group);
        // the first kept district is the no-limit entry, which a workplace can't be
        assertEquals(server.table("districts").get(1).get("name"), String.valueOf(districts.getAdapter().getItem(0)));

        android.widget.ListView circles = filter.get().findViewById(R.id.lv_child);
        // the chosen district's circles beside the districts, a circle's row in one line
        CustomerJobs.waitFor(() -> circles.getChildCount() > 0);
        // The circles list sits to the right of the districts and starts at the same top.
        assertTrue(circles.getLeft() >= districts.getRight() && circles.getTop() == districts.getTop());
        View circle = circles.getChildAt(0);
        // Six rows must fit in the screen height, so each row is a single line; a height of 0
        // would mean the row was never laid out.
        assertTrue(circle.getHeight() > 0 && circle.getHeight() * 6 < filter.get().getResources().getDisplayMetrics().heightPixels);
        circles.performItemClick(circle, 0, 0);
        filter.get().findViewById(R.id.tv_bar_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(filter.get()).getResultCode());
        java.util.HashMap<Integer, java.util.List<Integer>> chosen = (java.util.HashMap<Integer, java.util.List<Integer>>)
                shadowOf(filter.get()).getResultIntent().getSerializableExtra("children");
        assertTrue(String.valueOf(chosen), chosen != null && !chosen.isEmpty());
        filter.destroy();
    }
}
