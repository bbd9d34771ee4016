/*
 * Decodes the first audio track of a file into 16-bit PCM and reduces it to a coarse amplitude
 * envelope, one value per window of samplingRate / 2 sample values (half a second for mono).
 * MediaExtractor feeds compressed samples to a MediaCodec decoder in a polling loop, and decoded
 * bytes pile up in a growable ByteBuffer. Each time a full window is present it is read out and
 * passed to calculateVolume, and the square root of that peak is stored. Unread bytes are moved
 * back to the buffer start, and after the loop a final partial window yields one last value. Null
 * is returned below API 16, when no track is audio, or on IOException.
 */
package com.cydetec.soundlib.vrrecorder.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * 计算音频波形图
 */

public class FFTWaveUtil {

    /**
     * The result has fftWaveArrayLen + 1 slots; framesCounter is the next slot to fill, and slots
     * never reached keep Java's default 0.
     */
    public static int[] generateFFTWave(File m_extractedFile) {

        // MediaCodec and MediaExtractor arrive at API 16, which is the JELLY_BEAN constant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // 系统低于 Android 4.1 直接返回 null
            return null;
        }

        int[] fftWaveArray;
        try {
            MediaExtractor extractor = new MediaExtractor();
            MediaFormat format = null;
            // i is declared outside the loop so that after it ends, i == numTracks means no track
            // had an audio MIME type.
            int i = 0;
            extractor.setDataSource(m_extractedFile.getPath());
            int numTracks = extractor.getTrackCount();
            for (; i < numTracks; ++i) {
                format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    break;
                }
            }

            if (i == numTracks) {
                return null;
            }

            // channels is used both to size the array and to group interleaved values in
            // calculateVolume.
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int samplingRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int samplesPerFrame = samplingRate / 2;         // every 0.5 second, sample one time.
            // Example: a 10 s mono track at 44100 Hz gives 441000, so fftWaveArrayLen = 441000 / 22050
            // = 20. The extra slot is for the trailing partial window.
            int estimatedFramesCount =
                    (int) (((float) format.getLong(MediaFormat.KEY_DURATION) / 1000000F) * samplingRate + 0.5f);
            // This counts interleaved 16-bit values, not frames; for example a stereo 10 s track
            // at 44100 Hz gives 441000 * 2 / 22050 = 40 windows.
            int fftWaveArrayLen = estimatedFramesCount * channels / samplesPerFrame;
            fftWaveArray = new int[fftWaveArrayLen + 1];

            int framesCounter = 0;
            MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            int decodedSamplesSize = 0;
            byte[] decodedSamples = null;

            // The array-based buffer API; outputBuffers is refetched when
            // INFO_OUTPUT_BUFFERS_CHANGED is reported below.
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

            int tot_size_read = 0;
            boolean done_reading = false;

            // Starts at 1 MiB and doubles whenever a decoded chunk would not fit after the current
            // position.
            ByteBuffer decodedBytesBuffer = ByteBuffer.allocate(1024 * 1024);
            Boolean firstSampleData = true;

