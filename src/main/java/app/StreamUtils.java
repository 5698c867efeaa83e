/*
 * Drains an input stream into a byte buffer and decodes it once at the end.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a stream (a raw resource, an asset) to its text. */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** The whole stream as UTF-8 text; the stream is closed. An unreadable stream gives what was read. */
    public static String readStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // try-with-resources closes the stream even when a read fails; the failure is logged as a
        // warning.
        try (InputStream stream = in) {
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            logging.Logger.warn(e);
        }
        // Decoding once after all chunks keeps a multi-byte character split across two 4096-byte
        // reads intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
