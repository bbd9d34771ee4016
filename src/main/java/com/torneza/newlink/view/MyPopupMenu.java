package com.torneza.newlink.view;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * A popup menu of items added by id and title; choosing one tells the listener its MyMenuItem.
 */
public class MyPopupMenu {

    public interface OnItemSelectedListener {
        void onItemSelected(MyMenuItem item);
    }

    private final Context mContext;
    private final java.util.List<MyMenuItem> mItems = new java.util.ArrayList<>();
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
        item.title = mContext.getString(titleRes);
        mItems.add(item);
    }

    public void show(View anchor) {
        PopupMenu popupMenu = new PopupMenu(mContext, anchor);
        for (int i = 0; i < mItems.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, mItems.get(i).title);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (mListener != null) {
                    mListener.onItemSelected(mItems.get(menuItem.getItemId()));
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
