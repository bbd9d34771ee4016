/*
 * A two-tab filter bar whose left and right text views each open one shared drop-down list, filled
 * with either the left or the right option list. mCurrentCondition records which tab opened the
 * list, and so decides both what the adapter shows and which list onItemClick updates. Each tab
 * view's tag records whether its list is open. Picking an entry marks it as the only selected one,
 * shows its name on the tab, hides the list and reports the choice to OnFilterClickListener.
 * Touches on the list are forwarded to OnListViewTouchListener so a host can react when a drag
 * starts and ends.
 */
package com.torneza.newlink.ui.app.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseFilterBean;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.torneza.newlink.view.MyTextView;

import java.util.List;

public class CustomerTransFilterTab extends LinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener {


    @Bind(R.id.tv_left_condition)
    MyTextView mTvLeftCondition;
    @Bind(R.id.tv_right_condition)
    MyTextView mTvRightCondition;

    @Bind(R.id.list_container)
    View mContainer;
    @Bind(R.id.list)
    ListView mListView;

    private NewHouseFilterAdapter mAdapter;

    public static final int LEFT_CONDITION = 1;
    public static final int RIGHT_CONDITION = 2;

    /**
     * Which option list the drop-down currently serves; it starts as the left list and changes
     * only when a tab opens its list.
     */
    private int mCurrentCondition = LEFT_CONDITION;

    /**
     * Both lists are kept by reference, so the selected flags written here change the caller's
     * beans.
     */
    private List<NewHouseFilterBean> mLeftCondition;
    private List<NewHouseFilterBean> mRightCondition;
    private OnFilterClickListener mOnFilterClickListener;
    private OnListViewTouchListener mOnListViewTouchListener;

    public CustomerTransFilterTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomerTransFilterTab(Context context) {
        this(context, null);
    }

    public CustomerTransFilterTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * the child ids under this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.tab_customertrans_layout, this);
        ButterKnife.bind(this);
        mTvLeftCondition.setOnClickListener(this);
        mTvRightCondition.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        // Both listeners must be registered before the user touches the list, because they are
        // called with no null check.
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
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // delivers item clicks.
                return false;
            }
        });
        mAdapter = new NewHouseFilterAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // A click on the bar itself, outside the child views that have their own listeners, hides
        // the drop-down.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainer.setVisibility(GONE);
            }
        });
    }

    /**
     * The adapter is not refreshed here; new lists appear only the next time a tab opens. A null
     * or empty list leaves that tab unable to open. Only entry 0 is flagged, and flags already set
     * on other entries are not cleared.
     */
    public void setData(List<NewHouseFilterBean> leftCondition,List<NewHouseFilterBean> rightCondition){
        mLeftCondition = leftCondition;
        mRightCondition = rightCondition;
        if(mLeftCondition!=null && mLeftCondition.size() > 0){
            mLeftCondition.get(0).selected = 1;
        }
        if(mRightCondition != null && mRightCondition.size() > 0){
            mRightCondition.get(0).selected = 1;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewHouseFilterBean filter = null ;
        if(mCurrentCondition == LEFT_CONDITION){
            // Choosing an entry closes the list, so the tab is marked closed. The next click on it
            // will then reopen the list instead of toggling it shut.
            mTvLeftCondition.setTag(false);
            // An out-of-range position leaves filter null. The listener is then not called, but
            // the list is still hidden below.
            if(mLeftCondition != null && position <= mLeftCondition.size() - 1) {
                filter = mLeftCondition.get(position);
                resetSelectedState(mLeftCondition);
                filter.selected = 1;
                mTvLeftCondition.setText(filter.name);
                // Entry 0 is drawn in the neutral colour; any other choice is highlighted to show
                // an active filter.
                if( 0 == position){
                    mTvLeftCondition.setTextColor(getResources().getColor(R.color.light_black));
                }else{
                    mTvLeftCondition.setTextColor(getResources().getColor(R.color.new_light_green));
                }
            }

        }else if( mCurrentCondition == RIGHT_CONDITION){
            mTvRightCondition.setTag(false);
            if(mRightCondition != null && position <= mRightCondition.size() - 1) {
                filter = mRightCondition.get(position);
                resetSelectedState(mRightCondition);
                filter.selected = 1;
                mTvRightCondition.setText(filter.name);
                if( 0 == position){
                    mTvRightCondition.setTextColor(getResources().getColor(R.color.light_black));
                }else{
                    mTvRightCondition.setTextColor(getResources().getColor(R.color.new_light_green));
                }
            }
        }
        if(filter != null) {
            // Reports the bean's stored position field, not the row index. The host uses that
            // field to index its own source list.
            mOnFilterClickListener.onFilterClicked(mCurrentCondition, filter.position);
        }
        mContainer.setVisibility(GONE);
    }

    /**
     * Clears every entry's flag so that only the entry set afterwards is selected.
     */
    private void resetSelectedState(List<NewHouseFilterBean> conditionList){
        for (int i = 0; i < conditionList.size(); i++) {
            conditionList.get(i).selected = 0;
        }
    }
    @Override
    public void onClick(View v) {

        // A tag of true marks the tab whose list is currently open; clicking it again closes the list
        if (v.getTag() != null && (boolean) v.getTag()) {
            v.setTag(false);
            mContainer.setVisibility(GONE);
        } else {
            switch (v.getId()) {
                case R.id.tv_left_condition:
                    // With no options the tab does not open, and its tag stays as it was.
                    if (mLeftCondition == null || mLeftCondition.size() <= 0)
                        return;
                    v.setTag(true);
                    // Marking the other tab closed means a later click on it opens its list rather
                    // than just hiding the container.
                    mTvRightCondition.setTag(false);
                    mCurrentCondition = LEFT_CONDITION;
                    showFilterView();
                    break;
                case R.id.tv_right_condition:
                    if (mRightCondition == null || mRightCondition.size() <= 0)
                        return;
                    v.setTag(true);
                    mTvLeftCondition.setTag(false);
                    mCurrentCondition = RIGHT_CONDITION;
                    showFilterView();
                    break;
            }
        }
    }

    /**
     * Shows the container and swaps the one shared adapter to the list that matches
     * mCurrentCondition.
     */
    private void showFilterView() {
        mContainer.setVisibility(VISIBLE);
        if(mCurrentCondition == LEFT_CONDITION){
            mAdapter.setDatas(mLeftCondition);
        }else if(mCurrentCondition == RIGHT_CONDITION){
            mAdapter.setDatas(mRightCondition);

        }
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        mOnFilterClickListener = onFilterClickListener;
    }

    public void setOnListViewTouchListener(OnListViewTouchListener onListViewTouchListener) {
        mOnListViewTouchListener = onListViewTouchListener;
    }

    /**
     * condition is LEFT_CONDITION or RIGHT_CONDITION; position is the chosen bean's position
     * field.
     */
    public interface OnFilterClickListener{
        void onFilterClicked(int condition,int position);
    }

    /**
     * onDownMove fires on every down and move event on the list, and onUpCancel fires on up or
     * cancel.
     */
    public interface OnListViewTouchListener{
        void onDownMove();
        void onUpCancel();
    }

}
