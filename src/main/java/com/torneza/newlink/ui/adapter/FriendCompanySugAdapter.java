/*
 * Shows suggested company names in a list, one text row each, with a dash when a company name is
 * empty. getView inflates a row only when no recycled view is given and fills it through
 * showSugInfo.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.CompanyDictVo;
import com.torneza.newlink.ui.widget.ViewHolder;

public class FriendCompanySugAdapter extends BaseListAdapter<CompanyDictVo>
{

    public FriendCompanySugAdapter(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.lv_item_suggest, null);
        }
        CompanyDictVo bean = getItem(position);
        // A null item leaves the row's views as they were.
        if (bean != null)
        {
            TextView tv_text = ViewHolder.get(convertView, R.id.tv_text);
            TextView tv_districName = ViewHolder.get(convertView, R.id.tv_districName);
            String defaultStr = "—";
            showSugInfo(tv_text, bean.company, defaultStr);
        }

        return convertView;
    }

    /**
     * @param tv         显示的TextView
     * @param info       显示的文字
     * @param defaultStr 默认文字<br/> info为空时，使用
     */
    private void showSugInfo(TextView tv, String info, String defaultStr)
    {
        // Any null or empty string counts as missing and gets the default text.
        if (TextUtils.isEmpty(info))
        {
            tv.setText(defaultStr);
        } else
        {
            tv.setText(info);
        }
    }
}
