/*
 * Connects HouseListActivity's elvHouseList field to the view with id elv_house_list. bind finds
 * and casts that view, and unbind clears the field again.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class HouseListActivity$$ViewBinder<T extends HouseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent, the lookup fails with a message that names the field.
        view = finder.findRequiredView(source, R.id.elv_house_list, "field 'elvHouseList'");
        target.elvHouseList = finder.castView(view, R.id.elv_house_list, "field 'elvHouseList'");
    }

    @Override
    public void unbind(T target) {
        target.elvHouseList = null;
    }
}
