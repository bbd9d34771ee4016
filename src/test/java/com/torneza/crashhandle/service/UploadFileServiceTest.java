/*
 * Exercises the crash-log upload, with a server started directly and HostForTest pointed at it,
 * and with external storage reported as mounted. pushAndUpload is the shared driver: it logs one
 * line into LogBuffer, sends the push broadcast, takes the service intent the receiver started and
 * runs UploadFileService with it. It then sleeps and idles the main looper until a new request has
 * reached the server and LogBuffer has stopped uploading, or until 200 rounds pass. The tests then
 * read the server's log_files table, FileUtils.getPushFiles and the UploadUIHandler states to see
 * what was sent and what was kept.
 */
package com.torneza.crashhandle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.cydetec.common.utils.device.DeviceUtil;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.crashhandle.ui.UploadUIHandler;
import com.torneza.crashhandle.util.ConstantsUtils;
import com.torneza.crashhandle.util.FileUtils;

import com.torneza.newlink.libcore.config.HostForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/**
 * Crash log upload: the push broadcast writes the buffered log, zips it and starts the upload
 * service, which sends the zip to the server (then listed) and deletes it; a refused upload keeps
 * the file for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFileServiceTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted before any log file is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the host configuration at this server, so the server must already be started.
        HostForTest.start(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The host's push broadcast, then the service that it starts, run until the upload ends. */
    private void pushAndUpload() throws InterruptedException {
        // Puts one line in the buffer so the broadcast has something to write.
        LogBuffer.getInstance().log("ChatActivity", "message not sent");
        app.sendBroadcast(new Intent(ConstantsUtils.BROAD_CAST_ACTION_PUSH));
        // A sent broadcast is delivered only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the receiver starts the upload service", started);
        // At least one file must be in the push directory before the service runs.
        assertTrue(FileUtils.getPushFiles().size() > 0);
        // The number of requests so far; the loop below waits for it to grow.
        int before = server.received.size();
        // Robolectric records a started service but does not run it, so the service is created
        // here and given one start command with id 1.
        Robolectric.buildService(UploadFileService.class, started).create().startCommand(0, 1);
        // The loop stops once a new request has arrived and the buffer reports no upload in
        // progress, or after 200 rounds of 25 ms, about 5 s. A timeout raises no error here; the
        // assertions after the call decide the result.
        for (int i = 0; i < 200 && (server.received.size() == before || LogBuffer.getInstance().isUploading()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pushedLogIsUploadedListedAndDeleted() throws Exception {
        pushAndUpload();

        List<Map<String, Object>> files = server.table("log_files");
        // Exactly one row, for the single pushed file.
        assertEquals(1, files.size());
        // The row is tied to the UUID that DeviceUtil reports for this app.
        assertEquals(DeviceUtil.getUUID(app), files.get(0).get("device"));
        assertTrue(String.valueOf(files.get(0).get("name")).endsWith(ConstantsUtils.FILE_TYPE));
        assertTrue(((Number) files.get(0).get("size")).intValue() > 0);
        assertTrue("an accepted file is deleted", FileUtils.getPushFiles().isEmpty());
    }

    @Test
    public void everyPushedFileIsUploadedWithoutAFailureBetween() throws Exception {
        final List<String> states = new ArrayList<>();
        LogBuffer.getInstance().setUIHandler(new UploadUIHandler() {
            public void uploadSuccess(boolean isCrash) { states.add("success"); }
            public void uploadFailed(boolean isCrash) { states.add("failed"); }
            public void uploadFinish(boolean isCrash) { states.add("finish"); }
            public void onUploading(boolean isCrashZip) { states.add("uploading"); }
        });
        try {
            // A file an earlier push left, then the new one.
            FileOutputStream out = new FileOutputStream(new File(FileUtils.getPushDir(), "earlier" + ConstantsUtils.FILE_TYPE));
            out.write(new byte[]{1, 2, 3});
            out.close();
            pushAndUpload();
            // The extra idle runs UI handler callbacks that are still queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle();

            // Both files reached the server: the earlier one and the new one.
            assertEquals(2, server.table("log_files").size());
            assertTrue(FileUtils.getPushFiles().isEmpty());
            assertFalse(states.toString(), states.contains("failed"));
            // Only the last reported state is checked; earlier states may be anything except
            // failed.
            assertEquals("success", states.get(states.size() - 1));
        } finally {
            // Clears the handler on the LogBuffer singleton so it does not carry over into other
            // tests.
            LogBuffer.getInstance().setUIHandler(null);
        }
    }

    @Test
    public void refusedUploadKeepsTheFile() throws Exception {
        // Every request on this upload path is answered with errorCode 1, which the service treats
        // as a refusal.
        server.on("/audio/upload/filelog/*", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("errorCode", 1);
            return answer;
        });
        pushAndUpload();

        // The refused file stays in the push directory for a later start.
        assertEquals(1, FileUtils.getPushFiles().size());
        assertTrue(!LogBuffer.getInstance().isUploading());
    }
}
