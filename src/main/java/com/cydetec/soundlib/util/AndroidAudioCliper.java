package com.cydetec.soundlib.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts an MP3 file by time: the MPEG audio frames that start inside the range are copied whole.
 * Bytes that are no frame (such as an ID3 tag) are skipped.
 */
public class AndroidAudioCliper {

    private static final int[][] BITRATES_KBPS = {
            // MPEG-1 Layer III
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0},
            // MPEG-2 and 2.5 Layer III
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0}};
    private static final int[][] SAMPLE_RATES = {
            {11025, 12000, 8000}, // MPEG-2.5
            {0, 0, 0},
            {22050, 24000, 16000}, // MPEG-2
            {44100, 48000, 32000}}; // MPEG-1

    /**
     * Writes the part of the source from startMs to endMs to the target.
     *
     * @return the length of the written part in milliseconds; -1 when the source can't be read
     */
    public static long clipAudio(String srcPath, String dstPath, long startMs, long endMs) {
        byte[] data;
        try {
            data = readAll(new File(srcPath));
        } catch (IOException e) {
            return -1;
        }
        double timeMs = 0;
        double writtenMs = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(dstPath))) {
            int pos = 0;
            while (pos + 4 <= data.length) {
                int frameLength = frameLength(data, pos);
                if (frameLength <= 0 || pos + frameLength > data.length) {
                    pos++;
                    continue;
                }
                double frameMs = frameMillis(data, pos);
                if (timeMs >= startMs && timeMs < endMs) {
                    out.write(data, pos, frameLength);
                    writtenMs += frameMs;
                }
                timeMs += frameMs;
                pos += frameLength;
            }
        } catch (IOException e) {
            return -1;
        }
        return Math.round(writtenMs);
    }

    /**
     * The byte length of the Layer III frame whose header starts at pos; 0 where there is none.
     */
    static int frameLength(byte[] data, int pos) {
        int b1 = data[pos] & 0xff;
        int b2 = data[pos + 1] & 0xff;
        int b3 = data[pos + 2] & 0xff;
        if (b1 != 0xff || (b2 & 0xe0) != 0xe0 || ((b2 >> 1) & 0x3) != 1) {
            return 0;
        }
        int version = (b2 >> 3) & 0x3;
        int bitrateIndex = (b3 >> 4) & 0xf;
        int rateIndex = (b3 >> 2) & 0x3;
        if (version == 1 || rateIndex == 3) {
            return 0;
        }
        int bitrate = BITRATES_KBPS[version == 3 ? 0 : 1][bitrateIndex] * 1000;
        int sampleRate = SAMPLE_RATES[version][rateIndex];
        if (bitrate == 0) {
            return 0;
        }
        int padding = (b3 >> 1) & 0x1;
        int coefficient = version == 3 ? 144 : 72;
        return coefficient * bitrate / sampleRate + padding;
    }

    private static double frameMillis(byte[] data, int pos) {
        int version = (data[pos + 1] >> 3) & 0x3;
        int sampleRate = SAMPLE_RATES[version][(data[pos + 2] >> 2) & 0x3];
        int samples = version == 3 ? 1152 : 576;
        return samples * 1000.0 / sampleRate;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            return data;
        }
    }
}
