/*
 * Drives the report customer chooser under Robolectric. CustomerJobs starts a fresh server before
 * each test, and the test stops it afterwards. Each test seeds two private customers, builds the
 * activity with a type extra of 1, and waits until the list adapter holds both before it acts. The
 * first test narrows the list with the intention tab, taps the one remaining row, and checks the
 * result code and the ReportRequestInfo handed back. The second types a keyword on the suggestion
 * screen and replays that screen's result into the chooser by hand.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.ReportRequestInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/**
 * Choosing the customer of a report: the private customers are listed under the search row and the
 * filter tabs, a tab's choice or a keyword from the search screen narrows them, and the one tapped
 * goes back to the report.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseChooseCustomerListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedCustomerGoesBackToTheReport() {
        CustomerJobs.privateCustomer(server, "Ada Liu", "13900004141");
        // Only Bo Wen gets intention 5, so the five-star choice should leave exactly one row.
        CustomerJobs.privateCustomer(server, "Bo Wen", "13900004242").put("intention", 5L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseChooseCustomerListActivity.class).putExtra("type", 1);
        ActivityController<NewHouseChooseCustomerListActivity> controller =
                Robolectric.buildActivity(NewHouseChooseCustomerListActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // Loading is asynchronous. Waiting for both seeded rows first keeps the later count of 1
        // from passing on a list that simply had not loaded yet.
        CustomerJobs.waitFor(() -> list.getAdapter() != null && CustomerJobs.items(list, NewHousePrivateCustomerBean.class).size() == 2);
        CustomerJobs.chooserOnScreen(controller.get());

        // the intention tab opens its panel; five stars closes it and narrows the list
        CustomerJobs.tap(controller.get().findViewById(R.id.tv_filter_2));
        ListView stars = controller.get().findViewById(R.id.lv_intention);
        CustomerJobs.waitFor(stars::isShown);
        // Child and position 5 of the star panel are taken as the five-star choice. This relies on
        // at least six rows being laid out in that order.
        stars.performItemClick(stars.getChildAt(5), 5, 5);
        // The panel is checked at once, without waiting, so it must close synchronously on the
        // click even though the list reload is asynchronous.
        assertFalse(stars.isShown());
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHousePrivateCustomerBean.class).size() == 1);
        NewHousePrivateCustomerBean first = CustomerJobs.items(list, NewHousePrivateCustomerBean.class).get(0);
        assertEquals("Bo Wen", first.name);
        // A ListView counts header views before data rows, so the first data row sits at
        // getHeaderViewsCount(). With no headers that position is 0. A null view still reaches the
        // item click listener.
        int row = list.getHeaderViewsCount();
        list.performItemClick(null, row, row);
        // The result is read only once the activity is finishing, so any asynchronous step before
        // setResult and finish has completed.
        CustomerJobs.waitFor(controller.get()::isFinishing);

        // 9992 is compared literally as the result code the chooser sets.
        assertEquals(9992, shadowOf(controller.get()).getResultCode());
        ReportRequestInfo chosen = (ReportRequestInfo) shadowOf(controller.get()).getResultIntent().getSerializableExtra("data");
        // The customer handed back must be the row that was tapped, matched on both id and name.
        assertEquals(first.customerId, chosen.customerId);
        assertEquals(first.name, chosen.name);
        controller.destroy();
    }

    @Test
    public void keywordFromTheSearchScreenNarrowsTheList() {
        CustomerJobs.privateCustomer(server, "Ada Liu", "13900004141");
        CustomerJobs.privateCustomer(server, "Bo Wen", "13900004242");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseChooseCustomerListActivity.class).putExtra("type", 1);
        ActivityController<NewHouseChooseCustomerListActivity> controller =
                Robolectric.buildActivity(NewHouseChooseCustomerListActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && CustomerJobs.items(list, NewHousePrivateCustomerBean.class).size() == 2);
        // Clicking the search row starts the suggestion activity. Its intent is taken from the
        // shadow so that the same intent can be passed to receiveResult later.
        controller.get().findViewById(R.id.et_search).performClick();
        Intent search = shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<NewhouseCustomerSugActivity> sug = Robolectric.buildActivity(NewhouseCustomerSugActivity.class, search).setup();
        android.widget.EditText keyword = sug.get().findViewById(R.id.et_search);
        keyword.setText("Bo");
        // Calling onEditorAction with IME_ACTION_SEARCH fires the field's editor action listener
        // as the keyboard's search key would.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        CustomerJobs.waitFor(sug.get()::isFinishing);

        // Robolectric does not deliver activity results between screens. The suggestion screen's
        // code and intent are therefore fed back under the original request intent, which is how
        // the chooser receives the keyword.
        shadowOf(controller.get()).receiveResult(search, shadowOf(sug.get()).getResultCode(), shadowOf(sug.get()).getResultIntent());
        CustomerJobs.waitFor(() -> CustomerJobs.items(list, NewHousePrivateCustomerBean.class).size() == 1);
        // The keyword "Bo" must leave only Bo Wen; Ada Liu is dropped.
        assertEquals("Bo Wen", CustomerJobs.items(list, NewHousePrivateCustomerBean.class).get(0).name);
        sug.destroy();
        controller.destroy();
    }
}
