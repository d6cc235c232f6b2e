package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that takes part in nested scrolling, so it scrolls along inside a NestedScrollView. */
public class NestedScrollWebView extends WebView {
    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
