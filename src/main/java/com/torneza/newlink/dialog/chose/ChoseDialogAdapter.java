/*
 * Binds each ChoseDialogInfo to a row showing the item's trimmed text. The row's selected state
 * mirrors isHighlight, so a color state list can tint highlighted rows. Rows are recycled through
 * a ViewHolder kept in the view's tag.
 */
package com.torneza.newlink.dialog.chose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.utils.Tools;

public class ChoseDialogAdapter extends BaseListAdapter<ChoseDialogInfo> {
    public static final int DEFAULT_COLOR = -1;

    private int mColorId;

    public ChoseDialogAdapter(Context context) {
        this(context, DEFAULT_COLOR);
    }

    public ChoseDialogAdapter(Context context, int colorId) {
        super(context);
        // DEFAULT_COLOR falls back to the default chooser color state list.
        mColorId = colorId == DEFAULT_COLOR ? R.color.color_item_chose_dialog : colorId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered; the holder cached in the tag avoids
        // repeated view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dialog_chose, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChoseDialogInfo info = getItem(position);
        holder.tvDialogItemContent.setSelected(info.isHighlight);
        holder.tvDialogItemContent.setText(Tools.trim(info.text));
        return convertView;
    }

    class ViewHolder {
        public TextView tvDialogItemContent;

        public ViewHolder(View v) {
            tvDialogItemContent = (TextView) v.findViewById(R.id.tv_dialog_item_content);
            // Text color is set once per inflated row, since mColorId stays fixed for the
            // adapter's lifetime.
            tvDialogItemContent.setTextColor(context.getResources().getColorStateList(mColorId));
        }
    }
}
