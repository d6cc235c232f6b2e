/*
 * Finds the grid view with id gv_sceneschema_view in the source and stores it in the activity's
 * gvSceneView field when binding. Unbinding sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.sceneschema;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class SceneSchemaActivity$$ViewBinder<T extends SceneSchemaActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_sceneschema_view, "field 'gvSceneView'");
        target.gvSceneView = finder.castView(view, R.id.gv_sceneschema_view, "field 'gvSceneView'");
    }

    @Override public void unbind(T target) {
        target.gvSceneView = null;
    }
}
