/*
 * Tests the performance declaring screen under Robolectric against the server of an ExampleHost.
 * setUp seeds a record to declare through Records.toDeclare and keeps its row, and each test opens
 * the screen for that record with open(). Each test then submits it and checks the toast, the
 * finish, the status in the kept row or whether the declare request was sent at all. Tests also
 * cover refused shares, uploaded vouchers appearing on the waiting card, and role rows.
 */
package com.torneza.newlink.ui.app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.manager.ScreenJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import host.ExampleHost;
import standin.server.StandInServer;

/** Declare performance: the shares of a deal to declare are sent, and the record waits for audit. */
@RunWith(RobolectricTestRunner.class)
public class DeclarePerformanceActivityTest {

    private ExampleHost host;
    private StandInServer server;
    /**
     * Set by open() and destroyed in tearDown, so every test has to call open() before it ends.
     */
    private ActivityController<DeclarePerformanceActivity> controller;
    /**
     * The record's row as the server keeps it; status is read from it after a submit, so it shows
     * what the server has done to the record.
     */
    private Map<String, Object> performance;

    @Before
    public void setUp() {
        host = ExampleHost.start();
        server = host.server;
        performance = Records.toDeclare(server);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    private DeclarePerformanceActivity open() {
        // The same id, PF-test, that the waiting-card test later searches for among the cards.
        Intent intent = new Intent().putExtra("id", "PF-test");
        controller = Robolectric.buildActivity(DeclarePerformanceActivity.class, intent).setup();
        final DeclarePerformanceActivity activity = controller.get();
        // The main share field being filled marks the record as loaded into the screen.
        ScreenJobs.waitFor(() -> ((EditText) activity.findViewById(R.id.tv_direct_main_percent)).length() > 0);
        return activity;
    }

    @Test
    public void declaredSharesWaitForAudit() {
        DeclarePerformanceActivity activity = open();
        activity.findViewById(R.id.btn_submit).performClick();
        ScreenJobs.waitFor(activity::isFinishing);
        // A successful declaration finishes with RESULT_OK and moves the kept status to waiting.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("waiting", performance.get("status"));
        assertEquals(activity.getString(R.string.work_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vouchersPickedShowOnTheWaitingCard() throws Exception {
        DeclarePerformanceActivity activity = open();
        ArrayList<ImageItem> picked = new ArrayList<>();
        // Writes two temporary files of three bytes each, whose last byte is i, so the two differ.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("voucher", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            ImageItem item = new ImageItem();
            item.setImagePath(photo.getPath());
            picked.add(item);
        }
        Bundle data = new Bundle();
        data.putSerializable("data", picked);
        // Hands the picked images to the screen as the result of request code 2, as the image
        // picker would.
        activity.onActivityResult(2, Activity.RESULT_OK, data);
        final UploadImgAdapter images = (UploadImgAdapter) activity.mGvUploadImg.getAdapter();
        // Waits until every image in the adapter has an id, so the submit that follows sends both
        // of them.
        ScreenJobs.waitFor(() -> images.getDatas().stream().allMatch(image -> image.id != null));
        activity.findViewById(R.id.btn_submit).performClick();
        ScreenJobs.waitFor(activity::isFinishing);

        PerformanceWaitExamineNormalAdapter cards = Records.cards(host, "waiting");
        for (int i = 0; i < cards.getCount(); i++) {
            if ("PF-test".equals(cards.getItem(i).performanceId)) {
                ViewGroup card = (ViewGroup) cards.getView(i, null, null);
                // The card is opened first; it must then hold one evidence view per picked
                // voucher, which makes 2.
                card.findViewById(R.id.tv_deal_open).performClick();
                assertEquals(2, ((ViewGroup) card.findViewById(R.id.ll_image_evidence)).getChildCount());
                return;
            }
        }
        // Reached only when no waiting card carries PF-test.
        throw new AssertionError("the declaration is not listed");
    }

    @Test
    public void anEmptyShareIsRefused() {
        DeclarePerformanceActivity activity = open();
        ((EditText) activity.findViewById(R.id.tv_direct_main_percent)).setText("");
        activity.findViewById(R.id.btn_submit).performClick();
        // An empty share is still sent: the wait needs the declare request and a toast, and the
        // literal message is compared rather than a string resource.
        ScreenJobs.waitFor(() -> ScreenJobs.sent(server, "newhouse/performance/declare.json") && ShadowToast.getLatestToast() != null);
        assertEquals("业绩分配比例为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refusal leaves the screen open and the kept status at declare.
        assertEquals("declare", performance.get("status"));
    }

    @Test
    public void sharesAboveAHundredPercentAreNotSent() {
        DeclarePerformanceActivity activity = open();
        ((EditText) activity.findViewById(R.id.tv_direct_main_percent)).setText("101");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.work_total_percent_waring), ShadowToast.getTextOfLatestToast());
        assertFalse(ScreenJobs.sent(server, "newhouse/performance/declare.json"));
    }

    @Test
    public void aShareTypedFromItsDecimalPointKeepsItsFraction() {
        DeclarePerformanceActivity activity = open();
        EditText share = activity.findViewById(R.id.tv_direct_main_percent);
        // The dot is typed first, then the full text; 100.5 is above 100 only if its fraction is
        // kept, so the same warning must show and nothing is sent.
        share.setText(".");
        share.setText("100.5");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.work_total_percent_waring), ShadowToast.getTextOfLatestToast());
        assertFalse(ScreenJobs.sent(server, "newhouse/performance/declare.json"));
    }

    @Test
    public void aRoleRowTakesTheRoleChosenBeforeAnotherIsAdded() {
        DeclarePerformanceActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.direct_declare_add_layout);
        // The second add is refused while the first row has no role, so only one row exists and
        // the toast asks for the agent.
        activity.findViewById(R.id.btn_direct_declare_add).performClick();
        activity.findViewById(R.id.btn_direct_declare_add).performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals(activity.getString(R.string.work_agent_empty), ShadowToast.getTextOfLatestToast());

        TextView role = rows.getChildAt(0).findViewById(R.id.tv_agent_role_select);
        role.performClick();
        ListView roles = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_list);
        String chosen = ((TextView) roles.getAdapter().getView(0, null, roles).findViewById(R.id.tv_dialog_item_content)).getText().toString();
        Object roleId = ((ChooseDialogInfo) roles.getAdapter().getItem(0)).value;
        // The click is made with no view, at position 0 with id 0, the item whose text and value
        // were read above.
        roles.performItemClick(null, 0, 0);
        assertEquals(chosen, role.getText().toString());
        // The row's tag holds the value of the chosen ChooseDialogInfo.
        assertEquals(roleId, rows.getChildAt(0).getTag());
    }
}
