/*
 * Holds a Context so that each call opens the file afresh through openFileOutput or openFileInput;
 * nothing is cached between calls.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reads and writes text files in the app's private files directory. */
public class FileHelper {
    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    public void save(String fileName, String content) throws Exception {
        // MODE_PRIVATE replaces any existing content of the file, and the finally block closes the
        // stream even when the write throws.
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public String read(String fileName) throws IOException {
        // A missing file throws FileNotFoundException, a kind of IOException, from this call.
        FileInputStream in = context.openFileInput(fileName);
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            // Decoding only after all chunks are collected keeps multibyte UTF-8 characters that
            // straddle a 1024-byte boundary intact.
            return buf.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
