/*
 * Builds one menu row per ConfigItemInfoVo, showing the item's image at a fixed icon size beside
 * its title. getView inflates a new row view on every call rather than reusing one.
 */
package com.telreza.fxb.platform.self.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.cydetec.common.utils.device.DensityUtil;

public class SelfMenuAdapter extends FullListAdapter<ConfigItemInfoVo> {

    /**
     * This is 48 dp converted to pixels once, at class load, using the application context from
     * LibConfig. For example, it comes to about 144 px at density 3.0.
     */
    private static final int SIZE = DensityUtil.dip2px(LibConfig.getContext(), 48.0F);

    public SelfMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(ViewGroup parent, int position, ConfigItemInfoVo info) {
        View view = mInflate.inflate(R.layout.item_self_menu, parent, false);
        ImageView iv_menu_img = (ImageView) view.findViewById(R.id.iv_menu_img);
        TextView tv_menu_title = (TextView) view.findViewById(R.id.tv_menu_title);
        // Requests the image as a PNG of SIZE by SIZE pixels, passing the default box drawable for
        // both fallback arguments.
        CydetecImageLoader.loaderCenterInside(mContext, CydetecImageLoader.getImageUrlPNG(info.img, SIZE, SIZE),
                R.drawable.ic_home_box_default, R.drawable.ic_home_box_default, iv_menu_img);
        tv_menu_title.setText(info.title);
        return view;
    }
}
