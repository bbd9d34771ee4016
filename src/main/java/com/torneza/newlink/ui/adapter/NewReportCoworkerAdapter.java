/*
 * Lists coworkers as rows of name, team and a delete button, and reports a delete tap by row
 * position to the DelBtnClickListener set through setDelBtnClickListener. Row views are cached in
 * an ItemHolder kept in the view tag.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewReportCoworkerAdapter extends BaseListAdapter<NewHouseAgentItem> {

    private DelBtnClickListener clickListener;

    /**
     * Receives the adapter position of the row whose delete button was tapped.
     */
    public interface DelBtnClickListener {
        public void onDelBtnClicked(int position);
    }

    public void setDelBtnClickListener(DelBtnClickListener listener) {
        clickListener = listener;
    }

    public NewReportCoworkerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ItemHolder item;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the layout's root are not applied.
            convertView = mInflater.inflate(R.layout.view_newhouse_newreport_coworker_item, null);
            item = new ItemHolder();
            item.name = (TextView) convertView.findViewById(R.id.name);
            item.team = (TextView) convertView.findViewById(R.id.team);
            item.deleteBtn = (TextView) convertView.findViewById(R.id.deleteBtn);
            convertView.setTag(item);
        } else {
            item = (ItemHolder) convertView.getTag();
        }

        NewHouseAgentItem data = getItem(position);
        // When the item is null, nothing on the row is rebound.
        if (data != null) {
            item.name.setText(data.name);
            // The team line is built from a string resource with the organization name as its one
            // argument.
            item.team.setText(StringUtil.getFromHtmlString(context.getString(R.string.new_report_coworker_team), new String[]{data.orgName}));
            // A new listener capturing this bind's position replaces the button's previous one, so
            // a recycled row reports its current position.
            item.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click is consumed and the delete
                    // callback is skipped; a null listener also makes the tap do nothing.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onDelBtnClicked(position);
                    }
                }
            });
        }

        return convertView;
    }

    class ItemHolder {
        TextView name;
        TextView team;
        TextView deleteBtn;
    }
}
