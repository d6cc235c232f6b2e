/*
 * Copies an asset file into memory in 4096-byte chunks and decodes all the bytes as UTF-8.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a text file from the app's assets. */
public class JsonFileReader {
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decoding once after all the bytes are in keeps a multibyte character from being split
        // across chunk boundaries.
        return new String(out.toByteArray(), java.nio.charset.Charset.forName("UTF-8"));
    }
}
