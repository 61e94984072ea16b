/*
 * Computes a file's MD5 digest and returns it Base64-encoded rather than as hex, or an empty
 * string on any failure.
 */
package util;

import android.util.Base64;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {
    public static String calculateMD5(String filePath) {
        try (InputStream is = SentryFileInputStream.Factory.create(new FileInputStream(filePath), filePath)) {
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // Reads 1 KB chunks until read returns -1, and zero-length reads add nothing.
            while (numRead != -1) {
                numRead = is.read(buffer);
                if (numRead > 0)
                    digest.update(buffer, 0, numRead);
            }
            byte [] md5Bytes = digest.digest();
            // Base64.DEFAULT line-wraps and ends the text with a newline.
            return Base64.encodeToString(md5Bytes,Base64.DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }
}
