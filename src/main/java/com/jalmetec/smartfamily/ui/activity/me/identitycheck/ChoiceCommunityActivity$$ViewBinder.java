/*
 * Connects ChoiceCommunityActivity's search box, list and empty-state text to its fields, and
 * routes taps on the search button to onViewClicked. unbind sets the three fields back to null.
 * bind has to run after the activity's content view is set, because every lookup here is required.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * 功    能: 重写ViewBinder
 */

public class ChoiceCommunityActivity$$ViewBinder<T extends ChoiceCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is required, and the quoted text names the field or method in the error
        // raised when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.et_choice_searchcontent, "field 'et_searchcontent'");
        target.et_searchcontent = finder.castView(view, R.id.et_choice_searchcontent, "field 'et_searchcontent'");
        view = finder.findRequiredView(source, R.id.lv_choice_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_choice_list, "field 'lv_List'");
        view = finder.findRequiredView(source, R.id.tv_choice_nodata, "field 'tv_Nodata'");
        target.tv_Nodata = finder.castView(view, R.id.tv_choice_nodata, "field 'tv_Nodata'");
        view = finder.findRequiredView(source, R.id.ibtn_choice_search, "method 'onViewClicked'");
        // The debouncing listener drops a tap that lands before the previous click has been
        // handled, so one quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_searchcontent = null;
        target.lv_List = null;
        target.tv_Nodata = null;
    }
}
