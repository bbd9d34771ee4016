/*
 * Binds NewHouseSpecialPriceBean special-price listings to rows from item_newhouse_tejiafang. Each
 * row shows an image, a sale-status tag, unit count and size, frame name and detail, a
 * struck-through original price, a bold current price and resblockNum. The first row gets a 17 dp
 * top margin, and every other row has its margin reset to 0. The status tag is chosen by comparing
 * sellStatus with the two public constants. Both prices are formatted through PriceUtil with the
 * adapter's context.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.PriceUtil;
import com.torneza.newlink.model.bean.NewHouseSpecialPriceBean;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseTejiaAdapter extends BaseListAdapter<NewHouseSpecialPriceBean> {

	/**
	 * sellStatus values: 1 shows the on-sale tag, 2 shows the sold tag, and any other value hides
	 * the tag.
	 */
	public static final int ON_SALE_STATUS = 1;
	public static final int SALED_STATUS = 2;
	
	public NewHouseTejiaAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated against the parent without attaching it, so the parent's layout
			// params are used.
			convertView = mInflater.inflate(R.layout.item_newhouse_tejiafang, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//对最上面的item增加marginTop=17 dp
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.rl_root.getLayoutParams();
		// The cast requires rl_root to sit inside a LinearLayout. The margin is reset to 0 for
		// positions other than 0 because a recycled first row would otherwise keep its 17 dp.
		if(position==0){
		    params.topMargin = DensityUtil.dip2px(context,17);
		}else{
		    params.topMargin=0;
		}

		
		NewHouseSpecialPriceBean sepcialPrice = getItem(position);
        // A fixed suffix is appended to the image path before the center-cropped load.
        CydetecImageLoader.loadCenterCrop(context, sepcialPrice.image + ".327x.jpg", viewHolder.iv_cheap_house);

        if ( sepcialPrice.sellStatus == ON_SALE_STATUS) {
            viewHolder.tv_special_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_special_tag.setBackgroundResource(R.drawable.icon_specialroom_onsale);
        } else if ( sepcialPrice.sellStatus == SALED_STATUS) {
            viewHolder.tv_special_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_special_tag.setBackgroundResource(R.drawable.icon_specialroom_saled);
        } else {
            viewHolder.tv_special_tag.setVisibility(View.GONE);
        }
        
        viewHolder.tv_department_count.setText(StringUtil.trim(sepcialPrice.houseNum));
        // The size is truncated to an int, so 89.6 shows "(89㎡)". A size of 0 or less leaves the
        // view untouched.
        if(sepcialPrice.size>0){
			viewHolder.tv_department_area.setText("("+((int)sepcialPrice.size ) + "㎡)");
		}

        viewHolder.tv_department_huxing_type.setText(String.valueOf( sepcialPrice.frameName));
		// A ":" prefix is added only when a frame name is present, so the two views read as
		// name:detail. An empty detail clears the text.
		if(sepcialPrice.frameDetail!=null && sepcialPrice.frameDetail.length()>0 ) {
			if(sepcialPrice.frameName !=null&& sepcialPrice.frameName.length()>0 ) {
				viewHolder.tv_department_huxing.setText(":" + sepcialPrice.frameDetail);
			}else{
				viewHolder.tv_department_huxing.setText(String.valueOf(sepcialPrice.frameDetail));
			}
		}else{
			viewHolder.tv_department_huxing.setText("");
		}

		
		// Only a positive original price shows the whole yuanjia group, with the strike-through
		// flag set on the paint. Otherwise the group is hidden and its text cleared.
		if( sepcialPrice.oriPrice>0 ){
			viewHolder.tv_department_yuanjia.setVisibility(View.VISIBLE);
			String orignPrice = PriceUtil.getNewHousePriceNewhouseCheapHouse(getContext(), sepcialPrice.oriPrice);
			viewHolder.tv_department_yuanjia_privce.setText(orignPrice);
			viewHolder.tv_department_yuanjia_privce.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);			
		}else{
			viewHolder.tv_department_yuanjia.setVisibility(View.GONE);
			viewHolder.tv_department_yuanjia_privce.setText("");
		}
		
		
		// The label "现价: " and the formatted price are bolded as one span over the full text; a
		// price of 0 or less clears the view.
		if(sepcialPrice.presentPrice>0){
			String presentPrice = PriceUtil.getNewHousePriceNewhouseCheapHouse(getContext(), sepcialPrice.presentPrice);
			String text="现价: " +presentPrice;
			Spannable word = new SpannableString(text);
			word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			viewHolder.tv_department_xianjia.setText(word);
		}else{
			viewHolder.tv_department_xianjia.setText("");
		}
		
		// A null resblockNum clears the text so a recycled row does not keep the old value.
		if( sepcialPrice.resblockNum != null ){
			viewHolder.tv_department_resblocknum.setText(sepcialPrice.resblockNum);
		}else{
			viewHolder.tv_department_resblocknum.setText("");
		}
	
		return convertView;
	}

	
	/**
	 * tv_department_yuanjia is held as a plain View because only its visibility is changed, hiding
	 * the original-price group.
	 */
	private static class ViewHolder {
		public View rl_root;
		public ImageView iv_cheap_house;
		public TextView tv_special_tag;
		public TextView tv_department_count;
		public TextView tv_department_area;
		public TextView tv_department_huxing_type;
		public TextView tv_department_huxing;
		public TextView tv_department_yuanjia_privce;
		public TextView tv_department_xianjia;
		public View tv_department_yuanjia;
		public TextView tv_department_resblocknum;


		public ViewHolder(View view) {
			rl_root = view.findViewById(R.id.rl_root);
			iv_cheap_house = (ImageView) view.findViewById(R.id.iv_cheap_house);
			tv_special_tag = (TextView) view.findViewById(R.id.tv_special_tag);
			tv_department_count = (TextView) view.findViewById(R.id.tv_department_count);
			tv_department_area = (TextView) view.findViewById(R.id.tv_department_area);
			tv_department_huxing_type = (TextView) view.findViewById(R.id.tv_department_huxing_type);
			tv_department_huxing = (TextView) view.findViewById(R.id.tv_department_huxing);
			tv_department_yuanjia_privce = (TextView) view.findViewById(R.id.tv_department_yuanjia_privce);
			tv_department_xianjia = (TextView) view.findViewById(R.id.tv_department_xianjia);
			tv_department_yuanjia = view.findViewById(R.id.tv_department_yuanjia);
			tv_department_resblocknum = (TextView) view.findViewById(R.id.tv_department_resblocknum);
		}

	}
}
