/*
 * Looks up the required expandable list with id exlv_doorlickinfo_list and assigns it to
 * DoorlockInfoActivity's exlv_List when binding; unbinding sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class DoorlockInfoActivity$$ViewBinder<T extends DoorlockInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exlv_doorlickinfo_list, "field 'exlv_List'");
        target.exlv_List = finder.castView(view, R.id.exlv_doorlickinfo_list, "field 'exlv_List'");
    }

    @Override
    public void unbind(T target) {
        target.exlv_List = null;
    }
}
