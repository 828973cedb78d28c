/*
 * Swallows only an IOException from close and prints its stack trace; an unchecked exception from
 * close still reaches the caller.
 */
package skins.mk.minecraft.appwall;

import java.io.Closeable;
import java.io.IOException;

public class Close {

    /**
     * Closes quietly; null is allowed.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
