/*
 * This Robolectric test uses setUp to mark external storage mounted, write three files with set
 * modification times and create a bare FragmentActivity. openGallery clicks the take-photo
 * dialog's gallery option and builds GalleryActivity from the captured intent. It then idles the
 * main looper and lays out the grid until the pictures appear. Each test picks cells and decodes
 * the gallery's result through TakePhotoDialog.onActivityResult, as the screen would.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.HostForTest;
import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.ui.gallery.GalleryPreviewIMActivity;
import com.torneza.newlink.libcore.util.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The gallery as a screen uses it: the take-photo dialog opens the gallery on the pictures that
 * lie on the device's storage, a picture is picked, previewed and sent back, and the screen gets
 * it from the dialog; more than the allowed count is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private FragmentActivity screen;
    private File newest;

    @Before
    public void setUp() throws Exception {
        HostForTest.start(null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        picture(new File(root, "DCIM/Camera/IMG_1.jpg"), 1000L);
        picture(new File(root, "Pictures/Screenshots/shot.png"), 2000L);
        // IMG_2 gets the latest time. The first test picks position 0 and expects this path, so it
        // relies on the gallery listing the newest picture first.
        newest = picture(new File(root, "DCIM/Camera/IMG_2.jpg"), 3000L);
        // setupActivity runs the activity to the resumed state, so the dialog can be shown over
        // it.
        screen = Robolectric.setupActivity(FragmentActivity.class);
    }

    private static File picture(File file, long time) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Every file gets the same six bytes; only path and modification time differ between them.
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        out.close();
        // The time is set after closing, since writing would update the modification time again.
        file.setLastModified(time);
        return file;
    }

    /** The dialog's gallery choice, then the gallery it starts, with its pictures loaded. */
    private GalleryActivity openGallery(int maxCount) throws InterruptedException {
        TakePhotoDialog dialog = new TakePhotoDialog(screen, maxCount);
        dialog.show();
        // Idling runs the dialog's pending main-thread work before its view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_select_pic).performClick();
        // This returns null if the click started nothing, which the assertion turns into a clear
        // failure.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(ConstantUtil.SELECT_PICS, started.requestCode);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.gallery_layout_rv);
        // This waits up to 200 rounds of 10 ms for three grid children. Each round runs posted
        // main-thread work, then measures and lays out the grid by hand so it creates views for
        // loaded items.
        for (int i = 0; i < 200 && grid.getChildCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
        }
        // Three items, one per file written in setUp.
        assertEquals(3, grid.getAdapter().getItemCount());
        return gallery;
    }

    private static void pick(GalleryActivity gallery, int position) {
        RecyclerView grid = gallery.findViewById(R.id.gallery_layout_rv);
        // The click goes to the picture inside the cell, not to the cell itself.
        grid.getChildAt(position).findViewById(R.id.iv_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPictureIsHandedBack() throws Exception {
        GalleryActivity gallery = openGallery(9);
        pick(gallery, 0);
        // After one pick the count label reads 1.
        assertEquals("1", ((TextView) gallery.findViewById(R.id.gallery_layout_count_tv)).getText().toString());

        // preview the choice and send it from there
        gallery.findViewById(R.id.gallery_layout_preview_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(GalleryPreviewIMActivity.class.getName(), preview.intent.getComponent().getClassName());
        GalleryPreviewIMActivity previewScreen = Robolectric.buildActivity(GalleryPreviewIMActivity.class, preview.intent).setup().get();
        // With one picture chosen, the number label ends in /1.
        assertEquals("/1", ((TextView) previewScreen.findViewById(R.id.tv_number)).getText().toString());
        previewScreen.findViewById(R.id.btn_send).performClick();
        assertEquals(GalleryPreviewIMActivity.SEND, shadowOf(previewScreen).getResultCode());
        // Robolectric does not pass results between activities, so the preview's result is handed
        // to the gallery by hand.
        shadowOf(gallery).receiveResult(preview.intent, GalleryPreviewIMActivity.SEND, shadowOf(previewScreen).getResultIntent());

        // Receiving SEND from the preview makes the gallery finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        List<ImageItem> picked = TakePhotoDialog.onActivityResult(ConstantUtil.SELECT_PICS, Activity.RESULT_OK,
                shadowOf(gallery).getResultIntent().getExtras());
        assertEquals(1, picked.size());
        assertEquals(newest.getAbsolutePath(), picked.get(0).getImagePath());
    }

    @Test
    public void moreThanTheAllowedCountIsRefused() throws Exception {
        GalleryActivity gallery = openGallery(1);
        pick(gallery, 0);
        // With a maximum of 1, this second pick must be refused and show the limit toast formatted
        // with 1.
        pick(gallery, 1);

        assertEquals(gallery.getString(R.string.str_send_pic_number_limit, 1), ShadowToast.getTextOfLatestToast());
        gallery.findViewById(R.id.tv_bar_right).performClick();
        // ButterKnife takes the next click only after its re-enable runs on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(gallery).getResultIntent();
        // Only the first pick is in the result.
        assertTrue(TakePhotoDialog.onActivityResult(ConstantUtil.SELECT_PICS, Activity.RESULT_OK, result.getExtras()).size() == 1);
    }
}
