package host;

import android.graphics.Bitmap;

import pl.droidsonroids.gif.GifIOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/**
 * The device's part of the GIF library (pl.droidsonroids.gif): on a phone the library's native
 * decoder is loaded from the app; the example host's device decodes the GIF with the JVM's own GIF
 * reader instead, and hands the library each frame as its native part does. Registered in
 * robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /** An open GIF: its frames drawn onto the whole picture, with their delays, and the next frame. */
    private static final class Gif {
        int width;
        int height;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int next;
    }

    private static final Map<Long, Gif> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    /** The library's native part is there already: nothing to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFile(String path) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            Gif gif = new Gif();
            gif.width = reader.getWidth(0);
            gif.height = reader.getHeight(0);
            int[] picture = new int[gif.width * gif.height];
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage frame = reader.read(i);
                IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = (IIOMetadataNode) tree.getElementsByTagName("ImageDescriptor").item(0);
                int left = Integer.parseInt(place.getAttribute("imageLeftPosition"));
                int top = Integer.parseInt(place.getAttribute("imageTopPosition"));
                for (int y = 0; y < frame.getHeight() && top + y < gif.height; y++) {
                    for (int x = 0; x < frame.getWidth() && left + x < gif.width; x++) {
                        int pixel = frame.getRGB(x, y);
                        if ((pixel >>> 24) != 0) {
                            picture[(top + y) * gif.width + left + x] = pixel;
                        }
                    }
                }
                gif.frames.add(picture.clone());
                IIOMetadataNode control = (IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0);
                gif.delays.add(control == null ? 100 : 10 * Integer.parseInt(control.getAttribute("delayTime")));
            }
            long handle = HANDLES.incrementAndGet();
            OPEN.put(handle, gif);
            return handle;
        } catch (IOException | RuntimeException e) {
            // GifError.OPEN_FAILED, as the native part reports a file that it cannot open
            throw (GifIOException) ReflectionHelpers.callStaticMethod(GifIOException.class, "fromCode",
                    ReflectionHelpers.ClassParameter.from(int.class, 101));
        }
    }

    /** Draws the next frame into the bitmap; the time until the one after it, or -1 for a still picture. */
    @Implementation
    protected static long renderFrame(long handle, Bitmap bitmap) {
        Gif gif = OPEN.get(handle);
        int shown = gif.next;
        bitmap.setPixels(gif.frames.get(shown), 0, gif.width, 0, 0, gif.width, gif.height);
        gif.next = (shown + 1) % gif.frames.size();
        return gif.frames.size() > 1 ? gif.delays.get(shown) : -1;
    }

    @Implementation
    protected static void free(long handle) {
        OPEN.remove(handle);
    }

    @Implementation
    protected static int getWidth(long handle) {
        return OPEN.get(handle).width;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return OPEN.get(handle).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return OPEN.get(handle).frames.size();
    }

    @Implementation
    protected static int getCurrentFrameIndex(long handle) {
        Gif gif = OPEN.get(handle);
        return (gif.next + gif.frames.size() - 1) % gif.frames.size();
    }
}
