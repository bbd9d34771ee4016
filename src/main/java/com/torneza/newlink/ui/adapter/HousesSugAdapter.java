/*
 * Binds NewHousesSugItem entries to rows inflated from item_add_project, showing the building
 * type, the resblock name and the district after a fixed prefix. The positional getView serves a
 * list with view recycling: an ItemHolder is kept as each row's tag, and row clicks go to the
 * listener given to the constructor. The second getView builds a standalone row for a single item,
 * shows its delete image, and reports taps on it together with that row's view. Both paths inflate
 * through the inflater set in the constructor.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HousesSugAdapter extends BaseListAdapter<NewHousesSugItem>{

    /**
     * May be null; in that case no click listener is attached to any row.
     */
    private OnItemClickListener<NewHousesSugItem> clickListener;

    /**
     * Caches the four child views of one row, so findViewById runs once per inflated row rather
     * than on every bind.
     */
    private class ItemHolder{

        public  CommonTextView tv_project_name;
        public  CommonTextView tv_prject_house_type;
        public  CommonTextView tv_project_distanct;
        public ImageView del;
        public ItemHolder(View view){
            tv_project_name = (CommonTextView) view.findViewById(R.id.tv_project_name);
            tv_prject_house_type = (CommonTextView) view.findViewById(R.id.tv_prject_house_type);
            tv_project_distanct = (CommonTextView) view.findViewById(R.id.tv_project_distanct);
            del = (ImageView)view.findViewById(R.id.img_del);
        }
    }
    public HousesSugAdapter(Context context,OnItemClickListener<NewHousesSugItem> clickListener) {
        super(context);
        this.clickListener = clickListener;
        // Overwrites the inflater with one obtained from the Entry context; both getView overloads
        // inflate through this field.
        mInflater = (LayoutInflater) Entry.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 从系统服务中获得Layout视图
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // Position must lie within getDatas(); the item itself may be null, and each field check
        // below handles that.
        NewHousesSugItem item = getDatas().get(position);

        ItemHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_project, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled row having come from the branch above, which sets
            // an ItemHolder as its tag.
            holder = (ItemHolder) convertView.getTag();
        }
        // If the item is null or a field is empty, that text view is cleared.
        if(item != null && StringUtil.isNotEmpty(item.buildTypeName)){
            holder.tv_prject_house_type.setText(item.buildTypeName);
        } else {
            // Clearing is needed because a recycled row still shows the text of the item it last
            // displayed.
            holder.tv_prject_house_type.setText("");
        }
        if(item != null && StringUtil.isNotEmpty(item.resblockName)){
            holder.tv_project_name.setText(item.resblockName);
        } else {
            holder.tv_project_name.setText("");
        }
        if(item != null && StringUtil.isNotEmpty(item.districtName)){
            // The district text is the fixed prefix followed directly by districtName; an empty
            // name clears the view instead.
            holder.tv_project_distanct.setText("城区·"+item.districtName);
        } else {
            holder.tv_project_distanct.setText("");
        }
        if (clickListener != null) {
            // A new listener is built on each bind, capturing this position and item, so a
            // recycled row reports its current data and not the data it showed before.
            convertView.setOnClickListener(new SubItemClickListener(position, item, clickListener));
        }
        return convertView;
    }


    /**
     * Inflates a new row with no parent and no recycling. There are no else branches, so a missing
     * field keeps whatever text the layout defines. onDelClickListener is used without a null
     * check, so it must be non-null by the time the image is tapped.
     */
    public View getView(NewHousesSugItem item, final OnDelClickListener onDelClickListener){

        final View view = mInflater.inflate(R.layout.item_add_project, null);
        ItemHolder holder = null;
        holder = new ItemHolder(view);
        if(item != null && StringUtil.isNotEmpty(item.buildTypeName)){
            holder.tv_prject_house_type.setText(item.buildTypeName);
        }
        if(item != null && StringUtil.isNotEmpty(item.resblockName)){
            holder.tv_project_name.setText(item.resblockName);
        }
        if(item != null && StringUtil.isNotEmpty(item.districtName)){
            holder.tv_project_distanct.setText("城区·"+item.districtName);
        }
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded only when the analytics bridge does not return 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    // Passes the row view rather than the item, so the caller can identify which
                    // inflated row to remove.
                    onDelClickListener.onDelClick(view);
                }
            }
        });
        return view;
    }

    /**
     * Callback for the delete image of rows built by the second getView.
     */
    public interface OnDelClickListener{
        public void onDelClick(View view);
    }



}
