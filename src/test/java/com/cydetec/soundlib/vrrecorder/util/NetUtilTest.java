/*
 * Uploads a small file from a temporary folder to the test server with NetUtil.uploadFile, using
 * Result to supply the token and receive the outcome. In the success case the test waits on a
 * latch for the callback from the upload thread. It then checks the state, the returned MD5, the
 * deleted file and the token header the server saw. In the no-credential case the refusal must be
 * reported at once.
 */
package com.cydetec.soundlib.vrrecorder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydetec.soundlib.vrrecorder.UploadAudioDependency;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/**
 * Uploading an explain recording: sent with the token, answered with the file's MD5 (and the
 * file deleted when asked); without any credential nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static class Result implements UploadAudioDependency {
        final String token;
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Starts at -1, which neither asserted state uses, so a callback that never arrived cannot
         * pass as 0 or 1.
         */
        int state = -1;
        String message;

        Result(String token) {
            this.token = token;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public String getCookie() {
            return "";
        }

        @Override
        public void doCallbak(int state, String message) {
            this.state = state;
            this.message = message;
            // Released by the first callback; the success test waits on it for at most ten
            // seconds.
            done.countDown();
        }
    }

    private File recording() throws Exception {
        File file = folder.newFile("1.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x44, 1, 2, 3});
        }
        return file;
    }

    @Test
    public void uploadAnswersTheMd5AndDeletesWhenAsked() throws Exception {
        File file = recording();
        StringBuilder md5 = new StringBuilder();
        // The expected value is the digest in lowercase hex, two digits per byte, which is the
        // form the upload's message must take.
        for (byte b : MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(file.toPath()))) {
            md5.append(String.format("%02x", b));
        }
        Result result = new Result("agent-token-1");
        NetUtil.uploadFile(file, server.url() + "vr/record/upload", true, result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertEquals(1, result.state);
        assertEquals(md5.toString(), result.message);
        assertFalse(file.exists());
        assertEquals("agent-token-1", server.received.get(0).headers.get("token"));
    }

    @Test
    public void withoutCredentialsNothingIsSent() throws Exception {
        File file = recording();
        Result result = new Result("");
        NetUtil.uploadFile(file, server.url() + "vr/record/upload", true, result);
        // Checked without waiting on the latch: the refusal must be reported before uploadFile
        // returns, with the file kept and no request sent to the server.
        assertEquals(0, result.state);
        assertTrue(file.exists());
        assertEquals(0, server.received.size());
    }
}
