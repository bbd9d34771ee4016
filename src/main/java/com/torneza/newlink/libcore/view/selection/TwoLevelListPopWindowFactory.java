/*
 * Drives a selection tab whose dropdown is a two-column popup: a first-level list of strings and a
 * second-level list taken from the matching row of a parallel two-dimensional array. Tapping a
 * first-level row only swaps the second list's contents, while tapping a second-level row commits
 * both indices and dismisses the popup. The committed pair in mFirstIndex and mSecondIndex feeds
 * both getTabTitle and the listener called from onDismiss.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class TwoLevelListPopWindowFactory extends SelectionTabGroup.SyncTabController {

    private Context mContext;

    private String[] mFirstListData;

    private String[][] mSecondListData;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Committed first-level row, 0 until setInitSelection changes it; it must be a valid index
     * into both mFirstListData and mSecondListData, or building the popup and the title throws
     * ArrayIndexOutOfBoundsException.
     */
    private int mFirstIndex;

    /**
     * Committed row inside mSecondListData[mFirstIndex], under the same bounds rule as
     * mFirstIndex.
     */
    private int mSecondIndex;

    @Override
    protected PopupWindow getPopupWindow(final int offsetY) {
        // init a view
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View root = inflater.inflate(R.layout.pop_window_two_list_layout, null);
        final RecyclerView firstList = root.findViewById(R.id.first_list);
        firstList.setLayoutManager(new LinearLayoutManager(mContext));
        final RecyclerView secondList = root.findViewById(R.id.second_list);
        secondList.setLayoutManager(new LinearLayoutManager(mContext));
        final View background = root.findViewById(R.id.background);
        // create popupwindow
        final PopupWindow popupWindow = new PopupWindow(
                root, WindowManager.LayoutParams.MATCH_PARENT, offsetY);

        // init adapters
        // First-level item whose second list is shown; committed to mFirstIndex on a second tap.
        final int[] shownFirst = {mFirstIndex};
        // The second list opens on the sub-array of the committed first-level row, so both columns
        // agree when the popup appears.
        final SingleChoiceItemListAdapter secondAdapter = new SingleSelectionListAdapter(secondList,
                R.layout.popwindow_list_item,
                mSecondListData[mFirstIndex],
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Copying shownFirst only here means a first-level tap alone never changes
                        // the committed selection; only choosing a second-level row does.
                        mFirstIndex = shownFirst[0];
                        mSecondIndex = position;
                        popupWindow.dismiss();
                    }
                });
        secondAdapter.setInitSelected(mSecondIndex);
        final SingleChoiceItemListAdapter firstAdapter = new SingleSelectionListAdapter(firstList,
                R.layout.popwindow_list_item,
                mFirstListData,
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position != shownFirst[0]) {
                            shownFirst[0] = position;
                            secondAdapter.updateItems(mSecondListData[position]);
                            // White when the shown sub-array has more rows than the first list,
                            // otherwise color_fafafa; e.g. 3 first-level entries and 5 sub-items
                            // give white.
                            background.setBackgroundColor(ContextCompat.getColor(
                                    mContext,
                                    mFirstListData.length < mSecondListData[position].length ?
                                            R.color.white : R.color.color_fafafa));
                        }
                    }
                });
        firstAdapter.setInitSelected(mFirstIndex);
        firstList.setAdapter(firstAdapter);
        secondList.setAdapter(secondAdapter);

        background.setBackgroundColor(ContextCompat.getColor(mContext,
                mFirstListData.length < mSecondListData[mFirstIndex].length ?
                        R.color.white : R.color.color_fafafa));

        // setup the view
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reaching the root view closes the popup unless the analytics bridge call
                // returns 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this))
                    popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    @Override
    public boolean isTitleHighlight() {
        return true;
    }

    @Override
    public String getTabTitle() {
        // Joins the committed labels with a slash; e.g. first {"A","B"}, second {{"x"},{"y","z"}},
        // indices 1 and 1 give "B/z".
        return mFirstListData[mFirstIndex]
                + "/"
                + mSecondListData[mFirstIndex][mSecondIndex];
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reports the committed pair, so a dismissal after only a first-level tap reports the
        // previous selection unchanged.
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(mFirstIndex, mSecondIndex);
        }
    }

    /**
     * The two arrays are parallel: secondListData[i] holds the sub-items for firstListData[i]; the
     * listener may be null.
     */
    public TwoLevelListPopWindowFactory(SelectionTabGroup tabGroup,
                                        String[] firstListData, String[][] secondListData,
                                        OnItemClickListener mOnItemClickListener) {
        super(tabGroup);
        this.mContext = tabGroup.getContext();
        this.mFirstListData = firstListData;
        this.mSecondListData = secondListData;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Stores both indices without bounds checks; call it before the popup is built or the title
     * read so both start on the intended pair.
     */
    public void setInitSelection(int first, int second) {
        this.mFirstIndex = first;
        this.mSecondIndex = second;
    }

    public interface OnItemClickListener {
        void onItemClick(int first, int second);
    }
}
