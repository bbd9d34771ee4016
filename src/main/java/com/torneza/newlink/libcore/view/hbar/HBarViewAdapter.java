/*
 * Binds each HBarDataSet to one bar row with a title, an optional agent status label, a colored
 * progress bar and value text. Rows are inflated from a single item layout, and their child views
 * are cached in a ViewHolder kept in the view's tag, which is reused when a view is handed back.
 * The scale maximum from setMaxValue reaches a row's progress bar only when that row's holder is
 * created.
 */
package com.torneza.newlink.libcore.view.hbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HBarViewAdapter extends BaseFullListAdapter<HBarDataSet> {
    private Context mContext;
    /**
     * 比例尺最大值
     */
    private int maxValue;

    public HBarViewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Must be called before rows are built, because each holder reads this value once at creation;
     * HBarView sets it right after construction.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reports each bind to the analytics bridge before any view work.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder holder;
        // FullListView always passes null, so rows shown there are inflated anew each time; the
        // tag branch serves callers that hand back a used row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_hbar, parent, false);
            holder = new ViewHolder(view, maxValue);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HBarDataSet info = getItem(position);
        holder.tvTitle.setText(StringUtil.trim(info.getTitle()));

        // Empty or null status text hides the label; otherwise the status code chooses the label
        // color.
        if (!TextUtils.isEmpty(info.getAgentStatusText())) {
            holder.tvAgentStatus.setVisibility(View.VISIBLE);
            holder.tvAgentStatus.setText(info.getAgentStatusText());
            // Code 1 uses the theme's base color attribute, and codes 2 and 3 use fixed color
            // resources. Any other code leaves the label's current text color as it was.
            switch (info.getAgentStatus()) {
                case 1:
                    holder.tvAgentStatus.setTextColor(ThemeHelper.getColor(mContext, R.attr.theme_color_app_base_color));
                    break;
                case 2:
                    holder.tvAgentStatus.setTextColor(mContext.getResources().getColor(R.color.agent_trans_work));
                    break;
                case 3:
                    holder.tvAgentStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    break;
            }
        } else {
            holder.tvAgentStatus.setVisibility(View.GONE);
        }
        // One color drives both the bar fill and the value text, so the two always match.
        holder.progressBar.setProgressColor(info.getColor());
        holder.tvValue.setTextColor(info.getColor());
        String text = info.getValueText();
        // A null value text means no value, so the bar is set to 0 and the text cleared whatever
        // getPercent returns. When text is present, getPercent goes to the bar, whose maximum came
        // from setMaxValue (1000 under HBarView).
        if (text != null) {
            // 按比例显示进度条
            holder.progressBar.setProgress(info.getPercent());
            holder.tvValue.setText(text);
        } else {
            // 进度条宽度为0
            holder.progressBar.setProgress(0);
            holder.tvValue.setText("");
        }
        return view;
    }

    // View Holder
    private static class ViewHolder {
        public TextView tvTitle;
        public TextView tvAgentStatus;
        public TextView tvValue;
        public CommonHorizontalProgressBar progressBar;

        /**
         * Looks up the four row views once and sets the bar's maximum; the caller stores the
         * holder in the row's tag for later binds.
         */
        public ViewHolder(View view, int maxValue) {
            tvTitle = (TextView) findViewById(view, R.id.tv_title);
            tvAgentStatus = (TextView) findViewById(view, R.id.tv_agent_status);
            tvValue = (TextView) findViewById(view, R.id.tv_value);
            progressBar = (CommonHorizontalProgressBar) findViewById(view, R.id.progressBar);
            progressBar.setMaxValue(maxValue);
        }
    }
}
