/*
 * Binds one-price floor-plan items by giving BaseListAdapterL a layout id, a holder factory and a
 * bind step. Each bind fills in the name and sale status, sold and total counts with "--" for
 * missing parts, structure and area text, a price range, and a center-cropped image. The holder's
 * fields are filled by ButterKnife when the holder is built.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.model.bean.NewHouseOnePriceFrameBean;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;

public class NewHouseOnePriceAdapter extends BaseListAdapterL<NewHouseOnePriceFrameBean, NewHouseOnePriceAdapter.ViewHolder> {

    public NewHouseOnePriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_newhouse_oneprice_frame_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, NewHouseOnePriceFrameBean item, int position, View convertView) {
        // There are three cases. With no name, the name and status texts become invisible. With a
        // name but no status, the whole state layout is hidden. With both, the name gets a
        // trailing "-" followed by the status.
        if (StringUtil.isEmpty(item.name)) {
            vh.mTvXiaoshouState.setVisibility(View.INVISIBLE);
            vh.mTvHuxingName.setVisibility(View.INVISIBLE);
        } else if (StringUtil.isEmpty(item.saleStatusTxt)) {
            vh.mLlHuxingState.setVisibility(View.INVISIBLE);
            vh.mTvHuxingName.setVisibility(View.VISIBLE);
            vh.mTvHuxingName.setText(item.name);
        } else {
            vh.mLlHuxingState.setVisibility(View.VISIBLE);
            vh.mTvHuxingName.setVisibility(View.VISIBLE);
            vh.mTvXiaoshouState.setVisibility(View.VISIBLE);
            vh.mTvHuxingName.setText(item.name + "-");

            // A status equal to the newhouse_sales_state string is shown in gray; any other status
            // is shown in green.
            if (item.saleStatusTxt.equals(context.getResources().getString(R.string.newhouse_sales_state))) {
                vh.mTvXiaoshouState.setText(item.saleStatusTxt);
                vh.mTvXiaoshouState.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                vh.mTvXiaoshouState.setText(item.saleStatusTxt);
                vh.mTvXiaoshouState.setTextColor(context.getResources().getColor(R.color.data_card_color_green));
            }
        }
        // Each empty side becomes "--". For saledNum "12" and an empty allNum, the text is
        // "12/--"; with both empty it is "--/--".
        if (StringUtil.isEmpty(item.saledNum)&&StringUtil.isEmpty(item.allNum)){
            vh.mTvSaleNumber.setText("--/"+"--");
        }else if (StringUtil.isEmpty(item.saledNum)){
            vh.mTvSaleNumber.setText("--/"+item.allNum);
        }else if(StringUtil.isEmpty(item.allNum)){
            vh.mTvSaleNumber.setText(item.saledNum+"/"+"--");
        }else {
            vh.mTvSaleNumber.setText(item.saledNum+"/"+item.allNum);
        }



        // Hidden only when both values are empty. A buildArea of "0" or an empty buildArea shows
        // the structure alone; otherwise structure, area description and area fill the
        // newhouse_structure_and_buildarea format.
        if(TextUtils.isEmpty(item.buildArea)&&TextUtils.isEmpty(item.structure)){
            vh.mTvStructure.setVisibility(View.INVISIBLE);
        }else if("0".equals(item.buildArea)||TextUtils.isEmpty(item.buildArea)){
            vh.mTvStructure.setVisibility(View.VISIBLE);
            vh.mTvStructure.setText(item.structure);
        }else{
            vh.mTvStructure.setVisibility(View.VISIBLE);
            vh.mTvStructure.setText(context.getResources().getString(R.string.newhouse_structure_and_buildarea,item.structure,item.showAreaDesc,item.buildArea));
        }

       // Shown when either bound is present. Each bound goes through
       // NewHouseDetailActivity.getFormatValue before filling the newhouse_price_min_max format.
       if(TextUtils.isEmpty(item.priceMin)&&TextUtils.isEmpty(item.priceMax)) {
            vh.mTvPricemin.setVisibility(View.INVISIBLE);
        }else{
           vh.mTvPricemin.setVisibility(View.VISIBLE);
           vh.mTvPricemin.setText(context.getResources().getString(R.string.newhouse_price_min_max,NewHouseDetailActivity.getFormatValue(item.priceMin),NewHouseDetailActivity.getFormatValue(item.priceMax)));
       }
        // The fixed suffix is appended to the image path as-is, and the loader crops the result to
        // fill the view.
        CydetecImageLoader.loadCenterCrop(context,
                item.img + ".800x.jpg",
                vh.mIvRecommendBg);

    }

    /**
     * Returns "--" for null or empty text, otherwise the value unchanged.
     */
    private String getFormatValue(String value){
        return TextUtils.isEmpty(value) ? "--" : value;
    }
    static class ViewHolder {
        @BindView(R.id.tv_huxing_name)
        CommonTextView mTvHuxingName;
        @BindView(R.id.tv_xiaoshou_state)
        CommonTextView mTvXiaoshouState;
        @BindView(R.id.ll_huxing_state)
        LinearLayout mLlHuxingState;
        @BindView(R.id.iv_recommend_bg)
        ImageView mIvRecommendBg;
        @BindView(R.id.tv_sale_number)
        TextView mTvSaleNumber;
        @BindView(R.id.oneprice_img_framelayout)
        FrameLayout mOnepriceImgFramelayout;
        @BindView(R.id.tv_structure)
        CommonTextView mTvStructure;
        @BindView(R.id.oneprice_linearlayout)
        LinearLayout mOnepriceLinearlayout;
        @BindView(R.id.tv_pricemin)
        CommonTextView mTvPricemin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
