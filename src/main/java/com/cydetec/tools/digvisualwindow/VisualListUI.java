/*
 * Lists DataInfo records as rows of time and text and keeps the view on the newest entry. Rows
 * come in through setData, or are refreshed when DataSourceManager calls onDataSetChanged; both
 * rebind every row and scroll to the last one. search stores a query that each row binding
 * highlights, and the text color follows the record type.
 */
package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.tools.digvisualwindow.model.DataInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VisualListUI extends RecyclerView implements DataSourceManager.DataObserver {
    /**
     * Shows only hour and minute, so records from different days with the same clock time look the
     * same.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private VisualListAdapter mAdapter;
    private String mQuery;

    public VisualListUI(@NonNull Context context) {
        this(context, null);
    }

    public VisualListUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new VisualListAdapter();
        setAdapter(mAdapter);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener<DataInfo> onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }
    
    public void setData(List<DataInfo> data) {
        mAdapter.setData(data);
        scrollToEnd();
    }

    public void scrollToEnd() {
        // The last index is the count minus one, so with 10 items this scrolls to position 9.
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void search(String query) {
        mQuery = query;
        // Only the stored query changes; every row is rebound so convert applies the new
        // highlight, and the data is left as it is.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTime;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    class VisualListAdapter extends BaseRecyclerViewAdapter<DataInfo, ItemHolder> {

        @Override
        public ItemHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(getItemView(R.layout.item_visual, parent));
        }

        @Override
        protected void convert(ItemHolder holder, int position, DataInfo item) {
            // Parts of item.format that match mQuery are colored red.
            SpannableString string = Util.highlight(Color.parseColor("#EE3B3B"), item.format, mQuery);
            // item.times is taken as milliseconds since the epoch, which is what Date expects.
            holder.tvTime.setText(DATE_FORMAT.format(new Date(item.times)));
            // "dig" is green, "no_dig" is blue, and any other type, null included, gets the
            // fallback color.
            if ("dig".equals(item.type)) {
                // 绿色
                holder.tvContent.setTextColor(Color.parseColor("#2DAF2D"));
            } else if ("no_dig".equals(item.type)) {
                // 蓝色
                holder.tvContent.setTextColor(Color.parseColor("#5E5EE0"));
            } else {
                // 黑色
                holder.tvContent.setTextColor(Color.parseColor("#594D4D"));
            }
            holder.tvContent.setText(string);
        }
    }

}
