/*
 * A multi-select dialog that shows a grid of tag items and flips their selected flags in place on
 * the caller's list. showDialog shows the dialog first, which runs onCreate on the first show to
 * build the views and adapter, and then binds the list and title. Tapping an item toggles it, and
 * in mutex mode item 0 is kept exclusive with the rest. Confirm dismisses the dialog and passes
 * the stored type to the listener. Results are then read through getSelectNames or
 * getSelectValues.
 */
package com.torneza.newlink.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.NewHouseCustomerTagInfo;
import com.torneza.newlink.ui.adapter.CustomerTagAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class MultiChooseDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private CommonTextView tv_cancle;
    private CommonTextView tv_title;
    private CommonTextView tv_confirm;
    private GridView gridView;
    private CustomerTagAdapter adapter;
    private OnConfirmClickListener listener;
    private boolean mutex;// 普通多选还是带有不限的多选
    private ArrayList<NewHouseCustomerTagInfo> mTagList;
    /**
     * Marker object owned by the caller; the dialog only stores it and hands it back.
     */
    private Object tag;
    /**
     * Set by the caller and passed back unchanged through onConfirmClick.
     */
    private String type;

    public MultiChooseDialog(@NonNull Context context) {
        super(context, ThemeHelper.getCurrentAppDialogTheme());
        this.setCanceledOnTouchOutside(true);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multichoose_grid);
        tv_cancle = (CommonTextView) findViewById(R.id.tv_cancel);
        tv_cancle.setOnClickListener(this);
        tv_title = (CommonTextView) findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_confirm = (CommonTextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setOnItemClickListener(this);
        adapter = new CustomerTagAdapter(mContext);
        // On the first show mTagList is still unset here, because showDialog assigns it after
        // show(). showDialog rebinds it right after.
        adapter.setData(mTagList);
        gridView.setAdapter(adapter);
    }

    /**
     * 显示对话框数据和设置标题文字
     *
     * @param title   标题文字
     * @param tagList 显示数据
     * @param mutex   是否有不限选项
     */
    public void showDialog(String title, ArrayList<NewHouseCustomerTagInfo> tagList, boolean mutex) {
        // show() must come before the field accesses below: on the first show it triggers
        // onCreate, which creates tv_title and adapter.
        super.show();
        mTagList = tagList;
        this.mutex = mutex;
        tv_title.setText(title);
        adapter.setData(mTagList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge ends handling of this click here.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this))
            return;

        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            this.dismiss();
        } else if (viewId == R.id.tv_confirm) {
            // Dismisses before notifying, so the listener runs with the dialog already closed. The
            // cancel path never calls the listener.
            this.dismiss();
            listener.onConfirmClick(type);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(adapterView, view, position, id)) return;
        if (mTagList.get(position).isSelected()) {
            mTagList.get(position).setSelected(false);
        } else {
            mTagList.get(position).setSelected(true);
        }
        // In mutex mode, item 0 is the choice that excludes all others, so selecting any other
        // item clears it. For example, with item 0 selected, tapping item 2 leaves only item 2
        // selected.
        if (mutex && position > 0 && mTagList.get(position).isSelected() && mTagList.get(0).isSelected()) {
            mTagList.get(0).setSelected(false);
        }
        // Conversely, selecting item 0 clears every other selected item.
        if (mutex && position == 0 && mTagList.get(0).isSelected()) {
            for (int i = 1; i < mTagList.size(); i++) {
                NewHouseCustomerTagInfo newHouseCustomerTagInfo = mTagList.get(i);
                if (newHouseCustomerTagInfo.isSelected()) {
                    newHouseCustomerTagInfo.setSelected(false);
                }

            }
        }
        // Flags were changed on the shared list objects, so the grid only needs a refresh to
        // redraw them.
        adapter.notifyDataSetChanged();

    }

    public interface OnConfirmClickListener{
        void onConfirmClick(String type);

        void onCancelClick();
    }

    /**
     * 设置确定按钮监听,点取消或确定按钮时消失
     *
     * @param listener
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置对象作为标记
     *
     * @param tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * 返回设置的标记对象
     *
     * @return 标记对象
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 返回选择数据的文字名字
     *
     * @return 结果list
     */
    public List<String> getSelectNames() {
        // Collects names in list order, so the result follows grid order; it is empty when nothing
        // is selected.
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < mTagList.size(); i++) {
            NewHouseCustomerTagInfo newHouseCustomerTagInfo = mTagList.get(i);
            if (newHouseCustomerTagInfo.isSelected()) {
                selectList.add(newHouseCustomerTagInfo.getName());
            }
        }
        return selectList;
    }
    /**
     * 返回选择单元的value值
     *
     * @return 结果list
     */
    public <T> List<T> getSelectValues() {
        List<T> selectList = new ArrayList<>();
        for (int i = 0; i < mTagList.size(); i++) {
            NewHouseCustomerTagInfo newHouseCustomerTagInfo = mTagList.get(i);
            if (newHouseCustomerTagInfo.isSelected()) {
                // Unchecked cast: the caller chooses T, and it must match the values stored in the
                // tags, or a later use of the element fails.
                selectList.add((T) newHouseCustomerTagInfo.getValue());
            }
        }
        return selectList;
    }

    /**
     * 设置操作的类型
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 返回操作的类型
     * @return 操作的类型
     */
    public String getType(){
        return type;
    }
}
