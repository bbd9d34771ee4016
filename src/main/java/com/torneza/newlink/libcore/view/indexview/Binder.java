package com.torneza.newlink.libcore.view.indexview;

import android.widget.ListView;

/**
 * Joins a list to an {@link IndexView}: choosing a letter scrolls the list to the first row whose
 * key starts with it.
 */
public abstract class Binder {

    private final ListView mListView;
    private final IndexView mIndexView;

    public Binder(ListView listView, IndexView indexView) {
        mListView = listView;
        mIndexView = indexView;
    }

    /**
     * The key of the row at this position, whose first letter files it under an index.
     */
    public abstract String getListItemKey(int position);

    public void bind() {
        mIndexView.setOnIndexSelectListener(new IndexView.OnIndexSelectListener() {
            @Override
            public void onIndexSelect(String index) {
                int position = findPosition(index);
                if (position >= 0) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    int findPosition(String index) {
        int count = mListView.getAdapter() == null ? 0 : mListView.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            String key = getListItemKey(i);
            if (key != null && key.length() > 0 && index.equalsIgnoreCase(key.substring(0, 1))) {
                return i;
            }
        }
        return -1;
    }
}
