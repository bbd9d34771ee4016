/*
 * Builds each row of a customer's own follow-up progress list. A row shows the maintaining group,
 * an invalid-reason block, a consultant block with a call button, the follow message, the push
 * date, the process state colored by card type, and a grid of coworker avatars. The constructor
 * fixes the row style and whether the list comes from the share pool. getView applies the style
 * first, then binds the item, choosing visibility in both branches of each check so recycled rows
 * carry nothing over.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCustomerSelfFollowInfo;
import com.torneza.newlink.ui.app.customer.adapter.AgentAvatarAdapter;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;


public class NewHouseMyCustomProgressAdapter extends BaseListAdapter<NewHouseCustomerSelfFollowInfo> {

    /**
     * Row styles passed as the constructor's type: TYPE_1 is a flat white row with a divider,
     * TYPE_2 a card with margins and no divider.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;
    public static final int CUSTOM_TYPE_PRIVTE = 1;
    public static final int CUSTOM_TYPE_SHARE = 2;
    private int mType;
    /**
     * When true, the coworker avatar group is hidden for every row, whatever the item holds.
     */
    private boolean mIsFromSharePool = false;

    private Context mContext;

    /**
     * Not used by this adapter directly; it is passed to each row's AgentAvatarAdapter so avatar
     * taps reach the caller.
     */
    private OnItemClickListener<NewHouseAgentItem> mOnItemClickListener;
    private int mCustomType;

    public NewHouseMyCustomProgressAdapter(Context context, int type, boolean isFromSharePool, OnItemClickListener<NewHouseAgentItem> itemClickListener) {
        super(context);
        mContext = context;
        mOnItemClickListener = itemClickListener;
        mType = type;
        mIsFromSharePool = isFromSharePool;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder holder = null;
        if (convertView == null) {
            // Inflating against parent without attaching lets the root's layout params come from
            // the parent, while the list itself adds the row.
            convertView = mInflater.inflate(R.layout.view_newhouse_my_custom_progress_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // A type matching neither constant skips both branches and leaves the container as
        // inflated.
        if (mType == TYPE_1) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.rl_item_container.setBackgroundResource(R.color.white);
        } else if (mType == TYPE_2) {
            holder.divider.setVisibility(View.GONE);
            // Both margins are resolved from dimension resources on every bind. The card gets the
            // margin_10 size on its left, top and right and none at the bottom, so stacked cards
            // are separated by their top margins.
            int mMargin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_10);
            int mMargin2 = mContext.getResources().getDimensionPixelSize(R.dimen.margin_5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(mMargin, mMargin, mMargin, 0);
            holder.rl_item_container.setLayoutParams(lp);
            holder.rl_item_container.setBackgroundResource(R.drawable.bg_content);
        }

        final NewHouseCustomerSelfFollowInfo item = getItem(position);
        if (item != null) {
            holder.tv_building.setText(item.maintainGroup);

            // Any nonzero isInvalid shows the reason block; 0 hides it.
            if (item.isInvalid != 0) {
                holder.useless_cause_group.setVisibility(View.VISIBLE);
                holder.item_2_right.setText(item.invalidReason);
            } else {
                holder.useless_cause_group.setVisibility(View.GONE);
            }
            if (item.consultant != null) {
                holder.ll_zhiye_guwen.setVisibility(View.VISIBLE);
                holder.tv_zhiye_guwen_name.setText(item.consultant.name);
                // TextUtils.isEmpty treats null and "" alike, so a consultant without a phone gets
                // no call button.
                holder.btn_call.setVisibility(TextUtils.isEmpty(item.consultant.phone) ? View.GONE : View.VISIBLE);
                // A new listener is set on each bind so it captures the current item rather than
                // the one a recycled row last showed. The call is placed only when the analytics
                // bridge returns something other than 1.
                holder.btn_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            IntentUtil.goToCall(context, item.consultant.phone);
                        }
                    }
                });
            } else {
                holder.ll_zhiye_guwen.setVisibility(View.GONE);
            }

            holder.item_3_right.setText(item.followMsg);

            String dateString = "";
            //推荐时间没有时显示"暂无"
            if (item.processPushTime <= 0) {
                dateString = UIUtil.getString(context, R.string.newhouse_zanwu);
            } else {
                dateString = DateUtil.getDateString(item.processPushTime * 1000L,
                        DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd"));
            }
            holder.item_4_left.setText(dateString);
            holder.my_custom_sign_status.setText(item.processState);
            // cardType 1 colors the state red; any other value uses the theme's base color.
            if (item.cardType == 1) {
                holder.my_custom_sign_status.setTextColor(context.getResources().getColor(R.color.red_detail_progress));
            } else {
                holder.my_custom_sign_status.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
            }

            List<NewHouseAgentItem> maintainPersons = item.maintainPerson;
            // The share-pool check comes first, so it overrides a non-empty coworker list.
            if (mIsFromSharePool) {
                //从共享池进来不显示协同
                holder.maintain_coworker_group.setVisibility(View.GONE);
            } else if (maintainPersons != null && maintainPersons.size() > 0) {
                holder.maintain_coworker_group.setVisibility(View.VISIBLE);

                // A new avatar adapter is built on every bind. It is attached to the grid before
                // its data is set, so the grid shows only the current item's coworkers.
                AgentAvatarAdapter adapter = new AgentAvatarAdapter(context, mOnItemClickListener);
                holder.grid_coworker_avatar.setAdapter(adapter);
                adapter.setDatas(maintainPersons);
            } else {
                //没有协同人时不显示协同
                holder.maintain_coworker_group.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ItemHolder {
        LinearLayout item_container;
        LinearLayout rl_item_container;
        TextView tv_building;
        SpreadGridView grid_coworker_avatar;
        TextView item_2_right;
        TextView item_3_right;
        TextView item_4_left;
        TextView my_custom_sign_status;
        View divider;
        View maintain_coworker_group;
        View useless_cause_group;

        LinearLayout ll_zhiye_guwen;
        TextView tv_zhiye_guwen_name;
        View btn_call;

        public ItemHolder(View view) {
            item_container = (LinearLayout) view.findViewById(R.id.item_container);
            rl_item_container = (LinearLayout) view.findViewById(R.id.rl_item_container);
            tv_building = (TextView) view.findViewById(R.id.tv_building);
            grid_coworker_avatar = (SpreadGridView) view.findViewById(R.id.grid_coworker_avatar);
            item_2_right = (TextView) view.findViewById(R.id.item_2_right);
            item_3_right = (TextView) view.findViewById(R.id.item_3_right);
            item_4_left = (TextView) view.findViewById(R.id.item_4_left);
            my_custom_sign_status = (TextView) view.findViewById(R.id.my_custom_sign_status);
            divider = view.findViewById(R.id.divider);
            maintain_coworker_group = view.findViewById(R.id.maintain_coworker_group);
            useless_cause_group = view.findViewById(R.id.useless_cause_group);
            ll_zhiye_guwen = (LinearLayout) view.findViewById(R.id.ll_zhiye_guwen);
            tv_zhiye_guwen_name = (TextView) view.findViewById(R.id.tv_zhiye_guwen_name);
            btn_call = view.findViewById(R.id.btn_call);
        }
    }
}
