/*
 * Popup listing background-music sources. The labels come from R.array.bgmusic_src and are paired
 * by index with the MusicCMD values in SOURCES. A tap sends that command through
 * BMusicBGActivity.requestData when the host activity is of that type, and dismisses the popup in
 * every case. The obj argument is not used.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.MusicCMD;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.BMusicBGActivity;

/**
 * 背景音乐音源选择: one row per source of R.array.bgmusic_src (AUX, FM, SD卡, AUX2); a tap sends the
 * source command through the music screen.
 */
public class BMusicSrcPopuWindow extends PopupWindow {
    /**
     * Must follow the order of the string array: row i sends SOURCES[i], so reordering either one
     * makes a label send a different source.
     */
    private static final MusicCMD[] SOURCES = {MusicCMD.AUX, MusicCMD.FM, MusicCMD.SD卡, MusicCMD.AUX2};

    public BMusicSrcPopuWindow(final Activity activity, Object obj) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        String[] names = activity.getResources().getStringArray(R.array.bgmusic_src);
        // Stops at the shorter of the two arrays, so extra labels or extra commands are left out
        // instead of causing an index error.
        for (int i = 0; i < names.length && i < SOURCES.length; i++) {
            final MusicCMD cmd = SOURCES[i];
            TextView item = new TextView(activity);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            // Padding values are raw pixels, not dp, so the rows look smaller on denser screens.
            item.setPadding(30, 24, 30, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof BMusicBGActivity) {
                        ((BMusicBGActivity) activity).requestData(cmd);
                    }
                    dismiss();
                }
            });
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background, even a transparent one, lets outside touches and the back
        // key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
