package com.cydetec.soundlib;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the SDK's MP3 recorder (microphone plus native encoder, not available here). A
 * recording is a real MP3 file of silence: from start to stop it gets one silent MPEG-1 Layer III
 * frame (128 kbit/s, 44.1 kHz, 26 ms) per 26 ms that passed, at least one. The callbacks come as
 * the real recorder sends them: onStart, onStop, onReset.
 */
public class MP3Recorder {

    public interface Callback {
        void onStart();

        void onStop(int tag);

        void onPause();

        void onResume();

        void onReset();

        void onRecording(double duration, double volume);

        void onMaxDurationReached();

        void onFlushed();

        void onNoAudioPermission();
    }

    static final int FRAME_LENGTH = 417;
    static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private Callback mCallback;
    private String mOutputFile;
    private long mStartTime = -1;

    public MP3Recorder(boolean keepState) {
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setOutputFile(String path) {
        mOutputFile = path;
    }

    public void start() {
        mStartTime = System.currentTimeMillis();
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    public boolean isRecording() {
        return mStartTime >= 0;
    }

    /**
     * Ends the recording and writes the file.
     */
    public void stop(int tag) {
        if (mStartTime < 0) {
            return;
        }
        long elapsed = System.currentTimeMillis() - mStartTime;
        mStartTime = -1;
        writeSilence(elapsed);
        if (mCallback != null) {
            mCallback.onFlushed();
            mCallback.onStop(tag);
        }
    }

    /**
     * Drops the recording under way without writing it.
     */
    public void reset() {
        mStartTime = -1;
        if (mCallback != null) {
            mCallback.onReset();
        }
    }

    private void writeSilence(long elapsedMillis) {
        if (mOutputFile == null) {
            return;
        }
        int frames = Math.max(1, (int) (elapsedMillis / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_LENGTH];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC4; // mono
        try (OutputStream out = new FileOutputStream(mOutputFile)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            if (mCallback != null) {
                mCallback.onNoAudioPermission();
            }
        }
    }
}
