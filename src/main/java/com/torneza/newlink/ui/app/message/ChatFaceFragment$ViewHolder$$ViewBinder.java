/*
 * Binds one sticker cell's image and caption views from its item layout into a
 * ChatFaceFragment.ViewHolder through ButterKnife's finder, which fails when either id is absent.
 * unbind nulls both fields so the holder no longer references those views after the binding is
 * released.
 */
package com.torneza.newlink.ui.app.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class ChatFaceFragment$ViewHolder$$ViewBinder<T extends ChatFaceFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_face, "field 'faceView'");
        target.faceView = (ImageView) finder.castView(view, R.id.iv_face, "field 'faceView'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'textName'");
        target.textName = (MyTextView) finder.castView(view, R.id.tv_name, "field 'textName'");
    }

    @Override
    public void unbind(T target) {
        target.faceView = null;
        target.textName = null;
    }
}
