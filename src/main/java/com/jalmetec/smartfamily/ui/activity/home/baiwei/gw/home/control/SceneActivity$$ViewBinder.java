/*
 * Ties the activity's gvSceneView field to the gv_scene_view view found in the given source when
 * bind runs, failing if that view is absent, and sets the field back to null on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class SceneActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.SceneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_scene_view, "field 'gvSceneView'");
    target.gvSceneView = finder.castView(view, R.id.gv_scene_view, "field 'gvSceneView'");
  }

  @Override public void unbind(T target) {
    target.gvSceneView = null;
  }
}
