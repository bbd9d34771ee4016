/*
 * ButterKnife binding for UploadImageView: the constructor looks up each annotated view by id in
 * the source view and writes it into the target's fields, and unbind clears them again.
 */
package com.torneza.newlink.libcore.view.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;

/**
 * View binding for UploadImageView.class
 */
public class UploadImageView_ViewBinding implements Unbinder {
    private UploadImageView target;

    @UiThread
    public UploadImageView_ViewBinding(UploadImageView target) {
        // Uses the view itself as the source of its child views.
        this(target, target);
    }

    @UiThread
    public UploadImageView_ViewBinding(UploadImageView target, View source) {
        this.target = target;
        // Throws if a view with this id is missing or has the wrong type.
        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
        target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tv_re_upload, "field 'tvReupload'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UploadImageView target = this.target;
        // A second unbind throws because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUpload = null;
        target.btnDelete = null;
        target.flProgress = null;
        target.tvReupload = null;
    }
}
