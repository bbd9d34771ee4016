package com.torneza.newlink.ui.app.recordvisitation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.ui.app.customer.CustomDetailActivity;
import com.torneza.newlink.ui.app.customer.CustomProgressDetailActivity;
import com.torneza.newlink.ui.app.customer.CustomerJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Edit a recorded visit: the customer's detail leads to all its progress, then to the report's
 * progress, whose visit step opens it with the project; the remark is changed and a photo added,
 * saved in place; the feedback given when it was recorded stays; reopened, it shows the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVisititionEditActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CustomerJobs.startServer();
        com.telreza.fxb.PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void visitEditedFromItsProgressIsSavedInPlace() throws Exception {
        String customerId = RecordVisitationActivityTest.reportedCustomer(server);
        // as the record steps save it: visit time in seconds, the frames liked, the project's channel
        String visit = "[{\"registerId\":\"report-1\",\"visitTime\":" + (System.currentTimeMillis() / 1000 - 3600)
                + ",\"satisfiedFrame\":[\"0\"],\"remarks\":\"Liked the garden\",\"channelId\":\"" + server.table("house_report_channels").get(0).get("id") + "\"}]";
        CustomerJobs.post(server, "newhouse/visit/save.json", "formData=" + URLEncoder.encode(visit, "UTF-8"));

        // the customer's detail, all its progress, the report's progress
        Intent customer = new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customerId", customerId);
        ActivityController<CustomDetailActivity> detail = Robolectric.buildActivity(CustomDetailActivity.class, customer).setup();
        CustomerJobs.waitFor(() -> CustomerJobs.sent(server, "newhouse/customer/private/detail.json")
                && CustomerJobs.shows(detail.get().getWindow().getDecorView(), "Jo Kang"));
        ActivityController<CustomProgressDetailActivity> progress = CustomerJobs.firstProgress(detail.get());
        View list = progress.get().findViewById(R.id.custom_prgroess_listview_container);
        CustomerJobs.waitFor(() -> CustomerJobs.shows(list, "Liked the garden"));
        list.findViewById(R.id.btn_progress_detail_edit).performClick();
        Intent edit = shadowOf(progress.get()).getNextStartedActivity();
        assertEquals(RecordVisititionEditActivity.class.getName(), edit.getComponent().getClassName());

        ActivityController<RecordVisititionEditActivity> editor = Robolectric.buildActivity(RecordVisititionEditActivity.class, edit).setup();
        View root = editor.get().getWindow().getDecorView();
        CustomerJobs.waitFor(() -> CustomerJobs.shows(root, server.table("house_projects").get(0).get("resblockName").toString()));
        EditText remark = root.findViewById(R.id.et_remark_content);
        assertEquals("Liked the garden", remark.getText().toString());
        remark.setText("Comes back with his wife");
        // a photo picked and uploaded
        java.io.File photo = java.io.File.createTempFile("visit", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem picked = new ImageItem();
        picked.setImagePath(photo.getPath());
        Bundle picks = new Bundle();
        picks.putSerializable("data", new ArrayList<>(List.of(picked)));
        editor.get().onActivityResult(ConstantUtil.SELECT_PICS, Activity.RESULT_OK, picks);
        UploadImgAdapter photos = (UploadImgAdapter) ((GridView) root.findViewById(R.id.gv_upload_img)).getAdapter();
        CustomerJobs.waitFor(() -> photos.getDatas().get(0).id != null);
        editor.get().findViewById(R.id.btn_submit).performClick();
        CustomerJobs.waitFor(editor.get()::isFinishing);
        editor.destroy();
        // reopened, the visit shows its photo, served as uploaded
        ActivityController<RecordVisititionEditActivity> again = Robolectric.buildActivity(RecordVisititionEditActivity.class, edit).setup();
        GridView shown = again.get().findViewById(R.id.gv_upload_img);
        CustomerJobs.waitFor(() -> shown.getAdapter() != null && !((UploadImgAdapter) shown.getAdapter()).getDatas().isEmpty());
        String url = ((UploadImgAdapter) shown.getAdapter()).getDatas().get(0).url;
        assertEquals("\u0001\u0002\u0003", CustomerJobs.get(server, url.substring(server.url().length())));
        again.destroy();
        progress.destroy();
        detail.destroy();

        List<Map<String, Object>> visits = server.table("visits");
        assertEquals(1, visits.size());
        assertEquals("Comes back with his wife", visits.get(0).get("remarks"));
        assertEquals(java.util.Collections.singletonList("0"), visits.get(0).get("satisfiedFrame"));
    }

    @Test
    public void shownVisitGoesIntoAnIntentExtra() throws Exception {
        RecordVisitationActivityTest.reportedCustomer(server);
        String visit = "[{\"registerId\":\"report-1\",\"visitTime\":" + (System.currentTimeMillis() / 1000 - 3600)
                + ",\"satisfiedFrame\":[\"0\"],\"remarks\":\"Liked the garden\"}]";
        CustomerJobs.post(server, "newhouse/visit/save.json", "formData=" + URLEncoder.encode(visit, "UTF-8"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), RecordVisititionEditActivity.class)
                .putExtra(RecordVisititionEditActivity.RECORD_EDIT_MODE, RecordVisititionEditActivity.TYPE_EDIT)
                .putExtra("id", (String) server.table("visits").get(0).get("visitId"));
        ActivityController<RecordVisititionEditActivity> editor = Robolectric.buildActivity(RecordVisititionEditActivity.class, edit).setup();
        RecordVisationItemView item = editor.get().findViewById(R.id.record_visitation_item);
        CustomerJobs.waitFor(() -> item.getProjectData() != null);

        // the visit shown, with its feedback and the upload it carries, written into an intent extra as a device writes it
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new Intent().putExtra("visit", item.getProjectData()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Liked the garden", ((com.torneza.newlink.model.bean.RecordDetailInfo) read.getSerializableExtra("visit")).remarks);
        editor.destroy();
    }
}
