/*
 * Butter Knife view binding for ProjectDataActivity. The constructor looks up each bound id under
 * a root view and assigns the view to the matching activity field, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as that root, so it has to run
 * after the content view is set.
 */
package com.torneza.newlink.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.manager.R;
import com.cydetec.common.ui.view.StateView;

public class ProjectDataActivity_ViewBinding implements Unbinder {
  private ProjectDataActivity target;

  @UiThread
  public ProjectDataActivity_ViewBinding(ProjectDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDataActivity_ViewBinding(ProjectDataActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw an exception naming the field when the id
    // is missing from the layout or the view found there has another type.
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.allCityLayout = Utils.findRequiredViewAsType(source, R.id.all_city_layout, "field 'allCityLayout'", LinearLayout.class);
    target.increaseProjectLayout = Utils.findRequiredViewAsType(source, R.id.increased_projects_layout, "field 'increaseProjectLayout'", LinearLayout.class);
    target.mListViewContainer = Utils.findRequiredViewAsType(source, R.id.listview_container, "field 'mListViewContainer'", FullListView.class);
    target.mCooperateProjectNum = Utils.findRequiredViewAsType(source, R.id.cooperate_project_num, "field 'mCooperateProjectNum'", TextView.class);
    target.mNewAddProjectNum = Utils.findRequiredViewAsType(source, R.id.new_add_project_num, "field 'mNewAddProjectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDataActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.btnBack = null;
    target.stateView = null;
    target.mInfoLayout = null;
    target.allCityLayout = null;
    target.increaseProjectLayout = null;
    target.mListViewContainer = null;
    target.mCooperateProjectNum = null;
    target.mNewAddProjectNum = null;
  }
}
