/*
 * Looks up the device list view and the video container frame in the source view and assigns them
 * to the activity's fields, and unbind clears both references again.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class VideoMonitoringActivity$$ViewBinder<T extends VideoMonitoringActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is only used in the error ButterKnife reports when the required
        // view is missing.
        view = finder.findRequiredView(source, R.id.lv_vedio_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_vedio_list, "field 'lv_List'");
        view = finder.findRequiredView(source, R.id.fl_vedio1111, "field 'videoWindow'");
        target.videoWindow = finder.castView(view, R.id.fl_vedio1111, "field 'videoWindow'");
    }

    @Override
    public void unbind(T target) {
        target.lv_List = null;
        target.videoWindow = null;
    }
}
