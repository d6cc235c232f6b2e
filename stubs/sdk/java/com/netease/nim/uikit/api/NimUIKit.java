/* Stand-in for the NetEase NIM UI kit: only the members the app calls. */
package com.netease.nim.uikit.api;

import android.content.Context;

public final class NimUIKit {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
