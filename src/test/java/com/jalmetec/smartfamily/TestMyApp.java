package com.jalmetec.smartfamily;

import com.bumptech.glide.Glide;

/**
 * The application Robolectric starts in tests in place of MyApp (its "Test" name). MyApp sets Glide up, which
 * Glide allows once; each test's application first releases the previous test's Glide. That happens here, after
 * the frames and answers that the previous test's screens left behind have run on that Glide, not at the end of
 * each test, where they would meet no Glide and look up the previous application's package.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        synchronized (Glide.class) {
            try {
                java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
                tearDown.setAccessible(true);
                tearDown.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }
}
