/*
 * Renders a three-column sort header. Each tap records the chosen column, flips or resets the
 * order, and packs column and order into one int with SortSpec. It then highlights that column's
 * label and arrow and reports the packed value to the registered SortClickListener. The state
 * lives in condition and order, and lastCondition holds the column from before the current tap.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;

public class ItemSortView extends LinearLayout implements View.OnClickListener {

    private TextView tvLeft, tvMiddle, tvRight;
    private ImageView leftIdenty, middleIdenty, rightIdenty;

    /**
     * Starts on the left column in descending order, matching the left label coloured in init, so
     * the first tap on the left column switches to ascending.
     */
    private int condition = SortSpec.LEFT_CONDITION;
    private int order = SortSpec.ORDER_DES;
    private int lastCondition;
    private Context context;
    private SortClickListener sortClickListener;

    public ItemSortView(Context context) {
        this(context, null);
    }

    public ItemSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.item_sort_layout, this);
        findViewById(R.id.left_condition_layout).setOnClickListener(this);
        findViewById(R.id.middle_condition_layout).setOnClickListener(this);
        findViewById(R.id.right_condition_layout).setOnClickListener(this);

        leftIdenty = (ImageView) findViewById(R.id.left_identy);
        middleIdenty = (ImageView) findViewById(R.id.middle_identy);
        rightIdenty = (ImageView) findViewById(R.id.right_identy);

        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvMiddle = (TextView) findViewById(R.id.tv_middle);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvLeft.setTextColor(getResources().getColor(R.color.color_41bc6a));
    }

    @Override
    public void onClick(View v) {
        // From the start state, tapping left gives ascending, tapping left again gives descending,
        // and tapping middle then gives ascending. The packed value is built twice from the same
        // inputs, so the icons and the listener see the same value.
        lastCondition = condition;
        switch (v.getId()) {
            case R.id.left_condition_layout:
                condition = SortSpec.LEFT_CONDITION;
                break;
            case R.id.middle_condition_layout:
                condition = SortSpec.MIDDLE_CONDITION;
                break;
            case R.id.right_condition_layout:
                condition = SortSpec.RIGHT_CONDITION;
                break;
            default:
                condition = SortSpec.LEFT_CONDITION;
                break;
        }
        // same column toggles the order, a new column starts ascending
        if (condition == lastCondition) {
            order = order == SortSpec.ORDER_ASC ? SortSpec.ORDER_DES : SortSpec.ORDER_ASC;
        } else {
            order = SortSpec.ORDER_ASC;
        }
        changeSortIdenty(SortSpec.makeSort(condition, order));
        if (sortClickListener != null) {
            sortClickListener.onSortClicked(SortSpec.makeSort(condition, order));
        }
    }

    private void changeSortIdenty(int sortSpec) {
        TextView tv;
        View v;

        switch (SortSpec.getSortCondition(sortSpec)) {
            case SortSpec.LEFT_CONDITION:
                tv = tvLeft;
                v = leftIdenty;
                break;

            case SortSpec.MIDDLE_CONDITION:
                tv = tvMiddle;
                v = middleIdenty;
                break;

            case SortSpec.RIGHT_CONDITION:
                tv = tvRight;
                v = rightIdenty;
                break;

            default:
                tv = tvLeft;
                v = leftIdenty;
                break;
        }

        // resetIdenty must run first, because it greys every label and sets every arrow to the
        // plain icon. Only the chosen column is then recoloured, and its arrow shows the up icon
        // for ascending and the plain icon otherwise.
        resetIdenty();
        tv.setTextColor(getResources().getColor(R.color.color_41bc6a));
        v.setBackgroundResource(SortSpec.getSortOrder(sortSpec) == SortSpec.ORDER_ASC ? R.drawable.icon_paixu_up : R.drawable.icon_paixu);
    }

    private void resetIdenty() {
        tvLeft.setTextColor(getResources().getColor(R.color.color_b2ffffff));
        tvMiddle.setTextColor(getResources().getColor(R.color.color_b2ffffff));
        tvRight.setTextColor(getResources().getColor(R.color.color_b2ffffff));

        leftIdenty.setBackgroundResource(R.drawable.icon_paixu);
        middleIdenty.setBackgroundResource(R.drawable.icon_paixu);
        rightIdenty.setBackgroundResource(R.drawable.icon_paixu);
    }

    public void setSortCick(SortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    /**
     * @comment 排序选项
     */
    public static class SortSpec {
        /**
         * 按第一列排序
         */
        public static final int LEFT_CONDITION = 0x0001;
        /**
         * 按第二列排序
         */
        public static final int MIDDLE_CONDITION = 0x0002;
        /**
         * 按第三列排序
         */
        public static final int RIGHT_CONDITION = 0x0003;
        /**
         * 排序方式降序
         */
        public static final int ORDER_DES = 1 << 13;
        /**
         * 排序方式升序
         */
        public static final int ORDER_ASC = 1 << 12;

        /**
         * Orders sit in the top four bits of a 16-bit value and conditions in the low twelve, so
         * the two never overlap.
         */
        public static final int SORT_ORDER_MASK = 0xf000;
        public static final int SORT_CONDITION_MASK = 0x0fff;

        /**
         * @comment 排序选项。由排序方式和排序的列（未定义根据第几列排序）组成
         */
        public static int makeSort(int condition, int order) {
            // MIDDLE_CONDITION 0x0002 with ORDER_ASC 0x1000 packs to 0x1002; getSortCondition then
            // yields 0x0002 and getSortOrder yields 0x1000.
            return condition | order;
        }

        /**
         * 获取排序的列
         */
        public static int getSortCondition(int sort) {
            return sort & SORT_CONDITION_MASK;
        }

        /**
         * 获取排序的方式(ASC OR DES)
         */
        public static int getSortOrder(int sort) {
            return sort & SORT_ORDER_MASK;
        }


    }

    /**
     * Receives the packed value; decode it with SortSpec.getSortCondition and getSortOrder.
     */
    public interface SortClickListener {
        void onSortClicked(int particalSort);
    }
}
