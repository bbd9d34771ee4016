/*
 * Renders AppRecommendBean rows, each with icon, name, version, system and intro text. A row also
 * shows either a static QR image resource or, for an invite row with a non-empty URL, a QR code
 * that ZXing generates from that URL. Generated bitmaps are cached on the bean itself, so later
 * binds reuse them. A tap on the copy label or a long press on the QR image goes to the caller's
 * OnItemClickListener with the row position and bean. Row margins depend on whether the row is
 * first, last or in between.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AppRecommendBean;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.MyTextView;

import java.util.Hashtable;

public class AppListAdapter extends BaseListAdapter<AppRecommendBean>{
    /**
     * May be null; MyClickListener checks it before each call.
     */
    private OnItemClickListener<AppRecommendBean> mItemClickListener;

    public AppListAdapter(Context context, OnItemClickListener<AppRecommendBean> itemClickListener) {
        super(context);
        mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row keeps its ItemHolder in the view tag, so findViewById runs only once per
        // inflated row.
        ItemHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent view, so the root's XML layout params are not applied;
            // ll_container's params are set in code below.
            convertView = mInflater.inflate(R.layout.view_app_list_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Reads getDatas() directly; getCount is 0 for a null list, so rows are only requested
        // while the list exists.
        AppRecommendBean bean = getDatas().get(position);

        holder.tv_name.setText(bean.name);
        holder.tv_version.setText(bean.version);
        holder.tv_system.setText(bean.system);
        holder.tv_intro.setText(bean.introduce);
        holder.iv_icon.setImageResource(bean.icon);
        // An invite bean with an empty or missing URL falls to the plain branch and shows its
        // static qrCode resource instead.
        if (bean.isInvite && !Tools.isEmpty(bean.inviteUrl)) {
            holder.tv_top_tips.setVisibility(View.VISIBLE);
            holder.tv_top_tips.setText(R.string.my_recommend_qr_code);
            holder.rl_invite.setVisibility(View.VISIBLE);
            holder.tv_recommend_url.setText(bean.inviteUrl);
            // A new listener on each bind captures this row's position and bean, so a recycled
            // view never reports a stale row.
            holder.tv_copy.setOnClickListener(new MyClickListener(position, bean));
            // Generated once and kept on the bean for later scrolls; if encoding fails the field
            // stays null, no image shows, and the next bind tries again.
            if (bean.qrCodeBm == null) {
                Bitmap bitmap = generateQRCode(bean.inviteUrl);
                bean.qrCodeBm = bitmap;

            }
            holder.iv_qr_code.setImageBitmap(bean.qrCodeBm);

            holder.iv_qr_code.setOnLongClickListener(new MyClickListener(position, bean));

            holder.iv_app_or_code_icon.setVisibility(View.GONE);
        } else {
            // Only the first plain row shows the common-QR header; other plain rows hide it.
            if (position == 0) {
                holder.tv_top_tips.setVisibility(View.VISIBLE);
                holder.tv_top_tips.setText(R.string.common_recommend_qr_code);
            } else {
                holder.tv_top_tips.setVisibility(View.GONE);
            }

            // Each view the invite branch changes is reset here, because a recycled view may have
            // been an invite row: panel hidden, copy listener and long-press listener removed,
            // bitmap replaced.
            holder.iv_app_or_code_icon.setVisibility(View.GONE);
            holder.rl_invite.setVisibility(View.GONE);
            holder.tv_copy.setOnClickListener(null);
            holder.iv_qr_code.setImageResource(bean.qrCode);

            holder.iv_qr_code.setOnLongClickListener(null);

        }

        // Example with 3 rows: row 0 gets top margin_18 and no bottom, row 1 top margin_15, row 2
        // top margin_15 and bottom margin_18; left and right are margin_13 throughout. A single
        // row takes the first branch and gets no bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18), UIUtils.getDimens(R.dimen.margin_13), 0);
        } else if (position == getCount() - 1) {
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_15), UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18));
        } else {
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_15), UIUtils.getDimens(R.dimen.margin_13), 0);
        }
        holder.ll_container.setLayoutParams(params);

        return convertView;
    }

    /**
     * Casts assume the layout uses these exact view types for each id; a mismatch throws
     * ClassCastException when the holder is built.
     */
    public static class ItemHolder{

        public ImageView iv_icon;

        public MyTextView tv_name;

        public MyTextView tv_version;

        public MyTextView tv_system;

        public MyTextView tv_intro;

        public LinearLayout rl_invite;

        public ImageView iv_app_or_code_icon;

        public MyTextView tv_top_tips;

        public MyTextView tv_recommend_url;

        public ImageView iv_qr_code;

        public MyTextView tv_copy;

        public LinearLayout ll_container;

        public ItemHolder(View v) {
            iv_icon = (ImageView) v.findViewById(R.id.iv_app_icon);
            tv_name = (MyTextView) v.findViewById(R.id.tv_app_name);
            tv_version = (MyTextView) v.findViewById(R.id.tv_app_version);
            tv_system = (MyTextView) v.findViewById(R.id.tv_app_system);
            tv_intro = (MyTextView) v.findViewById(R.id.tv_app_intro);
            iv_qr_code = (ImageView) v.findViewById(R.id.iv_app_qr_code);
            rl_invite = (LinearLayout) v.findViewById(R.id.rl_invite);
            tv_recommend_url = (MyTextView) v.findViewById(R.id.tv_recommend_url);
            tv_copy = (MyTextView) v.findViewById(R.id.tv_copy);
            ll_container = (LinearLayout) v.findViewById(R.id.ll_container);
            tv_top_tips = (MyTextView) v.findViewById(R.id.tv_top_tips);
            iv_app_or_code_icon = (ImageView) v.findViewById(R.id.iv_app_or_code_icon);
        }
    }

    /**
     * One object serves as both click and long-click listener, so both gestures report the same
     * position and bean; the receiver tells the copy tap from the QR long press only by the view
     * argument.
     */
    private class MyClickListener implements View.OnClickListener, View.OnLongClickListener {
        public int mPosition;
        public AppRecommendBean mAppRecommendBean;

        public MyClickListener(int position, AppRecommendBean appRecommendBean) {
            mPosition = position;
            mAppRecommendBean = appRecommendBean;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mPosition, mAppRecommendBean, v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mPosition, mAppRecommendBean, v);
            }
            // Returns true even with no listener set, so the long press is always consumed.
            return true;
        }
    }

    //生成二维码
    private Bitmap generateQRCode(String content) {
        // Stays null when ZXing throws WriterException; the caller stores that null on the bean.
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // The UTF-8 hint lets non-ASCII text encode, and margin 0 drops the quiet-zone border
            // so the code fills the bitmap.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // Both sides request 266.6dp, converted to pixels for the device by
            // DensityUtil.dip2px.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                    DensityUtil.dip2px(context, 266.6f),
                    DensityUtil.dip2px(context, 266.6f), hints);
            bitmap = bitMatrix2Bitmap(bitMatrix);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Holds w*h ints at once, e.g. 640,000 for an 800x800 matrix.
        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = Color.WHITE;
                if (matrix.get(i, j)) {
                    color = Color.BLACK;
                }
                // Row-major layout: pixel (i, j) is column i, row j; with w = 800, pixel (3, 2)
                // lands at index 3 + 2*800 = 1603.
                rawData[i + (j * w)] = color;
            }
        }
        // RGB_565 is enough for pure black and white and uses 2 bytes per pixel, against 4 for
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // A stride of w matches the row-major index used when filling rawData.
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
