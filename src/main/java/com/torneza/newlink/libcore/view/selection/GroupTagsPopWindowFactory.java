/*
 * Builds a popup of tag groups for a selection tab, each group a titled FlexboxLayout of
 * toggleable tag views, and tracks each tag's selection in parallel 2-D arrays indexed
 * [group][tag]. getPopWindow creates mSelectedStatus, mViews and mNothingSelectedItemIndex from
 * the loaded GroupTagData and keeps its mSubTags as mTagDatas. onClick and setItemSelected flip
 * one entry, then handleItemRelationship applies the group's exclusion rules. Reset clears
 * selections and calls onRest, while confirm passes the status array to onConfirm and dismisses.
 * clearWindowData nulls this state, after which isTitleHighlight falls back to mDefaultHighlight.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 标签多选框，用于显示多组标签的popwindow
 */
public class GroupTagsPopWindowFactory extends SelectionTabGroup.AsyncTabController<GroupTagsPopWindowFactory.GroupTagData>
        implements View.OnClickListener {

    private String mTitle;
    /**
     * Selection flags indexed [group][tag]; a row stays null when that group's tag array is null.
     */
    private boolean[][] mSelectedStatus;
    private GroupTagData.TagData[][] mTagDatas;
    private OnTagSelectedListener mOnTagSelectedListener;
    private View[][] mViews;
    /**
     * Per group, the index of its single STATUS_NOTHING_SELECTED tag, or -1 when the group has
     * none.
     */
    private int[] mNothingSelectedItemIndex;
    private Context mContext;
    private SparseArray pageSelected;

    // 当popwindow为null的时候，isTitleHighlight的默认值
    private boolean mDefaultHighlight = false;

    public interface OnTagSelectedListener{
        /**
         * 确定按钮的回调
         * @param title
         * @param selectedStatus
         */
        void onConfirm(String title, boolean selectedStatus[][]);

        /**
         * 重置按钮的回调
         */
        void onRest();
    }

    public GroupTagsPopWindowFactory(SelectionTabGroup tabGroup, String title, AsyncRequestCallback<GroupTagData> callback, OnTagSelectedListener listener) {
        super(tabGroup, callback);
        mContext = tabGroup.getContext();
        mTitle = title;
        mOnTagSelectedListener = listener;
    }

    @Override
    public boolean isTitleHighlight() {
        // The title is highlighted when any selected tag in any group has a title other than 不限,
        // so a selected 不限 tag alone leaves it unhighlighted. Null rows count as zero tags.
        if(mSelectedStatus != null){
            for(int i=0;i<mSelectedStatus.length;i++){
                GroupTagData.TagData tagDatas[] = mTagDatas[i];
                for(int j=0,length=mSelectedStatus[i] == null ? 0 : mSelectedStatus[i].length;j<length;j++){
                    GroupTagData.TagData tagData = tagDatas[j];
                    if(mSelectedStatus[i][j] && !"不限".equals(tagData.mTitle)){
                        return true;
                    }
                }
            }
            return false;
        }else{
            return mDefaultHighlight;
        }
    }

    /**
     * Only read while mSelectedStatus is null, that is, before the popup is built or after
     * clearWindowData.
     */
    public void setDefaultHighlight(boolean defaultHighlight){
        mDefaultHighlight = defaultHighlight;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    protected PopupWindow getPopWindow(GroupTagData data, int height) {
        // Rebuilds every state array from scratch, so selections from an earlier popup are not
        // carried over. Each array has one slot per category, so mSubTags must be at least as long
        // as mCategory.
        mSelectedStatus = new boolean[data.mCategory.length][];
        mTagDatas = data.mSubTags;
        mViews = new View[data.mCategory.length][];
        mNothingSelectedItemIndex = new int[data.mCategory.length];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popwindowView = inflater.inflate(R.layout.group_tag_popwindow_layout, null);
        popwindowView.findViewById(R.id.reset).setOnClickListener(this);
        popwindowView.findViewById(R.id.sure).setOnClickListener(this);
        ViewGroup groupLayout = (ViewGroup) popwindowView.findViewById(R.id.group_layout);
        for (int i = 0; i < data.mCategory.length; i++) {
            View tagsLayout = inflater.inflate(R.layout.pop_tags_layout, groupLayout, false);
            ((TextView) tagsLayout.findViewById(R.id.group_name)).setText(data.mCategory[i]);
            FlexboxLayout tagFlexboxLayout = (FlexboxLayout) tagsLayout.findViewById(R.id.flexboxlayout);
            GroupTagData.TagData group[] = data.mSubTags[i];
            // Stays -1 until a no-limit tag is found in this group.
            mNothingSelectedItemIndex[i] = -1;
            if (group != null) {
                mSelectedStatus[i] = new boolean[group.length];
                mViews[i] = new View[group.length];
                for (int j = 0; j < group.length; j++) {
                    TextView tagView = (TextView) inflater.inflate(R.layout.item_tag, tagFlexboxLayout,false);
                    tagView.setText(group[j].mTitle);
                    // The {group, tag} pair stored as the view tag is how onClick finds the entry
                    // to toggle.
                    tagView.setTag(new int[]{i, j});
                    tagView.setOnClickListener(this);
                    mViews[i][j] = tagView;
                    tagFlexboxLayout.addView(tagView);
                    if(group[j].mStatusExclusion == GroupTagData.TagData.STATUS_NOTHING_SELECTED){
                        if(mNothingSelectedItemIndex[i] >= 0){
                            // A second STATUS_NOTHING_SELECTED tag in the same group aborts
                            // building the popup, because mNothingSelectedItemIndex holds only one
                            // index per group.
                            throw new IllegalArgumentException("should not have two no-limit-tag in one group");
                        }else{
                            mNothingSelectedItemIndex[i] = j;
                        }
                    }
                }
            }
            if (i == data.mCategory.length - 1) {
                // The last group gets no divider below it.
                tagsLayout.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            groupLayout.addView(tagsLayout);
        }
        return new PopupWindow(popwindowView, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * 设置某一个tag的选中状态
     * @param groupIndx
     * @param tagIndex
     * @param selected
     */
    public void setItemSelected(int groupIndx, int tagIndex, boolean selected){
        // Requires the arrays built by getPopWindow. Setting a tag to the value it already has
        // does nothing, so the exclusion rules run only on a real change.
        if(mSelectedStatus[groupIndx][tagIndex] != selected){
            mSelectedStatus[groupIndx][tagIndex] = selected;
            mViews[groupIndx][tagIndex].setSelected(selected);
            handleItemRelationship(groupIndx, tagIndex, selected);
        }
    }

    public void clearWindowData() {
        // Dropping mPopupWindow and the arrays makes the next popup rebuild everything. Because
        // mSelectedStatus is now null, refreshTitle uses mDefaultHighlight and onConfirm receives
        // a null array.
        mPopupWindow = null;
        mViews = null;
        mTagDatas = null;
        mSelectedStatus = null;
        mNothingSelectedItemIndex = null;
        refreshTitle();
        mOnTagSelectedListener.onConfirm(mTitle, mSelectedStatus);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when the analytics bridge does not return 1.
        if(1 != AnalyticsEventsBridge.onViewClick(v,this)) {
            if (v.getId() == R.id.reset) {
                // Reset unselects every tag, no-limit tags included. It neither reselects them nor
                // reruns the exclusion rules.
                for (int i = 0; i < mSelectedStatus.length; i++) {
                    for (int j = 0; mSelectedStatus[i] != null && j < mSelectedStatus[i].length; j++) {
                        if (mSelectedStatus[i][j]) {
                            mSelectedStatus[i][j] = false;
                            mViews[i][j].setSelected(false);
                        }
                    }
                }
                mOnTagSelectedListener.onRest();
            } else if (v.getId() == R.id.sure) {
                mOnTagSelectedListener.onConfirm(mTitle, mSelectedStatus);
                mPopupWindow.dismiss();
            } else {
                // Toggling flips the flag and the view, then the relationship rules may change
                // other tags in the same group.
                int[] indexes = (int[]) v.getTag();
                boolean toSelectStatusTemp = false;
                if (!mSelectedStatus[indexes[0]][indexes[1]]) {
                    toSelectStatusTemp = true;
                }
                mSelectedStatus[indexes[0]][indexes[1]] = toSelectStatusTemp;
                mViews[indexes[0]][indexes[1]].setSelected(toSelectStatusTemp);
                handleItemRelationship(indexes[0], indexes[1], toSelectStatusTemp);
            }
        }
    }

    /**
     * 在一次触发之后，有可能有一些item的选中状态受到了影响，调用此方法进行改变。
     * @param groupIndex    刚刚触发状态改变的组
     * @param tagIndex      刚刚触发状态改变的item
     * @param toSelected    刚刚触发的状态改变的目标状态
     */
    private void handleItemRelationship(int groupIndex, int tagIndex, boolean toSelected) {
        // Selecting a tag may clear other tags, while deselecting one may force the no-limit tag
        // back on.
        if(toSelected){
            handleExclusion(groupIndex, tagIndex);
        }else{
            handleInclusion(groupIndex, tagIndex);
        }
    }

    /**
     * 相容性的触发处理
     * @param groupIndex
     * @param tagIndex
     */
    private void handleInclusion(int groupIndex, int tagIndex) {
        // Deselecting the no-limit tag itself is undone at once, so clicking it cannot turn it
        // off. For any other tag, if the group has a no-limit tag and nothing remains selected,
        // that tag is selected. Example: in group [不限, A, B] with only A selected, unselecting A
        // leaves nothing, so 不限 at index 0 is reselected.
        switch (mTagDatas[groupIndex][tagIndex].mStatusExclusion){
            case GroupTagData.TagData.STATUS_NOTHING_SELECTED:
                mSelectedStatus[groupIndex][tagIndex] = true;
                mViews[groupIndex][tagIndex].setSelected(true);
                break;
            default:
                if(mNothingSelectedItemIndex[groupIndex] >= 0){
                    boolean nothingSelected = true;
                    for(int i=0;i<mSelectedStatus[groupIndex].length;i++){
                        if(mSelectedStatus[groupIndex][i]){
                            nothingSelected = false;
                            break;
                        }
                    }
                    if(nothingSelected){
                        mSelectedStatus[groupIndex][mNothingSelectedItemIndex[groupIndex]] = true;
                        mViews[groupIndex][mNothingSelectedItemIndex[groupIndex]].setSelected(true);
                    }
                }
                break;
        }
    }

    /**
     * 排他性的触发处理
     * @param groupIndex
     * @param tagIndex
     */
    private void handleExclusion(int groupIndex, int tagIndex) {
        // 选中本组其他标签时，取消本组的不限标签
        int nothingIndex = mNothingSelectedItemIndex[groupIndex];
        // Example: in group [不限, A, B] with 不限 selected, selecting A at index 1 unselects 不限
        // before the type-specific rule runs.
        if(nothingIndex >= 0 && nothingIndex != tagIndex && mSelectedStatus[groupIndex][nothingIndex]){
            mSelectedStatus[groupIndex][nothingIndex] = false;
            mViews[groupIndex][nothingIndex].setSelected(false);
        }
        switch (mTagDatas[groupIndex][tagIndex].mStatusExclusion){
            // A no-limit tag falls through to the exclusive case, so selecting it clears every
            // other tag in its group.
            case GroupTagData.TagData.STATUS_NOTHING_SELECTED:
                // status exclusion all
            case GroupTagData.TagData.STATUS_EXCLUSION_ALL:
                for(int i=0;i<mSelectedStatus[groupIndex].length;i++){
                    if(mSelectedStatus[groupIndex][i] && i != tagIndex){
                        mSelectedStatus[groupIndex][i] = false;
                        mViews[groupIndex][i].setSelected(false);
                    }
                }
                break;
            case GroupTagData.TagData.STATUS_EXCLUSION_SOME:
                // Indexes in mExclusionIndexList refer to tags in the same group. A null list
                // clears nothing beyond the no-limit tag.
                int[] exclusionIndexList = mTagDatas[groupIndex][tagIndex].mExclusionIndexList;
                if(exclusionIndexList != null){
                    // status exclusion some
                    for(int index : exclusionIndexList){
                        if(mSelectedStatus[groupIndex][index]){
                            mSelectedStatus[groupIndex][index] = false;
                            mViews[groupIndex][index].setSelected(false);
                        }
                    }
                }
                break;
            case GroupTagData.TagData.STATUS_EXCLUSION_NONE:
                // status exclusion none
                break;
        }
    }

    public static class GroupTagData {
        // 组别分类标题
        public String[] mCategory;
        // 每组别下面的子标签
        public TagData[][] mSubTags;

        /**
         * mStatusExclusion holds one of the STATUS_ constants. handleExclusion treats any other
         * value like STATUS_EXCLUSION_NONE, and handleInclusion treats it like any tag that is not
         * a no-limit tag.
         */
        public static class TagData {
            public String mTitle;
            /**
             * 选中此标签只会取消本组的不限标签，不改其他标签
             */
            public static final int STATUS_EXCLUSION_NONE = 0;
            /**
             * Selecting this tag unselects every other tag in its group.
             */
            public static final int STATUS_EXCLUSION_ALL = -1;
            /**
             * 选中此标签会取消 mExclusionIndexList 中下标的标签和本组的不限标签
             */
            public static final int STATUS_EXCLUSION_SOME = 1;
            /**
             * Marks the group's no-limit tag. Each group may have at most one, and it is kept
             * selected whenever nothing else in the group is.
             */
            public static final int STATUS_NOTHING_SELECTED = -2;
            public int mStatusExclusion;
            public int[] mExclusionIndexList;
        }
    }
}
