/*
 * Binds rows of a performance ranking list whose ranks start at 4. Each row is filled from an
 * IViewAdapter item: name, position, subscription counts, rounded achievements, a marker for the
 * user's own row, and an avatar. Business-area items get a fixed image and no click action. Agent
 * items load their avatar with a sex-based placeholder and open the user's profile on tap. Because
 * rows are recycled, every bind sets visibility, listener and margins in both branches, so no
 * value from an earlier item survives.
 */
package com.torneza.newlink.operation.ui.performancerank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.roundedimageview.RoundedImageView;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.model.bean.BizAreaPerformanceBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class RankListAdapter extends BaseListAdapterL {
    /**
     * Sex value that selects the nv placeholder drawable; any other value uses the nan one.
     */
    public static final int AGENT_FEMALE = 2;

    public RankListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rank_list_item;
    }

    @Override
    public Object onCreateViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(Object holder, Object data, int position, View convertView) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The data must implement IViewAdapter; anything else fails this cast with a
        // ClassCastException.
        final IViewAdapter item = (IViewAdapter) data;

        // Ranks in this list start at 4.
        holder1.number.setText((position + 4) + "");
        holder1.name.setText(item.getName());
        holder1.position.setText(item.getPosition());
        // Both counts pass through DecimalUtil.getValid before filling the two placeholders of
        // rank_sub_coo_num.
        holder1.subscribe.setText(getContext().getResources().getString(R.string.rank_sub_coo_num,
                DecimalUtil.getValid(item.getSubscribe()),DecimalUtil.getValid(item.getCooSubscribe())));
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 12.5 becomes
        // 13 and 12.4 becomes 12.
        holder1.achievements.setText((int) (item.getAchievements() + 0.5) + "");
        if (item.isSelf()) {
            holder1.myTag.setVisibility(View.VISIBLE);
        } else {
            holder1.myTag.setVisibility(View.GONE);
        }

        // When showing biz area, disabled clicking avatar to open detail view
        if (item instanceof BizAreaPerformanceBean) {
            holder1.avatar.setImageResource(R.drawable.biz_normal);
            // Clearing the listener matters because this avatar view may be recycled from an agent
            // row that set one.
            holder1.avatar.setOnClickListener(null);
        } else {
            int defaultImgId;
            if (item.getSex() == AGENT_FEMALE) {
                defaultImgId = R.drawable.icon_jingjiren_nv;
            } else {
                defaultImgId = R.drawable.icon_jingjiren_nan;
            }
            holder1.avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A return of 1 from the analytics bridge ends the click without opening a
                    // profile.
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }
                    // A null or empty id skips the profile request, so the tap does nothing.
                    if (!TextUtils.isEmpty(item.getId())) {
                        BusUtil.askUserProfileOfMain(item.getId());
                    }
                }

            });
            // Load image.
            CydetecImageLoader.loadCenterCrop(getContext(), item.getAvatar(), defaultImgId, holder1.avatar);
        }
        View view = convertView.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Only the first row gets a 15dp top gap and only the last row a 15dp bottom gap; a
        // one-item list gets both. Resetting to 0 in the other branches keeps recycled rows from
        // carrying old gaps.
        if (position == 0){
            params.topMargin = DensityUtil.dip2px(context, 15);
        } else {
            params.topMargin = 0;
        }
        if (position == getCount() - 1){
            params.bottomMargin = DensityUtil.dip2px(context, 15);
        } else {
            params.bottomMargin = 0;
        }


    }

    class ViewHolder {
        public ImageView myTag;
        public CommonTextView number;
        public CommonTextView name;
        public CommonTextView position;
        public CommonTextView subscribe,cooSubscribe;
        public CommonTextView achievements;
        public RoundedImageView avatar;

        public ViewHolder(View view) {
            myTag = (ImageView) view.findViewById(R.id.my_tag);
            number = (CommonTextView) view.findViewById(R.id.number);
            name = (CommonTextView) view.findViewById(R.id.name);
            position = (CommonTextView) view.findViewById(R.id.position);
            subscribe = (CommonTextView) view.findViewById(R.id.subscribe_count);
            achievements = (CommonTextView) view.findViewById(R.id.achievements);
            avatar = (RoundedImageView) view.findViewById(R.id.avatar);
            // The 35dp corner radius is applied once per holder, not on every bind.
            avatar.setCornerRadius(DensityUtil.dip2px(context, 35));
        }
    }
}
