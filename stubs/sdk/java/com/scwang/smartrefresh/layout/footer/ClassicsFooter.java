/* Stand-in for SmartRefreshLayout's ClassicsFooter: a plain text line shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
    }
}
