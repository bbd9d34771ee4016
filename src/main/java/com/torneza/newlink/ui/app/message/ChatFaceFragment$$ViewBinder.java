/*
 * Binds the sticker panel's pager and page-dot row from an inflated layout into a ChatFaceFragment
 * through ButterKnife's finder, which fails when either view is missing; the quoted field names
 * label that failure. unbind nulls both fields, so the fragment stops holding views from a
 * destroyed layout.
 */
package com.torneza.newlink.ui.app.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torneza.newlink.R;

public class ChatFaceFragment$$ViewBinder<T extends ChatFaceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_face, "field 'facePager'");
        target.facePager = (ViewPager) finder.castView(view, R.id.vp_face, "field 'facePager'");
        view = (View) finder.findRequiredView(source, R.id.ll_points, "field 'pointsView'");
        target.pointsView = (LinearLayout) finder.castView(view, R.id.ll_points, "field 'pointsView'");
    }

    @Override
    public void unbind(T target) {
        target.facePager = null;
        target.pointsView = null;
    }
}
