package com.jalmetec.smartfamily;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView (the screens configure its settings). */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
