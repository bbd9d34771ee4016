/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves at
 * a version that resolves here: only the members that this program calls. A dialog with a title,
 * one or two linked option columns and a confirm button; confirming hands the chosen positions to
 * the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    /** Told the chosen position of each column (0 for a column that is not shown). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView confirmView;
    private final ListView column1;
    private final ListView column2;
    private ArrayList<T> options1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2;
    private int selected1;
    private int selected2;
    private int centerTextColor = Color.BLACK;
    private OnOptionsSelectListener listener;
    private Object tag;

    public OptionsPickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(24, 24, 24, 24);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // Only two columns exist here, so the third position is always reported as 0,
                    // unlike the library, which offers a third option column.
                    listener.onOptionsSelect(selected1, selected2, 0);
                }
            }
        });
        bar.addView(confirmView);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(context);
        column1 = new ListView(context);
        column2 = new ListView(context);
        columns.addView(column1, new LinearLayout.LayoutParams(0, 600, 1));
        columns.addView(column2, new LinearLayout.LayoutParams(0, 600, 1));
        root.addView(columns);
        dialog.setContentView(root);
        column1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected1 = position;
                selected2 = 0;
                refresh();
            }
        });
        column2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected2 = position;
                refresh();
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, false);
    }

    /**
     * The linkage flag is ignored. The second column always lists options2Items at the first
     * column's chosen index, and it is hidden when that list is missing or empty. In the library,
     * the flag decides whether the second wheel follows the first.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items;
        selected1 = 0;
        selected2 = 0;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        selected1 = option1;
        selected2 = option2;
        refresh();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * This does nothing, unlike the library, where it makes the option wheels loop from the last
     * entry back to the first.
     */
    public void setCyclic(boolean cyclic) {
        // the columns are plain lists; there is no wheel to wrap around
    }

    /**
     * This does nothing, unlike the library, where it sets how many rows each wheel shows at once.
     */
    public void setVisibleItemCount(int count) {
        // the columns are plain lists that scroll
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        refresh();
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /** Shows the picker and keeps the object it is shown for, which getTag returns. */
    public void show(Object tag) {
        this.tag = tag;
        show();
    }

    public Object getTag() {
        return tag;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void refresh() {
        column1.setAdapter(adapter(options1, selected1));
        List<T> second = options2 != null && selected1 >= 0 && selected1 < options2.size() ? options2.get(selected1) : null;
        column2.setVisibility(second == null || second.isEmpty() ? View.GONE : View.VISIBLE);
        column2.setAdapter(adapter(second == null ? new ArrayList<T>() : second, selected2));
    }

    private ArrayAdapter<String> adapter(List<T> items, final int selected) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(position == selected ? centerTextColor : Color.GRAY);
                return view;
            }
        };
    }
}
