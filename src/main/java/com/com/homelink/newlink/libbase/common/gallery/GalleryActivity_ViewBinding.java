/*
 * Connects GalleryActivity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each required view, casts it and stores it in the activity field. For the four
 * clickable views it installs a DebouncingOnClickListener that forwards to the matching handler,
 * and keeps those views in fields. unbind then nulls the activity's fields, detaches those
 * listeners and may be called only once per binding.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.newlink.libcore.R;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    private View view2131296537;
    private View view2131296369;
    private View view2131296370;
    private View view2131296357;

    @UiThread
    public GalleryActivity_ViewBinding(GalleryActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        super();

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and the
        // handler that needed it.
        view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'btn_send' and method 'onSendClick'");
        target.btn_send = Utils.castView(view, R.id.tv_bar_right, "field 'btn_send'",
                TextView.class);
        view2131296537 = view;
        // Repeat clicks are dropped until the listener re-enables itself on the main thread, so a
        // double tap sends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_layout_category_btn, "field 'btn_category' and method 'onCategoryClick'");
        target.btn_category = Utils.castView(view, R.id.gallery_layout_category_btn,
                "field 'btn_category'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_layout_preview_btn, "field 'btn_preview' and method 'onPreviewClick'");
        target.btn_preview = Utils.castView(view, R.id.gallery_layout_preview_btn,
                "field 'btn_preview'", LinearLayout.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviewClick();
            }
        });
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.gallery_layout_count_tv,
                "field 'tv_count'", TextView.class);
        target.rv_photoList = Utils.findRequiredViewAsType(source, R.id.gallery_layout_rv,
                "field 'rv_photoList'", RecyclerView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.select_layout_bottom_rl,
                "field 'rl_bottom'", RelativeLayout.class);
        target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview,
                "field 'tv_preview'", TextView.class);
        // The back button gets a click handler but no field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        // The binding is cleared before any field is touched, so a second call throws instead of
        // running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_send = null;
        target.btn_category = null;
        target.btn_preview = null;
        target.tv_count = null;
        target.rv_photoList = null;
        target.rl_bottom = null;
        target.tv_preview = null;
        // Clearing the listeners drops their references to the activity held through the anonymous
        // classes.
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
