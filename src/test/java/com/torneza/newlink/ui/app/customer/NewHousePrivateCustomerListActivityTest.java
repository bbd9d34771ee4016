/*
 * Tests the private customer list opened from the chat share screen, against a server that
 * CustomerJobs starts before each test. The list is filled from the seeded customers. Searches go
 * through the suggestion screen, whose result is replayed by the search helper. The test then taps
 * rows: one without a ucId gets a refusal toast, and one with a ucId starts the chat activity. The
 * names helper reads only customer beans from the adapter, so headers do not upset the counts and
 * positions the test relies on.
 */
package com.torneza.newlink.ui.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Share into a chat with a customer: the share screen's customer entry lists the private
 * customers, a search by phone from the suggestion screen narrows them (one with no match says that
 * customers without the buyers' app can't be chatted with) and clearing it lists all again; a
 * customer without the buyers' app is refused, one with it gets the chat (the host's IM plug-in).
 */
@RunWith(RobolectricTestRunner.class)
public class NewHousePrivateCustomerListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Collects the names of NewHousePrivateCustomerBean items only, in adapter order. An ordered
     * list lets equals compare it with List.of, and indexOf turn a name into a row.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (NewHousePrivateCustomerBean c : CustomerJobs.items(list, NewHousePrivateCustomerBean.class)) names.add(c.name);
        return names;
    }

    /** Searches from the search row: the suggestion screen's keyboard search key hands the text back. */
    private static void search(NewHousePrivateCustomerListActivity screen, String text) {
        // Clicking the search row starts the suggestion activity. Its intent is kept so the result
        // can later be returned under that same request.
        screen.findViewById(R.id.et_search).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        ActivityController<NewhouseCustomerSugActivity> sug = Robolectric.buildActivity(NewhouseCustomerSugActivity.class, search).setup();
        EditText phone = sug.get().findViewById(R.id.et_search);
        phone.setText(text);
        // onCreateInputConnection fills the fresh EditorInfo with the field's imeOptions. Masking
        // with IME_MASK_ACTION keeps only the action the layout declares, so the key pressed is
        // whichever one the field configures, rather than an assumed search key.
        EditorInfo info = new EditorInfo();
        phone.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        CustomerJobs.waitFor(sug.get()::isFinishing);
        // The suggestion screen's code and intent are handed back to the list by hand. Without
        // this step the list would never see the typed phone.
        shadowOf(screen).receiveResult(search, shadowOf(sug.get()).getResultCode(), shadowOf(sug.get()).getResultIntent());
    }

    @Test
    public void customerChosenForAChat() {
        // Only Kai Du gets a ucId, and the chat intent must later carry it. Lin Fu has none and is
        // the customer refused.
        CustomerJobs.privateCustomer(server, "Kai Du", "13900001111").put("ucId", "u-kai");
        CustomerJobs.privateCustomer(server, "Lin Fu", "13900002222");
        ActivityController<ChooseChatUserActivity> share = Robolectric.buildActivity(ChooseChatUserActivity.class).setup();
        // The share screen's customer entry starts the list activity. That started intent is used
        // so the list opens with exactly the extras the share screen sets.
        share.get().findViewById(R.id.ll_newhouse_customer).performClick();
        ActivityController<NewHousePrivateCustomerListActivity> controller = Robolectric.buildActivity(
                NewHousePrivateCustomerListActivity.class, shadowOf(share.get()).getNextStartedActivity()).setup();
        NewHousePrivateCustomerListActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.list);
        CustomerJobs.waitFor(() -> list.getAdapter() != null && names(list).size() == 2);

        CustomerJobs.chooserOnScreen(screen);

        // An exact phone number must narrow the list to its single owner.
        search(screen, "13900001111");
        CustomerJobs.waitFor(() -> names(list).equals(List.of("Kai Du")));
        // no match: the list says why a customer may be missing here
        search(screen, "13900009999");
        CustomerJobs.waitFor(() -> names(list).isEmpty() && screen.findViewById(R.id.ll_no_data).isShown());
        assertTrue(CustomerJobs.shows(screen.findViewById(R.id.ll_no_data), screen.getString(R.string.newhouse_noregister_cannot_chat)));
        // The clear button drops the keyword, and both seeded customers must come back.
        screen.findViewById(R.id.btn_clear).performClick();
        CustomerJobs.waitFor(() -> names(list).size() == 2);

        // The row position is the header count plus the customer's index among the customer items.
        // For example, with one header and Lin Fu second, the position is 2. This assumes the
        // customer rows follow the headers in the order names returns them.
        int lin = list.getHeaderViewsCount() + names(list).indexOf("Lin Fu");
        list.performItemClick(null, lin, lin);
        // The refusal is a toast naming the customer, formatted from newhouse_user_unresgiter.
        CustomerJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.newhouse_user_unresgiter, "Lin Fu"), ShadowToast.getTextOfLatestToast());
        int kai = list.getHeaderViewsCount() + names(list).indexOf("Kai Du");
        list.performItemClick(null, kai, kai);
        // The click starts the chat asynchronously. The intent is peeked until present, then
        // taken.
        CustomerJobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a bundle extra "intentData", and its "person" ChatPersonBean
        // must hold the ucId seeded for Kai Du.
        assertEquals("u-kai", ((ChatPersonBean) chat.getBundleExtra("intentData").getSerializable("person")).ucid);
        controller.destroy();
        share.destroy();
    }
}
