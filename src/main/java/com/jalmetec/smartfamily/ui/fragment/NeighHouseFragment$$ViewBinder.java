/*
 * Finds the two topic list views in the fragment's layout, casts each to HomeListView and stores
 * it in NeighHouseFragment's fields. unbind clears both fields.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeListView;

public class NeighHouseFragment$$ViewBinder<T extends NeighHouseFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in source, and castView throws when the view
        // is not a HomeListView; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.lv_neighbor_my, "field 'lvNeighborMy'");
        target.lvNeighborMy = (HomeListView) finder.castView(view, R.id.lv_neighbor_my, "field 'lvNeighborMy'");
        view = (View) finder.findRequiredView(source, R.id.lv_neighbor_other, "field 'lvNeighborOther'");
        target.lvNeighborOther = (HomeListView) finder.castView(view, R.id.lv_neighbor_other, "field 'lvNeighborOther'");
    }

    @Override public void unbind(T target) {
        target.lvNeighborMy = null;
        target.lvNeighborOther = null;
    }
}
