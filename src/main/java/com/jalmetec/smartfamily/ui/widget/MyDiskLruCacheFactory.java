/*
 * A Glide disk cache factory. Its first three constructors pass their arguments straight to the
 * parent, while the Context one places the cache under the folder returned by Utils.getpath().
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.jalmetec.smartfamily.Utils.Utils;

import java.io.File;

public class MyDiskLruCacheFactory extends DiskLruCacheFactory {
    public MyDiskLruCacheFactory(String diskCacheFolder, int diskCacheSize) {
        super(diskCacheFolder, diskCacheSize);
    }

    public MyDiskLruCacheFactory(String diskCacheFolder, String diskCacheName, int diskCacheSize) {
        super(diskCacheFolder, diskCacheName, diskCacheSize);
    }

    public MyDiskLruCacheFactory(CacheDirectoryGetter cacheDirectoryGetter, int diskCacheSize) {
        super(cacheDirectoryGetter, diskCacheSize);
    }

    public MyDiskLruCacheFactory(Context context, final String diskCacheName, int diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // The directory is worked out when Glide asks the getter, not in the constructor;
                // a null name uses the base folder itself.
                File cacheDirectory = new File(Utils.getpath());
                if (diskCacheName != null) {
                    cacheDirectory = new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
