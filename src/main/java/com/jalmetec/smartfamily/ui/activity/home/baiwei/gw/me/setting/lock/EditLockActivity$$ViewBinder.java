/*
 * Finds the eight required views of the lock edit layout, casts them into the matching fields of
 * EditLockActivity, and nulls all of them again in unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class EditLockActivity$$ViewBinder<T extends EditLockActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, so every id bound here must
        // exist in the layout the activity sets.
        view = (View) finder.findRequiredView(source, R.id.lock_name, "field 'lockName'");
        target.lockName = (TextView) finder.castView(view, R.id.lock_name, "field 'lockName'");
        view = (View) finder.findRequiredView(source, R.id.tv_lock_name, "field 'tvLockName'");
        target.tvLockName = (TextView) finder.castView(view, R.id.tv_lock_name, "field 'tvLockName'");
        view = (View) finder.findRequiredView(source, R.id.lock_id, "field 'lockId'");
        target.lockId = (TextView) finder.castView(view, R.id.lock_id, "field 'lockId'");
        view = (View) finder.findRequiredView(source, R.id.tv_lock_id, "field 'tvLockId'");
        target.tvLockId = (TextView) finder.castView(view, R.id.tv_lock_id, "field 'tvLockId'");
        view = (View) finder.findRequiredView(source, R.id.id_type, "field 'idType'");
        target.idType = (TextView) finder.castView(view, R.id.id_type, "field 'idType'");
        view = (View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        // tv_name is the one view cast to EditText rather than TextView, matching the field type;
        // castView fails at bind time if the layout's widget is not of that type.
        target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears every bound field so no view outlives the layout it came from.
        target.lockName = null;
        target.tvLockName = null;
        target.lockId = null;
        target.tvLockId = null;
        target.idType = null;
        target.tvId = null;
        target.userName = null;
        target.tvName = null;
    }
}
