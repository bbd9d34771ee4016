/*
 * Provides a single-choice list popup for a selection tab. Items are shown in a RecyclerView, and
 * clicking one stores its index in mSelectedIndex, notifies the listener and dismisses the popup.
 * The tab title and highlight come from mSelectedIndex and the optional default text. Each call to
 * getPopupWindow builds a new popup from the current items and selection.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class ListPopWindowFactory extends SelectionTabGroup.SyncTabController {

    public static final int INDEX_SELF_DESIGN = -2;
    public static final int INDEX_INVALID = -1;
    private String[] mItems;
    private final OnItemClickListener mListener;
    /**
     * -1 means nothing is chosen. Item clicks and setDefaultIndex set it, and updateItems resets
     * it.
     */
    protected int mSelectedIndex = INDEX_INVALID;
    protected final Context mContext;
    private String mDefaultText;

    /**
     * 设置item的gravity属性
     */
    private int mItemGravity;

    public ListPopWindowFactory(SelectionTabGroup selectionTabGroup, String[] items, OnItemClickListener onClickListener){
        super(selectionTabGroup);
        mContext = selectionTabGroup.getContext();
        mItems = items;
        mListener = onClickListener;
    }

    /**
     * Applied to each row's text view only when non-zero, so 0 keeps the layout's own gravity.
     */
    public ListPopWindowFactory setGravity(int gravity) {
        mItemGravity = gravity;
        return this;
    }

    /**
     * No range check is done; the index goes straight into mItems when the title is read.
     */
    public ListPopWindowFactory setDefaultIndex(int index){
        mSelectedIndex = index;
        return this;
    }

    /**
     * When set, item 0 is treated as the default entry: choosing it shows this text with no
     * highlight.
     */
    public ListPopWindowFactory setDefaultAsFirstText(String text){
        mDefaultText = text;
        return this;
    }

    /**
     * Clears both the selection and the cached popup, since the old index may not fit the new
     * array.
     */
    public void updateItems(String[] items) {
        mItems = items;
        mSelectedIndex = INDEX_INVALID;
        mPopupWindow = null;
    }

    @Override
    public boolean isTitleHighlight(){
        // Example with default text "All" and items ["All","A","B"]: index 0 gives no highlight
        // and index 2 highlights. Without default text, index 0 highlights too, and -1 never does.
        return mSelectedIndex >= 0 && !(mSelectedIndex == 0 && !TextUtils.isEmpty(mDefaultText));
    }

    @Override
    public String getTabTitle() {
        // Uses the same test as isTitleHighlight. When that test fails, the title falls back to
        // mDefaultText, which is null if never set, so index 0 with default text shows the default
        // text rather than mItems[0].
        return mSelectedIndex >= 0 && !(mSelectedIndex == 0 && !TextUtils.isEmpty(mDefaultText))?
                mItems[mSelectedIndex] : mDefaultText;
    }

    public int getSelectPosition(){
        return mSelectedIndex;
    }


    @Override
    public PopupWindow getPopupWindow(final int height) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_popwindow,null);
        final RecyclerView recyclerView= (RecyclerView) view.findViewById(R.id.recyclerview);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SingleSelectionListAdapter mAdapter = new SingleSelectionListAdapter(recyclerView, R.layout.popwindow_list_item, mItems,
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mSelectedIndex = position;
                        if(mListener != null){
                            mListener.onItemClick(mSelectedIndex);
                        }
                        popupWindow.dismiss();
                    }
                }){
            @Override
            public SingleSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SingleSelectionViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                if (mItemGravity != 0) {
                    viewHolder.mTextView.setGravity(mItemGravity);
                }
                return viewHolder;
            }
        };
        // Pre-marks the stored choice so that reopening the popup shows it selected.
        if(mSelectedIndex >= 0){
            mAdapter.setInitSelected(mSelectedIndex);
        }
        recyclerView.setAdapter(mAdapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当layout重新布局的时候判断RecyclerView的高度是否需要修改
                int reqHeight= ViewGroup.LayoutParams.WRAP_CONTENT;
                // Caps the list at three fifths of the popup height. With height 1000 the cap is
                // 600, so a list measuring 800 is set to 600, while one measuring 400 stays
                // WRAP_CONTENT.
                if(recyclerView.getMeasuredHeight()>height*3/5){
                    reqHeight=height*3/5;
                }
                ViewGroup.LayoutParams layoutParams= recyclerView.getLayoutParams();
                if(layoutParams.height!=reqHeight) {
                    layoutParams.height = reqHeight;
                    recyclerView.requestLayout();
                }
                // Removed after the first layout pass, so the height is adjusted only once.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Clicks on the root view outside the list dismiss the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1 != AnalyticsEventsBridge.onViewClick(v,this)) {
                    popupWindow.dismiss();
                }
            }
        });
        ViewStub viewStub= (ViewStub) view.findViewById(R.id.viewstub);
        addBottomView(viewStub, popupWindow);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(000000));
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Empty hook that subclasses can override to inflate the view stub under the list and wire it
     * to the popup.
     */
    protected void addBottomView(ViewStub viewStub, PopupWindow popupWindow) {
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
