/*
 * Items are only stored by add, and each call to show builds a fresh PopupMenu from them in
 * insertion order. A click looks up the chosen id in the stored list and passes each matching item
 * to the listener.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of items added by id and title; the chosen item goes to the listener.
 */
public class MyPopupMenu {

    public interface OnItemSelectedListener {
        void onItemSelected(MyMenuItem item);
    }

    private final Context mContext;
    private final List<MyMenuItem> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;

    public MyPopupMenu(Context context) {
        mContext = context;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void add(int itemId, int titleRes) {
        MyMenuItem item = new MyMenuItem();
        item.itemId = itemId;
        // The title is resolved from the context now, and duplicate ids are kept as separate
        // items.
        item.title = mContext.getString(titleRes);
        mItems.add(item);
    }

    public void show(View anchor) {
        PopupMenu popup = new PopupMenu(mContext, anchor);
        for (int i = 0; i < mItems.size(); i++) {
            // The index i is used as the order, so items appear as they were added.
            popup.getMenu().add(0, mItems.get(i).itemId, i, mItems.get(i).title);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                for (MyMenuItem item : mItems) {
                    // With duplicate ids every match is reported, so the listener can fire more
                    // than once for one click.
                    if (item.itemId == menuItem.getItemId() && mListener != null) {
                        mListener.onItemSelected(item);
                    }
                }
                // Always true, so the click counts as handled even without a listener.
                return true;
            }
        });
        popup.show();
    }
}
