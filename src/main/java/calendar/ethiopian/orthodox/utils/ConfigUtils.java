/*
 * Reads the asset named json.txt into a string, copying it through a 4096-byte buffer until read
 * returns no more bytes, and decodes it with the platform default charset.
 */
package calendar.ethiopian.orthodox.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

public class ConfigUtils {

    public static String getConfigJSON(Context context) {
        ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;


        try {
            inputStream = new BufferedInputStream(context.getAssets().open("json.txt"));

            byte[] buffer = new byte[4096];
            int numBytes;

            while ((numBytes = inputStream.read(buffer)) > 0) {
                bufferStream.write(buffer, 0, numBytes);
            }

        } catch (IOException ex) {
            // After an IOException the method still returns, giving the bytes copied before the
            // failure, or an empty string if the asset never opened.
            Log.e("", "IOException :" + ex.getMessage());
        } finally {
            closeQuietly(inputStream);
        }

        return bufferStream.toString();

    }

    private static void closeQuietly(Closeable closeable) {
        // inputStream stays null when opening the asset fails, so the finally block can pass null
        // here.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // swallowed
        }
    }


}
