/*
 * Builds a filter bar with two condition buttons and one drop-down list that both buttons share.
 * Tapping the left or right text opens the list filled with that side's options. Picking an item
 * marks it selected, writes its name on the button, hides the list and reports the pick to the
 * filter listener. The adapter, the open side in mCurrentCondition and each button's Boolean tag
 * are shared state, and the tag records which button's list is open so a second tap closes it. A
 * button ignores taps until setData has given it a non-empty list.
 */
package com.torneza.newlink.manager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.manager.adapter.NewHouseTransformCustomerFilterAdapter;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * @Description 移客筛选条件的自定义类
 */

public class CustomerTransFilterTab extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(com.torneza.newlink.manager.R.id.tv_left_condition)
    CommonTextView mTvLeftCondition;  //左侧筛选条件
    @BindView(com.torneza.newlink.manager.R.id.tv_right_condition)
    CommonTextView mTvRightCondition;  //右侧筛选条件
    @BindView(R.id.list_container)
    View mContainer;  //下拉列表容器
    @BindView(com.torneza.newlink.R.id.list)
    ListView mListView;  //下拉列表

    /**
     * One adapter serves both sides; setData and showFilterView swap its data list according to
     * mCurrentCondition.
     */
    private NewHouseTransformCustomerFilterAdapter mAdapter;

    public static final int LEFT_CONDITION = 1;
    public static final int RIGHT_CONDITION = 2;

    /**
     * Which side the shared list currently shows; it starts on the left, so setData fills the
     * adapter with left options until the right button is tapped.
     */
    private int mCurrentCondition = LEFT_CONDITION;

    private List<NewHouseFilterBean> mLeftCondition;
    private List<NewHouseFilterBean> mRightCondition;

    /**
     * Name of the last item picked on each side, kept across setData calls so the same option can
     * be selected again by name in fresh data; null until a pick is made.
     */
    private String mLeftStr;
    private String mRightStr;
    private OnFilterClickListener mOnFilterClickListener;
    private OnListViewTouchListener mOnListViewTouchListener;

    public CustomerTransFilterTab(Context context) {
        this(context, null);
    }

    public CustomerTransFilterTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerTransFilterTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the layout into this LinearLayout itself, so ButterKnife.bind(this) on the next
        // line can find the four bound views inside it.
        View.inflate(getContext(), com.torneza.newlink.manager.R.layout.tab_customertrans_layout, this);
        ButterKnife.bind(this);
        mTvLeftCondition.setOnClickListener(this);
        mTvRightCondition.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        // Passes the list's touch phases to mOnListViewTouchListener: down and move call
        // onDownMove, up and cancel call onUpCancel; returning false leaves the event to the
        // ListView so scrolling and item clicks still work.
        mListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mOnListViewTouchListener.onDownMove();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mOnListViewTouchListener.onUpCancel();
                        break;
                }
                return false;
            }
        });
        mAdapter = new NewHouseTransformCustomerFilterAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Taps that reach the tab itself, and are not consumed by a child, close the drop-down.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hiding runs only when the analytics bridge returns a value other than 1;
                // onItemClick and onClick use the same guard.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    mContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 给上面两个按钮设置描述文字
     */
    public void setData(List<NewHouseFilterBean> leftCondition, List<NewHouseFilterBean> rightCondition) {
        mLeftCondition = leftCondition;
        mRightCondition = rightCondition;

        // With no saved name, the first option becomes the label. With a saved name, the label
        // changes only if that name is in the new list: saved "B" in [A, B, C] gives index 1,
        // marks B selected and shows B. A name that is missing leaves the old label.
        if (mLeftCondition != null && mLeftCondition.size() > 0) {
            int mLeftIndex = isFilterBeanContainsStr(mLeftStr, leftCondition);
            if (!StringUtil.isEmpty(mLeftStr)) {
                if (mLeftIndex >= 0) {
                    // Only the matching bean is set to 1; the other beans keep whatever selected
                    // value they arrived with.
                    mLeftCondition.get(mLeftIndex).selected=1;
                    mTvLeftCondition.setText(mLeftCondition.get(mLeftIndex).name);
                }
            } else {
                mTvLeftCondition.setText(mLeftCondition.get(0).name);
            }
        }
        if (mRightCondition != null && mRightCondition.size() > 0) {
            int mRightIndex = isFilterBeanContainsStr(mRightStr, rightCondition);
            if (!StringUtil.isEmpty(mRightStr)) {
                if (mRightIndex >= 0) {
                    mRightCondition.get(mRightIndex).selected=1;
                    mTvRightCondition.setText(mRightCondition.get(mRightIndex).name);
                }
            } else {
                mTvRightCondition.setText(mRightCondition.get(0).name);
            }
        }

        // Refreshes the shared list with whichever side is current, so new data appears at once if
        // the drop-down is open.
        if (mCurrentCondition == LEFT_CONDITION) {
            mAdapter.setDatas(mLeftCondition);
        } else if (mCurrentCondition == RIGHT_CONDITION) {
            mAdapter.setDatas(mRightCondition);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 != AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            NewHouseFilterBean filter=null;
            if (mCurrentCondition == LEFT_CONDITION) {
                // Clearing the tag makes the next tap on this button open the list again instead
                // of closing it.
                mTvLeftCondition.setTag(false);
                // Positions past the end of this side's list are skipped; filter then stays null
                // and no callback fires, but the drop-down still hides.
                if (mLeftCondition != null && position <= mLeftCondition.size() - 1) {
                    filter = mLeftCondition.get(position);
                    resetSelectedState(mLeftCondition);
                    mLeftStr = filter.name;
                    filter.selected = 1;
                    mTvLeftCondition.setText(filter.name);
                    // Position 0 counts as the default option: picking it leaves the button
                    // unselected, and any other pick marks it selected, which showFilterView later
                    // reads.
                    mTvLeftCondition.setSelected(position!=0);
                }
            } else if (mCurrentCondition == RIGHT_CONDITION) {
                mTvRightCondition.setTag(false);
                if (mRightCondition != null && position <= mRightCondition.size() - 1) {
                    filter = mRightCondition.get(position);
                    resetSelectedState(mRightCondition);
                    mRightStr = filter.name;
                    filter.selected = 1;
                    mTvRightCondition.setText(filter.name);
                    mTvRightCondition.setSelected(position!=0);
                }
            }
            if(filter!=null){
                // Reports the side constant and the bean's own position field, not the list index
                // that was clicked.
                mOnFilterClickListener.onFilterClicked(mCurrentCondition, filter.position);
            }
			mContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets selected to 0 on every bean of one side, so after a pick only the chosen item stays
     * marked.
     */
    private void resetSelectedState(List<NewHouseFilterBean> conditionList) {
        for (int i = 0; i < conditionList.size(); i++) {
            conditionList.get(i).selected = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            // The tag is true only while this button's list is open, so the tap closes the list
            // and resets the tag.
            if (v.getTag() != null && (boolean) v.getTag()) {
                v.setTag(false);
                mContainer.setVisibility(View.GONE);
            } else {
                int id = v.getId();
                if (id == com.torneza.newlink.manager.R.id.tv_left_condition) {
                    if (mLeftCondition != null && mLeftCondition.size() > 0) {
                        mTvLeftCondition.setTag(true);
                        // Clearing the other button's tag lets a tap on that button switch the
                        // open list to its side rather than close it.
                        mTvRightCondition.setTag(false);
                        mCurrentCondition = LEFT_CONDITION;
                        showFilterView();
                    }

                } else if (id == com.torneza.newlink.manager.R.id.tv_right_condition) {
                    if (mRightCondition != null && mRightCondition.size() > 0) {
                        mTvRightCondition.setTag(true);
                        mTvLeftCondition.setTag(false);
                        mCurrentCondition = RIGHT_CONDITION;
                        showFilterView();
                    }
                }
            }
        }
    }

	//展示筛选列表
    private void showFilterView() {
        mContainer.setVisibility(VISIBLE);
        if (mCurrentCondition == LEFT_CONDITION) {
            // setShowNumber receives false when the other side holds a non-default pick; for
            // example, after choosing item 2 on the right, opening the left list passes false.
            mAdapter.setShowNumber(!mTvRightCondition.isSelected());
            mAdapter.setDatas(mLeftCondition);
        } else if (mCurrentCondition == RIGHT_CONDITION) {
			mAdapter.setShowNumber(!mTvLeftCondition.isSelected());
            mAdapter.setDatas(mRightCondition);
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }

    /**
     * 监听列表触摸的接口
     */
    public interface OnListViewTouchListener {
        void onDownMove();

        void onUpCancel();
    }

    public void setOnListViewTouchListener(OnListViewTouchListener onListViewTouchListener) {
        this.mOnListViewTouchListener = onListViewTouchListener;
    }

    /**
     * 点击筛选条件后的回调函数
     */
    public interface OnFilterClickListener {
        void onFilterClicked(int condition, int position);
    }

    /**
     * Returns the index of the first bean whose name equals s, or -1 when none does, including for
     * an empty list; beans.indexOf(b) turns the match back into an index.
     */
    public int isFilterBeanContainsStr(String s, List<NewHouseFilterBean> beans) {
        for (NewHouseFilterBean b : beans) {
            if (b.name.equals(s)) return beans.indexOf(b);
        }
        return -1;
    }

}
