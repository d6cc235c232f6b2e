/*
 * Creates a photo folder and an apk folder, then stores both paths through SharePreferenceUtils so
 * other code can read them back. It uses the external storage directory when that storage is
 * mounted, and otherwise falls back to the app's private files directory. Each path ends with "/",
 * so callers can append a file name directly.
 */
package com.jalmetec.smartfamily.Utils;

import android.os.Environment;

import com.jalmetec.smartfamily.MyApp;

import java.io.File;

public class CreateAppDirUtils {
    public static void createAppDir() {
        // Any state other than MEDIA_MOUNTED, such as a read-only mount, takes the
        // internal-storage branch.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String newPath = sdcardDir.getAbsolutePath() + "/liaoyuan/photo/";
            String newBuildPath = sdcardDir.getAbsolutePath() + "/liaoyuan/apk/";
            File file_path = new File(newPath);
            File file_path_build = new File(newBuildPath);
            // mkdirs creates the missing parent folders as well. The path is stored even if
            // creation fails, because the boolean result is ignored.
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            SharePreferenceUtils.setBasePicPath(newPath);
            if (!file_path_build.exists()) {
                file_path_build.mkdirs();
            }
            SharePreferenceUtils.setBaseApkPath(newBuildPath);
        } else {
            // This branch needs MyApp.getMycontext() to be non-null, which means MyApp.onCreate
            // must already have run.
            String newPath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/photo/";
            String newBuildPath = MyApp.getMycontext().getFilesDir().getAbsolutePath() + "/myapk/";
            File file_path = new File(newPath);
            File file_path_build = new File(newBuildPath);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            SharePreferenceUtils.setBasePicPath(newPath);
            if (!file_path_build.exists()) {
                file_path_build.mkdirs();
            }
            SharePreferenceUtils.setBaseApkPath(newBuildPath);
        }
    }
}
