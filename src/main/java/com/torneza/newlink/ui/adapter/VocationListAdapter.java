/*
 * Shows VocationVoteVo entries as a stack of cards, each with a description and a creation time
 * formatted by DateUtil. ResourceListAdapter is given the row layout, and bindView caches an
 * ItemHolder in the view's tag the first time it sees a view. The card background and margins
 * depend on the row's position, so the rows join into one visual block.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.VocationVoteVo;
import com.torneza.newlink.ui.base.ResourceListAdapter;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

public class VocationListAdapter extends ResourceListAdapter<VocationVoteVo> {

	/**
	 * Kept for DensityUtil.dip2px when working out the overlap margin.
	 */
	private Context mContext;
	public VocationListAdapter(Context context) {
		super(context, R.layout.view_vocation_list_adapter);
		this.mContext = context;
	}

	@Override
	public void bindView(View view, final int position,VocationVoteVo item) {
		ItemHolder holder = null;
		if (view.getTag() == null) {
			holder = new ItemHolder(view);
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}
		holder.tv_mark_description.setText(Tools.trim(item.description));
		holder.tv_mark_time.setText(DateUtil.getDateString(item.createTime,DateUtil.sdfyyyy_MM_dd_HH_mm));
		
		LinearLayout.LayoutParams parnes = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A single row uses the full bg_content card with the bottom margin. With more rows, the
		// first gets the top piece, the last gets the bottom piece plus the bottom margin, and the
		// rest get the middle piece.
		if(getCount() == 1){
			holder.ll_container.setBackgroundResource(R.drawable.bg_content);
			parnes.setMargins(UIUtils.getDimens(R.dimen.margin_13), 0, UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18));
		}else{
			if (position == 0) {
				holder.ll_container.setBackgroundResource(R.drawable.bg_content_top);
				parnes.setMargins(UIUtils.getDimens(R.dimen.margin_13), 0, UIUtils.getDimens(R.dimen.margin_13), 0);
			} else if (position == getCount() - 1) {
				holder.ll_container.setBackgroundResource(R.drawable.bg_content_bottom);
				// The negative top margin of 0.7 dp, converted to pixels, pulls each card after
				// the first up over the one above by that amount.
				parnes.setMargins(UIUtils.getDimens(R.dimen.margin_13), -DensityUtil.dip2px(mContext, 0.7f), UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18));
			} else {
				holder.ll_container.setBackgroundResource(R.drawable.bg_content_middle);
				parnes.setMargins(UIUtils.getDimens(R.dimen.margin_13), -DensityUtil.dip2px(mContext, 0.7f), UIUtils.getDimens(R.dimen.margin_13), 0);
			}
		}
		
		// Fresh LayoutParams are set on every bind, which replaces any margins left over from the
		// row's earlier position.
		holder.ll_container.setLayoutParams(parnes);
	}

	private static class ItemHolder {
		public TextView tv_mark_description;
		public TextView tv_mark_time;
		public LinearLayout ll_container;
		public ItemHolder(View view) {
			tv_mark_description = (TextView) view.findViewById(R.id.tv_mark_description);
			tv_mark_time = (TextView) view.findViewById(R.id.tv_mark_time);
			ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
		}
	}

}
