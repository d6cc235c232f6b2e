/*
 * Connects BWMessageActivity to its layout: bind looks up the required expandable list by id and
 * stores it in the activity's exlv_List field, and unbind clears that field again.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class BWMessageActivity$$ViewBinder<T extends BWMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exlv_message_list, "field 'exlv_List'");
        target.exlv_List = finder.castView(view, R.id.exlv_message_list, "field 'exlv_List'");
    }

    @Override
    public void unbind(T target) {
        target.exlv_List = null;
    }
}
