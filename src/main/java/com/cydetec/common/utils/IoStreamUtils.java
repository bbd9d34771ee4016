/*
 * Reads a whole stream into one string, and closes streams or cursors while ignoring any error
 * from closing. readStringFromStream reads line by line through a BufferedReader, then passes both
 * the reader and the raw stream to closeSilently before it returns.
 */
package com.cydetec.common.utils;

import android.database.Cursor;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IoStreamUtils {
    private static final String TAG = "IoStreamUtils";

    /**
     * Line terminators are dropped, so a stream holding "a\nb" gives "ab". A null stream gives "".
     */
    public static final String readStringFromStream(InputStream is) {
        String str = "";
        if (is != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                // return what has been read so far
            } finally {
                // The reader closes before the stream it wraps. Because str is set in finally, the
                // text read before an IOException is still returned.
                closeSilently(br);
                closeSilently(is);
                str = sb.toString();
            }
        }
        return str;
    }

    /**
     * Catches Throwable, so even an Error raised by close() is swallowed.
     */
    public static final void closeSilently(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

    public static final void closeSilently(Cursor c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }
}
