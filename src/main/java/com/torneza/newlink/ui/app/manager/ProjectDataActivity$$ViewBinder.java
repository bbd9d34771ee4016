/*
 * Binds the views of ProjectDataActivity after its base tab screen has been bound. bind first lets
 * BaseTimeTabActivity$$ViewBinder fill the inherited fields. It then finds each required view by
 * id in source and casts it into the matching activity field. unbind reverses this by calling the
 * parent and then clearing these fields to null, so the activity no longer holds on to the views.
 * findRequiredView fails when a layout lacks one of these ids, and the quoted string names the
 * field in that error message.
 */
package com.torneza.newlink.ui.app.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.manager.timetab.BaseTimeTabActivity$$ViewBinder;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.StateView;
import com.torneza.newlink.view.fulllist.FullListView;

public class ProjectDataActivity$$ViewBinder<T extends ProjectDataActivity> extends BaseTimeTabActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent runs first so inherited fields such as the progress bar are set before this
        // class's views.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.state_view, "field 'stateView'");
        target.stateView = finder.castView(view, R.id.state_view, "field 'stateView'");
        view = finder.findRequiredView(source, R.id.info_layout, "field 'mInfoLayout'");
        target.mInfoLayout = finder.castView(view, R.id.info_layout, "field 'mInfoLayout'");
        view = finder.findRequiredView(source, R.id.all_city_layout, "field 'allCityLayout'");
        target.allCityLayout = finder.castView(view, R.id.all_city_layout, "field 'allCityLayout'");
        // The layout id is increased_projects_layout while the field is increaseProjectLayout, so
        // the pair must be kept together if either is renamed.
        view = finder.findRequiredView(source, R.id.increased_projects_layout,
                "field 'increaseProjectLayout'");
        target.increaseProjectLayout = finder.castView(view, R.id.increased_projects_layout,
                "field 'increaseProjectLayout'");
        view = finder.findRequiredView(source, R.id.listview_container, "field 'mListViewContainer'");
        target.mListViewContainer = finder.castView(view, R.id.listview_container, "field 'mListViewContainer'");
        view = finder.findRequiredView(source, R.id.cooperate_project_num, "field 'mCooperateProjectNum'");
        target.mCooperateProjectNum = finder.castView(view, R.id.cooperate_project_num, "field 'mCooperateProjectNum'");
        view = finder.findRequiredView(source, R.id.new_add_project_num, "field 'mNewAddProjectNum'");
        target.mNewAddProjectNum = finder.castView(view, R.id.new_add_project_num, "field 'mNewAddProjectNum'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared before this class's own fields.
        super.unbind(target);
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
