/*
 * Binds the RecyclerView with id mRecyclerview from the source to the target's field, failing when
 * that view is missing; unbind clears the field again so the popup no longer holds the view.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class EntryPopuwindow$$ViewBinder<T extends EntryPopuwindow> implements  ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final  ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    }
    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
    }

}
