/*
 * Shows a bottom-anchored list dialog of ChoseDialogInfo items in single- or multi-select mode,
 * set up through chained setters before show(). In single mode a tap selects one item, writes its
 * text into an optional bound TextView, calls the single-item listener and dismisses. In multi
 * mode taps only change each item's highlight. The confirm button commits highlights into
 * isSelect, while cancel leaves them uncommitted until the next show() reverts them. The item list
 * is kept by reference, and its items' flags are changed in place.
 */
package com.torneza.newlink.dialog.chose;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChoseDialog extends Dialog implements OnItemClickListener, View.OnClickListener {
    protected Context mContext;
    /**
     * Picks single or multi mode and title-bar visibility; the constructor sets it when a multi
     * listener is given, and setMulti can change it later.
     */
    private boolean mIsMultiSelect;

    private Object mTag;

    private View mTitleBar;
    private TextView mtvDialogTitle, mTvBindTextView;
    private ListView mListView;
    private ChoseDialogAdapter mAdapter;
    /**
     * Holds whatever list setData passed, not a copy, so selection flags are written straight into
     * the caller's items.
     */
    private List<ChoseDialogInfo> mInfos = new ArrayList<ChoseDialogInfo>();

    // title
    private String mDialogTitle;

    // listener
    private OnMultiClickListener mOnMultiClickListener;
    private OnSingleItemClickListener mOnSingleItemClickListener;
    // 最多展示item个数，超过需要设置listView固定高度
    private int mMaxItemCount = -1;
    // 不限制选中的条目index
    private int noLimitIndex = -1;
    // 单选点击
    private int mSingleIndex = -1;

    // itemtextcolor
    private int mColorId = ChoseDialogAdapter.DEFAULT_COLOR;

    public ChoseDialog(Context context) {
        this(context, null, null);
    }

    /**
     * A non-null listener switches the dialog to multi mode; the window uses the dialog_bottom
     * style.
     */
    public ChoseDialog(Context context, String title, OnMultiClickListener listener) {
        super(context, R.style.dialog_bottom);
        mContext = context;
        mOnMultiClickListener = listener;
        if (mOnMultiClickListener != null) {
            mIsMultiSelect = true;
        }
        mDialogTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initView looks up its views; the window then spans the full
        // width and sits at the bottom.
        setContentView(R.layout.lib_dialog_chose);
        setCancelable(true);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.dialog_chose_titlebar);
        mtvDialogTitle = (TextView) mTitleBar.findViewById(R.id.dialog_chose_title);
        mTitleBar.findViewById(R.id.dialog_chose_confirm).setOnClickListener(this);
        mTitleBar.findViewById(R.id.dialog_chose_cancel).setOnClickListener(this);
        // The title is also set again in show() for multi mode, so a setTitle call made after the
        // first show still appears.
        mtvDialogTitle.setText(mDialogTitle);
        resetTitleBar();

        mListView = (ListView) findViewById(R.id.dialog_chose_list);
        // The color id is read only here, so setItemTextColorId takes effect only if called before
        // onCreate builds the views.
        mAdapter = new ChoseDialogAdapter(mContext, mColorId);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first use, so the views used below exist only after this
        // call.
        super.show();
        if (mIsMultiSelect) {
            mtvDialogTitle.setText(mDialogTitle);
            // Drops highlights left uncommitted by an earlier cancelled session, so each
            // multi-select session starts from the committed isSelect state.
            updateSelectInfo(false);
        }
        checkHeight();

        resetTitleBar();
        // Hands the current list to the adapter; calFirstSelectIndex below also resyncs
        // mSingleIndex from the items in single mode.
        refresh();
        // set locate position
        final int selection = Math.max(calFirstSelectIndex(), 0);
        // Posted so the scroll runs after the list has taken the new data; with nothing selected,
        // -1 is clamped to 0 and the list shows its top.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(selection);
            }
        });
    }

    public void setOnSingleItemClickListener(OnSingleItemClickListener listener) {
        this.mOnSingleItemClickListener = listener;
    }

    public void setOnMultiClickListener(OnMultiClickListener listener) {
        this.mOnMultiClickListener = listener;
    }

    public Object getTag() {
        return mTag;
    }

    public ChoseDialog setTag(Object tag) {
        this.mTag = tag;
        return this;
    }

    public void setItemTextColorId(int colorId) {
        mColorId = colorId;
    }

    // 以下配置需要在show()之前完成
    public ChoseDialog bindTextView(TextView textView) {
        mTvBindTextView = textView;
        return this;
    }

    public ChoseDialog setNoLimitIndex(int noLimitIndex) {
        this.noLimitIndex = noLimitIndex;
        return this;
    }

    public ChoseDialog setTitle(String title) {
        mDialogTitle = title;
        return this;
    }

    public ChoseDialog setMulti(boolean isMulti) {
        mIsMultiSelect = isMulti;
        // Multi mode turns off dismiss on outside touch, so a stray tap cannot end a multi session
        // without confirm or cancel.
        setCanceledOnTouchOutside(!mIsMultiSelect);
        return this;
    }

    public ChoseDialog setItemCountUnLimit() {
        // -1 is the value checkHeight treats as no limit.
        return setMaxItemCount(-1);
    }

    public ChoseDialog setMaxItemCount(int maxItemCount) {
        this.mMaxItemCount = maxItemCount;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ChoseDialog setData(List<? extends ChoseDialogInfo> infos) {
        // The cast only widens the element type; this class reads and mutates items but never adds
        // to the list.
        this.mInfos = (List<ChoseDialogInfo>) infos;
        return this;
    }

    // 设置Title内容
    private ChoseDialog resetTitleBar() {
        if (mIsMultiSelect) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        return this;
    }

    // 返回选中的index , 单选模式下有效
    public int getSelectIndex() {
        // Stays -1 until a tap picks an item or show() finds one already selected.
        return mSingleIndex;
    }

    public List<Integer> getMultiChoseIndex() {
        List<Integer> ret = new ArrayList<Integer>();
        // Collects indexes of committed items in either mode, unlike getSelectInfos, which returns
        // nothing in single mode.
        for (int i = 0; i < mInfos.size(); i++) {
            if (mInfos.get(i).isSelect) {
                ret.add(i);
            }
        }
        return ret;
    }

    public ChoseDialogInfo getSelectInfo() {
        // The bounds check covers the -1 value; it reads through the adapter, so the dialog must
        // have been shown once.
        return (mSingleIndex >= 0 && mSingleIndex < mInfos.size()) ? mAdapter.getItem(mSingleIndex) : null;
    }

    /**
     * 多选时，返回选中的Item
     */
    public List<ChoseDialogInfo> getSelectInfos() {
        List<ChoseDialogInfo> ret = new ArrayList<ChoseDialogInfo>();
        // Single mode yields an empty list even when an item is selected.
        if (mIsMultiSelect) {
            for (int i = 0; i < mInfos.size(); i++) {
                if (mInfos.get(i).isSelect) {
                    ret.add(mInfos.get(i));
                }
            }
        }
        return ret;
    }

    // 单选时，返回选中的文本
    public String getSelectContent() {
        return (mSingleIndex >= 0 && mSingleIndex < mInfos.size()) ? mInfos.get(mSingleIndex).text : null;
    }

    /**
     * 多选时，返回选中的Item文本
     */
    public List<String> getSelectContents() {
        List<String> ret = new ArrayList<String>();
        if (mInfos != null && mIsMultiSelect) {
            for (int i = 0; i < mInfos.size(); i++) {
                if (mInfos.get(i).isSelect) {
                    ret.add(mInfos.get(i).text);
                }
            }
        }
        return ret;
    }

    // 多选时，返回选中的文本
    public String getMultiSelectContent() {
        return Tools.stringListToString(getSelectContents());
    }

    // 展示个数超出固定高度问题
    private void checkHeight() {
        if (mInfos != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mListView.getLayoutParams();
            // Example: with mMaxItemCount 5 and 8 items, the list height is five item heights and
            // the list scrolls. With 5 items or fewer, or the -1 value, it wraps its content. The
            // list's existing params object is changed in place.
            if (this.mMaxItemCount != -1 && mInfos.size() > mMaxItemCount) {
                params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.dialog_chose_item_height) * mMaxItemCount;
            } else {
                params.height = LayoutParams.WRAP_CONTENT;
            }
        }

    }

    // 找到被选中的索引
    private int calFirstSelectIndex() {
        // Returns the first committed item or -1. In single mode it also overwrites mSingleIndex,
        // so tapping that same item later counts as no change.
        int pos = -1;
        if (mInfos != null) {
            for (int i = 0; i < mInfos.size(); i++) {
                if (mInfos.get(i).isSelect) {
                    pos = i;
                    break;
                }
            }
        }
        if (!mIsMultiSelect) {
            mSingleIndex = pos;
        }
        return pos;
    }

    // 刷新列表数据
    private void refresh() {
        // Rebinds the adapter to mInfos so rows redraw from the current highlight flags.
        mAdapter.setDatas(mInfos);
    }

    /**
     * 选择一个Item
     */
    private void selectOne(int index) {
        // In multi mode only the highlight moves to index and isSelect waits for confirm. In
        // single mode both flags follow, so only the tapped item ends up selected.
        for (int i = 0; i < mInfos.size(); i++) {
            ChoseDialogInfo dialogInfo = mInfos.get(i);
            if (!mIsMultiSelect) {
                dialogInfo.isSelect = (index == i);
            }
            dialogInfo.isHighlight = (index == i);
        }
    }

    // 更新到TextView
    public void resetContentText() {
        // In single mode, null is written when nothing is selected.
        if (mTvBindTextView != null) {
            if (mIsMultiSelect) {
                mTvBindTextView.setText(getMultiSelectContent());
            } else {
                mTvBindTextView.setText(getSelectContent());
            }
        }
    }

    private void updateSelectInfo(boolean isConfirm) {
        // true commits each item's highlight into isSelect; false reverts highlights to the
        // committed state.
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).updateSelect(isConfirm);
        }
    }


    // ------------------interface

    public interface OnMultiClickListener {
        /**
         * 多选时，点击事件回调
         *
         * @param v
         * @param infos  选中的Item
         * @param isSure true表示确定，false表示取消
         */
        void clickChoseBtn(View v, List<ChoseDialogInfo> infos, boolean isSure);
    }

    /**
     * Called only when a single-mode tap changes the selected index.
     */
    public interface OnSingleItemClickListener {
        void onSingleItemClick(int position, ChoseDialogInfo info);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_chose_confirm:
                // Committing first lets the bound TextView and the listener read the new isSelect
                // values instead of the previous selection.
                updateSelectInfo(true);

                dismiss();
                resetContentText();
                if (mOnMultiClickListener != null) {
                    mOnMultiClickListener.clickChoseBtn(v, getSelectInfos(), true);
                }
                break;
            case R.id.dialog_chose_cancel:
                dismiss();
                if (mOnMultiClickListener != null) {
                    // On cancel the listener gets the still-committed items; the pending
                    // highlights remain until show() reverts them.
                    mOnMultiClickListener.clickChoseBtn(v, getSelectInfos(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param parent   触发事件源
     * @param view     Item容器
     * @param position Item在Data中的index
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!mIsMultiSelect) {
            // Tapping the already-selected item only dismisses, with no callback or text update.
            if (mSingleIndex != position) {
                mSingleIndex = position;
                selectOne(position);
                resetContentText();
                if (mOnSingleItemClickListener != null) {
                    mOnSingleItemClickListener.onSingleItemClick(position, mAdapter.getItem(position));
                }
            }
            dismiss();
        } else {
            // A valid noLimitIndex makes that item exclusive. Example with noLimitIndex 0 and
            // items 1 and 2 highlighted: tapping 0 leaves only 0 highlighted, and tapping 3
            // afterwards clears 0 and highlights 3.
            if (noLimitIndex > -1 && noLimitIndex < mInfos.size()) {
                if (position == noLimitIndex) {
                    selectOne(noLimitIndex);
                } else {
                    // 取消“不限”
                    mAdapter.getItem(noLimitIndex).isHighlight = false;
                    mAdapter.getItem(position).toggle();
                }
            } else {
                mAdapter.getItem(position).toggle();
            }
        }
        // Redraws after every tap; in single mode this runs after dismiss.
        refresh();
    }


}
