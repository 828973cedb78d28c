/*
 * Copies the stream into memory in 4096-byte chunks until read returns -1, then decodes all the
 * bytes at once, so characters split across chunks stay whole. The stream is left open.
 */
package skins.mk.minecraft.appwall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String streamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = is.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
