package com.jalmetec.smartfamily;

import android.support.v4.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The application Robolectric starts in tests in place of MyApp (its "Test" name). It first lets go of what the
 * previous test's screens still hold in this sandbox: their local broadcast receivers, which would take this test's
 * broadcasts, and Glide, which MyApp sets up and Glide allows once. Glide is released here, after the frames and
 * answers that those screens left behind have run on it, not at the end of each test, where they would meet no
 * Glide and look up the previous application's package.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            synchronized (Glide.class) {
                Method tearDown = Glide.class.getDeclaredMethod("tearDown");
                tearDown.setAccessible(true);
                tearDown.invoke(null);
                super.onCreate();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