            while (true) {
                // Both dequeue calls wait at most 100 microseconds, so each pass can feed one
                // input and drain one output without blocking.
                int inputBufferIndex = codec.dequeueInputBuffer(100);
                if (!done_reading && inputBufferIndex >= 0) {
                    int sample_size = extractor.readSampleData(inputBuffers[inputBufferIndex], 0);
                    if (firstSampleData
                            && format.getString(MediaFormat.KEY_MIME).equals("audio/mp4a-latm")
                            && sample_size == 2) {
                        // skip a leading two-byte AAC sample without queueing it to the decoder
                        extractor.advance();
                        tot_size_read += sample_size;
                    } else if (sample_size < 0) {
                        sample_size = 0;
                        codec.queueInputBuffer(inputBufferIndex, 0, sample_size, -1,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        done_reading = true;
                    } else {
                        long presentation_time = extractor.getSampleTime();
                        codec.queueInputBuffer(inputBufferIndex, 0, sample_size, presentation_time, 0);
                        extractor.advance();
                        tot_size_read += sample_size;
                    }
                    // Cleared after the first input slot is used, so only the very first read can
                    // take the skip branch.
                    firstSampleData = false;
                }

                int outputBufferIndex = codec.dequeueOutputBuffer(info, 100);

                // Negative indexes such as try-again or format-changed, and empty outputs, skip
                // the copy step.
                if (outputBufferIndex >= 0 && info.size > 0) {
                    // decodedSamples is reused and reallocated only when a larger output arrives.
                    if (decodedSamplesSize < info.size) {
                        decodedSamplesSize = info.size;
                        decodedSamples = new byte[decodedSamplesSize];
                    }
                    outputBuffers[outputBufferIndex].get(decodedSamples, 0, info.size);
                    outputBuffers[outputBufferIndex].clear();

                    // Growth copies 0..position into a buffer of double size and restores the
                    // position; for example 900 KiB used plus a 200 KiB chunk in a 1 MiB buffer
                    // gives a 2 MiB buffer with writing resumed at 900 KiB.
                    if (decodedBytesBuffer.remaining() < info.size) {
                        int position = decodedBytesBuffer.position();
                        ByteBuffer newDecodedBytes = ByteBuffer.allocate(2 * decodedBytesBuffer.capacity());
                        decodedBytesBuffer.rewind();        // set this buffer's position to zero.
                        newDecodedBytes.put(decodedBytesBuffer);
                        decodedBytesBuffer = newDecodedBytes;
                        decodedBytesBuffer.position(position);
                    }

                    decodedBytesBuffer.put(decodedSamples, 0, info.size);

                    int decodedBytesBufferPosition = decodedBytesBuffer.position();

                    // Switches to read mode: position 0 and limit at the end of valid data, with
                    // remainedDecodedBytesBufferSize holding the unread byte count.
                    int remainedDecodedBytesBufferSize = decodedBytesBuffer.position();
                    decodedBytesBuffer.position(0);
                    decodedBytesBuffer.limit(decodedBytesBufferPosition);
                    while (true) {
                        // One window is 2 * samplesPerFrame bytes, i.e. samplesPerFrame 16-bit
                        // values; at 44100 Hz that is 44100 bytes, and the loop takes every full
                        // window present.
                        if (remainedDecodedBytesBufferSize / (2 * samplesPerFrame) > 0) {

                            byte[] simplesBytsePerFrams = new byte[2 * samplesPerFrame];
                            decodedBytesBuffer.get(simplesBytsePerFrams);

                            ByteBuffer tempBuffer = ByteBuffer.wrap(simplesBytsePerFrams);
                            // Decoded bytes are read as little-endian 16-bit values.
                            tempBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            tempBuffer.rewind();

                            ShortBuffer decodedSamplesBuffer = tempBuffer.asShortBuffer();
                            remainedDecodedBytesBufferSize =
                                    decodedBytesBufferPosition - decodedBytesBuffer.position();

                            // With more than one channel the window holds fewer values than
                            // calculateVolume's steps ask for, so later steps add 0, which cannot
                            // raise the peak.
                            int gain = calculateVolume(decodedSamplesBuffer, channels, samplesPerFrame);

                            // The square root narrows the range: a peak of 10000 stores 100, and
                            // 32767 stores 181.
                            fftWaveArray[framesCounter] = (int) Math.sqrt(gain);
                            ++framesCounter;
                        } else {
                            break;
                        }
                    }

                    // keep decodedBytesBuffer in write mode.
                    decodedBytesBufferPosition = decodedBytesBuffer.position();
                    // The bytes after the last full window are copied out, the buffer is reset to
                    // write mode at 0, and they are put back, so the next chunk is appended after
                    // this partial window.
                    byte[] remainBytes = new byte[decodedBytesBuffer.limit() - decodedBytesBufferPosition];
                    decodedBytesBuffer.get(remainBytes);
                    decodedBytesBuffer.position(0);
                    decodedBytesBuffer.limit(decodedBytesBuffer.capacity());

                    decodedBytesBuffer.put(remainBytes);

                    // Returned to the codec only after its bytes were copied; false because
                    // nothing is rendered.
                    codec.releaseOutputBuffer(outputBufferIndex, false);
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = codec.getOutputBuffers();
                }

                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }

                // A second stop: the bytes held, counted as frames of channels * 2 bytes, reaching
                // the estimated frame count.
                if (decodedBytesBuffer.position() / (channels * 2) >= estimatedFramesCount) {
                    break;
                }
            }

            // decode left data
            int decodedBytesBufferPosition = decodedBytesBuffer.position();
            // Bytes short of one window give one last value only while framesCounter is still
            // within the last index fftWaveArrayLen.
            if (decodedBytesBufferPosition != 0 && framesCounter <= fftWaveArrayLen) {
                decodedBytesBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // rewind sets position 0 but leaves the limit, so the short view starts at the
                // first leftover byte.
                decodedBytesBuffer.rewind();
                ShortBuffer decodedSamplesBuffer = decodedBytesBuffer.asShortBuffer();

                int gain = calculateVolume(decodedSamplesBuffer, channels, decodedBytesBufferPosition);
                fftWaveArray[framesCounter] = (int) Math.sqrt(gain);
                ++framesCounter;
            }

            extractor.release();

            codec.stop();
            codec.release();

        } catch (IOException e) {
            // IOException from setDataSource or createDecoderByType gives null, as when no audio
            // track exists.
            e.printStackTrace();
            return null;
        }

        return fftWaveArray;
    }

    // Returns the maximum value of decoded samples.
    private static int calculateVolume(ShortBuffer decodedSamplesBuffer, int channels, int samplesPerFrame) {
        // Starting at -1 means the first step always replaces it; with zero steps -1 is returned,
        // and Math.sqrt(-1) is NaN, which the int cast turns into 0.
        int gain = -1;
        for (int i = 0; i < samplesPerFrame; ++i) {
            int val = 0;
            for (int j = 0; j < channels; ++j) {
                if (decodedSamplesBuffer.remaining() > 0) {
                    // Absolute values of one step's values are summed and then averaged; for a
                    // stereo pair -300 and 500 that is (300 + 500) / 2 = 400. Math.abs works on
                    // the widened int, so -32768 gives 32768.
                    val += Math.abs(decodedSamplesBuffer.get());
                }
            }
            val /= channels;
            if (gain < val) {
                gain = val;
            }
        }
        return gain;
    }

}
