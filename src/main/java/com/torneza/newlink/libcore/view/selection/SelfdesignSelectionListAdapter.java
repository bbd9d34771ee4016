/*
 * Shows a single-choice list of preset options followed by one extra row where the user types a
 * custom min/max range. The row count is the item count plus one, and getItemViewType sends the
 * last position to the custom layout. The custom row's confirm button checks both fields, clears
 * any preset selection and reports the pair through OnSelfDesignCompletedListener. Preset rows
 * rely on the base adapter's click handling and on mSelectedIndex.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.LibConfig;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * <p>可选择是否自定义价格的列表Adapter
 */
public class SelfdesignSelectionListAdapter extends SingleChoiceItemListAdapter<ItemViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELF_DESIGN = 1;

    private LayoutInflater mLayoutInflater;
    private OnSelfDesignCompletedListener mSelfDesignListener;

    /**
     * These are the inclusive bounds for the custom range; they also fill the error message shown
     * for out-of-range or unparsable input.
     */
    private int mMin;
    private int mMax;
    private String mUnit;
    private Context mContext;


    /**
     * @param listener           列表item点击回调
     * @param selfDesignListener 自定义价格回调
     * @param min                最小价格
     * @param max                最大价格
     * @param unit               单位
     */
    public SelfdesignSelectionListAdapter(RecyclerView recyclerView, String[] items, int min, int max,
                                          String unit, ListClickListener listener, OnSelfDesignCompletedListener selfDesignListener) {
        super(recyclerView, items, listener);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
        mSelfDesignListener = selfDesignListener;
        mMin = min;
        mMax = max;
        mUnit = unit;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder;

        if (viewType == TYPE_NORMAL) {
            View view = mLayoutInflater.inflate(R.layout.popwindow_list_item, parent, false);
            view.setOnClickListener(this);
            viewHolder = new SingleSelectionViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.self_design_layout, parent, false);

            // The click listener below captures the two fields, so each custom row's button reads
            // its own inputs.
            final EditText min = (EditText) view.findViewById(R.id.min); // 最小价格
            final EditText max = (EditText) view.findViewById(R.id.max); // 最大价格
            view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click is consumed and none of the
                    // checks run.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    String minString = min.getText().toString();
                    if (TextUtils.isEmpty(minString)) {
                        ToastUtil.toast(LibConfig.getContext(), R.string.min_value_cannot_be_empty);
                        return;
                    }

                    String maxString = max.getText().toString();
                    if (TextUtils.isEmpty(maxString)) {
                        ToastUtil.toast(LibConfig.getContext(), R.string.max_value_cannot_be_empty);
                        return;
                    }

                    // The checks run in order and stop at the first failure with a toast: empty
                    // min, empty max, not an integer, out of bounds, then min above max. With
                    // bounds 0 to 500, inputs 100 and 50 pass the bounds check and fail on min
                    // above max.
                    int minInt;
                    int maxInt;
                    try {
                        minInt = Integer.valueOf(minString);
                        maxInt = Integer.valueOf(maxString);
                    } catch (NumberFormatException e) {
                        ToastUtil.toast(LibConfig.getContext(), mContext.getString(R.string.please_enter_value_between, mMin, mMax));
                        return;
                    }

                    // Only the lower input is compared to mMin and only the upper input to mMax;
                    // the following min-above-max check covers the other side, since min >= mMin
                    // and min <= max together imply max >= mMin.
                    if (minInt < mMin || maxInt > mMax) {
                        ToastUtil.toast(LibConfig.getContext(), mContext.getString(R.string.please_enter_value_between, mMin, mMax));
                        return;
                    }

                    if (minInt > maxInt) {
                        ToastUtil.toast(LibConfig.getContext(), R.string.min_value_cannot_bigger_than_max);
                        return;
                    }

                    // A custom range replaces any preset choice, so the previously selected row is
                    // deselected and the index set to -1 before the listener is told.
                    if (mSelectedIndex >= 0) {
                        performItemSelected(mSelectedIndex, false);
                    }
                    mSelectedIndex = -1;
                    mSelfDesignListener.onSelfDesignCompleted(minInt, maxInt);
                }
            });
            viewHolder = new SelfDesignViewHolder(view);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The custom row has nothing to bind; only preset rows get their text and the highlight
        // for mSelectedIndex.
        if (holder instanceof SingleSelectionViewHolder) {
            ((SingleSelectionViewHolder) holder).mTextView.setText(mItems[position]);
            holder.setSelected(mSelectedIndex == position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 to 2 are TYPE_NORMAL and position 3 is TYPE_SELF_DESIGN.
        return position < mItems.length ? TYPE_NORMAL : TYPE_SELF_DESIGN;
    }

    @Override
    public int getItemCount() {
        return mItems.length + 1;
    }

    /**
     * <p>自定义价格监听
     */
    public interface OnSelfDesignCompletedListener {
        void onSelfDesignCompleted(int min, int max);
    }

    /**
     * <p>列表Item的ViewHolder
     */
    public class SingleSelectionViewHolder extends ItemViewHolder {
        public TextView mTextView; // 文字控件
        private View mIndicator;

        public SingleSelectionViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mIndicator = itemView.findViewById(R.id.indicator);
        }

        @Override
        public void setSelected(boolean selected) {
            mTextView.setSelected(selected);
            // The indicator is found by id, so it is only updated when the inflated layout
            // provides one.
            if (mIndicator != null) {
                mIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * <p>自定义的ViewHolder
     */
    public class SelfDesignViewHolder extends ItemViewHolder {


        public SelfDesignViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setSelected(boolean selected) {
            // 自定义Item不需要指示器
        }
    }
}
