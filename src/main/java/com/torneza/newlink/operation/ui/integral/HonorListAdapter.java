/*
 * Fills each row of the honor ranking list from an item that must implement IHonorItemView.
 * getLayoutId and onCreateViewHolder supply the row layout and the ViewHolder that
 * onBindViewHolder later receives as its first argument. Binding writes the rank, name,
 * organisation and two name/value pairs, shows the self tag, and loads the avatar with a
 * gender-based default image. It also sets extra spacing above the first row and below the last
 * row.
 */
package com.torneza.newlink.operation.ui.integral;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;

public class HonorListAdapter extends BaseListAdapterL {

    public HonorListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.honor_list_item;
    }

    @Override
    public Object onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Object o, Object data, int position, View view) {
        ViewHolder holder = (ViewHolder) o;
        IHonorItemView honorItemView = (IHonorItemView) data;
        holder.number.setText(honorItemView.getRank() + "");
        holder.name.setText(honorItemView.getName());
        holder.position.setText(honorItemView.getOrgName());
        holder.left_title.setText(honorItemView.getLJBean().name);
        holder.left_value.setText(honorItemView.getLJBean().value + "");
        holder.right_title.setText(honorItemView.getAllBean().name);
        holder.right_value.setText(honorItemView.getAllBean().value + "");
        // Both branches set the visibility because a recycled row still carries the tag state of
        // the item it showed before.
        if (honorItemView.isSelf()) {
            holder.myTag.setVisibility(View.VISIBLE);
        } else {
            holder.myTag.setVisibility(View.GONE);
        }

        int defaultImgId = honorItemView.isFemale() ? R.drawable.icon_jingjiren_nv : R.drawable.icon_jingjiren_nan;
        // The 35dp corner radius is converted to pixels for the current screen density.
        holder.avatar.setCornerRadius(DensityUtil.dip2px(context, 35));
        CydetecImageLoader.loadCenterCrop(getContext(), honorItemView.getAvatar(), defaultImgId, holder.avatar);

        // The first row gets a 15dp top margin and the last row a 15dp bottom margin. Every other
        // row is reset to 0 because recycled rows keep old margins. With a single row, position 0
        // is both first and last, so it gets both margins. The cast requires the root view's
        // parent to be a LinearLayout.
        View root = view.findViewById(R.id.root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = DensityUtil.dip2px(context, 15);
        } else {
            layoutParams.topMargin = 0;
        }
        if (position == getCount() - 1) {
            layoutParams.bottomMargin = DensityUtil.dip2px(context, 15);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Holds the row's views, looked up once per inflated view. The activity also builds one over
     * its own pinned row, which has the same ids, and it is the only place that touches divider.
     */
    public static class ViewHolder {
        public View divider;
        public ImageView myTag;
        public CommonTextView number;
        public CommonTextView name;
        public CommonTextView position;
        public CommonTextView left_title;
        public CommonTextView left_value;
        public CommonTextView right_title;
        public CommonTextView right_value;
        public RoundedImageView avatar;

        public ViewHolder(View view) {
            divider = view.findViewById(R.id.divider);
            myTag = (ImageView) view.findViewById(R.id.my_tag);
            number = (CommonTextView) view.findViewById(R.id.number);
            name = (CommonTextView) view.findViewById(R.id.name);
            position = (CommonTextView) view.findViewById(R.id.position);
            left_title = (CommonTextView) view.findViewById(R.id.left_title);
            left_value = (CommonTextView) view.findViewById(R.id.left_value);
            right_title = (CommonTextView) view.findViewById(R.id.right_title);
            right_value = (CommonTextView) view.findViewById(R.id.right_value);
            avatar = (RoundedImageView) view.findViewById(R.id.avatar);
        }
    }
}
