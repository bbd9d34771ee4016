/*
 * Shows the detail sheet of one new-housing project and lets the user start driving directions in
 * an installed map app. The project bean arrives through the intent bundle in initIntentData;
 * onCreate records a page-view event and calls init, which fills the labels from the bean and then
 * calls initNavigation. initNavigation lists the installed map apps, builds a chooser dialog from
 * them and starts a location request whose final fix becomes the route origin mStart. Tapping an
 * address or sales-office button sets the destination mEnd and shows the chooser. The package the
 * user picks decides which map URI gotoSelectMap launches.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.util.BDLocationUtil;
import com.torneza.newlink.model.bean.NewHouseDetailHouseInfoBean;
import com.torneza.newlink.ui.app.houses.utils.LocationUtils;
import com.torneza.newlink.ui.app.houses.utils.NewhouseNavigationUtils;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the location callbacks so that a final fix can be kept as the route origin for the
 * map URIs.
 */
public class NewHouseInfoActivity extends BaseActivity implements BDLocationUtil.LocationListener {

    CommonTextView                 mOpenDateView;
    CommonTextView                 mCloseDateView;
    //开发商
    LinearLayout mKaifashangLayout;
    View         mBackView;
    CommonTextView                 mTitleView;

    private ChooseDialog                      dialog;
    /**
     * Never null after initIntentData, because a missing "data" entry is replaced by an empty
     * bean, so init can read its fields directly.
     */
    NewHouseDetailHouseInfoBean mInfoBean;
    /**
     * Formatted open date as last shown, without the predicted-date prefix that is added only to
     * the label text.
     */
    String                                    newopen;
    String                                    jiaofang;
    private BDLocationUtil                    mBdLocationUtils;
    private LocationUtils                     mStart;
    private LocationUtils                     mEnd;
    /**
     * Starts empty and is replaced in initNavigation by the installed map packages. Its order
     * fixes the order of the chooser rows, so a chooser index maps straight back into this list.
     */
    private List<String> mNavigationAppList    = new ArrayList<>();
    /**
     * Maps each supported map package name to its display label; the same three keys are the
     * package names gotoSelectMap branches on.
     */
    private HashMap<String, String> mNavigationPackageMap = new HashMap<>();
    private ImageView im_navigation_seal_house;
    private ImageView im_navigation;

    private CommonTextView tv_newhouse_detail_navigate;
    private CommonTextView tv_newhouse_detail_navigate_seal_house;
    /**
     * Chooser labels in row order with the cancel label appended last; it is used to tell when the
     * tapped index is the cancel row.
     */
    private List<String> list= new ArrayList<>();
    @Override
    protected void initIntentData(Bundle bundle) {
        // Reads the serialized project bean that the caller put under the "data" key.
        mInfoBean = (NewHouseDetailHouseInfoBean) bundle.getSerializable("data");
        if (mInfoBean == null) {
            mInfoBean = new NewHouseDetailHouseInfoBean();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newhouse_info_activity);
        // The project id is read here, so mInfoBean has to be set before onCreate runs this line.
        DigStatisticsManager.
                savePvEventWithAction("newh/detail/more",
                        new DigActionParams.Builder()
                                .put("projectid",mInfoBean.mProjectId)
                                .build());
        // init needs the content view set on the line above, since it looks up every view by id.
        init();
    }

    private void init() {
        mOpenDateView = (CommonTextView) findViewByIdExt(R.id.tv_open_date);
        mCloseDateView = (CommonTextView) findViewByIdExt(R.id.tv_jiaofang);
        mBackView = findViewById(R.id.btn_back);
        mBackView.setOnClickListener(this);
        mTitleView = (CommonTextView) findViewByIdExt(R.id.tv_title);
        mTitleView.setVisibility(View.VISIBLE);

        tv_newhouse_detail_navigate = ((CommonTextView) findViewById(R.id.tv_newhouse_detail_navigate));
        tv_newhouse_detail_navigate.setOnClickListener(this);

        tv_newhouse_detail_navigate_seal_house = ((CommonTextView) findViewById(R.id.tv_newhouse_detail_navigate_seal_house));
        tv_newhouse_detail_navigate_seal_house.setOnClickListener(this);

        im_navigation_seal_house = ((ImageView) findViewById(R.id.im_navigation_seal_house));
        im_navigation_seal_house.setOnClickListener(this);
        im_navigation = ((ImageView) findViewById(R.id.im_navigation));
        im_navigation.setOnClickListener(this);

        // The address navigation pair shows only when there is an address text. Its coordinates
        // come from the bean's latitude and longtitude fields, which are not checked here.
        if (StringUtil.isNotEmpty(mInfoBean.mAddress)) {
            tv_newhouse_detail_navigate.setVisibility(View.VISIBLE);
            im_navigation.setVisibility(View.VISIBLE);
        } else {
            tv_newhouse_detail_navigate.setVisibility(View.GONE);
            im_navigation.setVisibility(View.GONE);
        }
        // The sales-office navigation pair depends only on mShoulouchu, so it can be visible even
        // when the store coordinates are missing or not numeric.
        if (StringUtil.isNotEmpty(mInfoBean.mShoulouchu)) {
            tv_newhouse_detail_navigate_seal_house.setVisibility(View.VISIBLE);
            im_navigation_seal_house.setVisibility(View.VISIBLE);
        } else {
            tv_newhouse_detail_navigate_seal_house.setVisibility(View.GONE);
            im_navigation_seal_house.setVisibility(View.GONE);
        }

        if (mInfoBean == null)
            mInfoBean = new NewHouseDetailHouseInfoBean();

        mTitleView.setText(StringUtil.trim(mInfoBean.mName));

        //开发商
        mKaifashangLayout = (LinearLayout) findViewByIdExt(R.id.kaifashang_layout);
        // A null developer shows a literal placeholder, while an empty or "0" value goes through
        // valueOrPending and shows the pending text instead.
        if (mInfoBean.mKaifashang != null) {
            ((CommonTextView) findViewByIdExt(R.id.tv_kaifashang)).setText(valueOrPending(mInfoBean.mKaifashang));
        } else {
            ((CommonTextView) findViewByIdExt(R.id.tv_kaifashang)).setText("暂无");
        }

        //状态
        ((CommonTextView) findViewByIdExt(R.id.tv_state)).setText(valueOrPending(mInfoBean.mState));

        //参考均价
        String junjiaStr;
        // Zero or negative counts as unknown and shows the "none" text. A positive price is joined
        // with the per-square-metre unit, so 12000 becomes "12000" followed by that unit string.
        if (mInfoBean.mJunjia <= 0) {
            junjiaStr = getString(R.string.newhouse_zanwu);
        } else {
            junjiaStr = mInfoBean.mJunjia + getString(R.string.newhouse_square_meter);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_cankao_price)).setText(junjiaStr);

        //开盘
        if (mInfoBean.mNewOpen != null && !"0".equals(mInfoBean.mNewOpen)) {
            // mNewOpen holds epoch seconds as text, so it is multiplied by 1000 for milliseconds,
            // e.g. "1600000000" becomes 1600000000000. The text has to be numeric, or Long.valueOf
            // throws here.
            if (1 != mInfoBean.mIs_open_date_predict) {
                newopen = DateUtil.getDateString(Long.valueOf(mInfoBean.mNewOpen) * 1000, DateUtil.getSafeSimpleDateFormat("yyyy年MM月dd日"), "今日");
                mOpenDateView.setText(newopen);
            } else {
                newopen = DateUtil.getDateString(Long.valueOf(mInfoBean.mNewOpen) * 1000, DateUtil.getSafeSimpleDateFormat("yyyy年MM月"), "今日");
                mOpenDateView.setText(getResources().getString(R.string.newhouse_yuji) + newopen);
            }
        }
        else {
            mOpenDateView.setText(getResources().getString(R.string.newhouse_zanwu));
        }

        //交房
        if (mInfoBean.mJiaofang != null && !"0".equals(mInfoBean.mJiaofang)) {
            // Same rule as the opening date: epoch seconds times 1000, full day format unless the
            // prediction flag is 1, which gives year and month with the "expected" prefix.
            if (1 != mInfoBean.mIs_hand_over_predict) {
                jiaofang = DateUtil.getDateString(Long.valueOf(mInfoBean.mJiaofang) * 1000, DateUtil.getSafeSimpleDateFormat("yyyy年MM月dd日"), "今日");
                mCloseDateView.setText(jiaofang);
            } else {
                jiaofang = DateUtil.getDateString(Long.valueOf(mInfoBean.mJiaofang) * 1000, DateUtil.getSafeSimpleDateFormat("yyyy年MM月"), "今日");
                mCloseDateView.setText(getResources().getString(R.string.newhouse_yuji) + jiaofang);
            }
        } else {
            mCloseDateView.setText(getResources().getString(R.string.newhouse_zanwu));
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_location)).setText(valueOrNone(mInfoBean.mLocation));

        ((CommonTextView) findViewByIdExt(R.id.tv_address)).setText(valueOrNone(mInfoBean.mAddress));
        ((CommonTextView) findViewByIdExt(R.id.tv_shoulouchu)).setText(valueOrNone(mInfoBean.mShoulouchu));

        ((CommonTextView) findViewByIdExt(R.id.tv_type)).setText(valueOrNone(mInfoBean.mType));
        ((CommonTextView) findViewByIdExt(R.id.tv_nianxian)).setText(valueOrNone(mInfoBean.mNianxian));
        ((CommonTextView) findViewByIdExt(R.id.tv_standard)).setText(valueOrNone(mInfoBean.mStandard));
        //装修情况
        ((CommonTextView) findViewByIdExt(R.id.tv_decoration_infomation)).setText(valueOrNone(mInfoBean.mDecorate_comm));
        //装修金额
        String decorationPrice;
        // The decoration price, plot ratio, greening ratio, household count, parking count and
        // property fee below all follow the same rule: zero or less shows the "none" text,
        // otherwise the value is shown, some of them followed by a unit string.
        if (mInfoBean.mDecorate_price <= 0) {
            decorationPrice = getString(R.string.newhouse_zanwu);
        } else {
            decorationPrice = String.valueOf(mInfoBean.mDecorate_price);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_decoration_price)).setText(decorationPrice);

        //容积率
        String rongjilv;
        if (mInfoBean.mRongjilv <= 0) {
              rongjilv = getString(R.string.newhouse_zanwu);
        } else {
            rongjilv = mInfoBean.mRongjilv + getString(R.string.newhouse_percentage);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_rongjilv)).setText(rongjilv);

        //绿化率
        String lvhua;
        if (mInfoBean.mLvhualv <= 0) {
            lvhua = getString(R.string.newhouse_zanwu);
        } else {
            lvhua = mInfoBean.mLvhualv + getString(R.string.newhouse_percentage);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_lvhua)).setText(lvhua);

        //户数
        String hushu;
        if (mInfoBean.mHushu <= 0) {
           hushu = getString(R.string.newhouse_zanwu);
        } else {
            hushu = String.valueOf(mInfoBean.mHushu);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_hushu)).setText(hushu);
        //车位
        String chewei;
        if (mInfoBean.mChewei <= 0) {
           chewei = getString(R.string.newhouse_zanwu);
        } else {
            chewei = String.valueOf(mInfoBean.mChewei);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_chewei)).setText(chewei);
        //物业类型
        ((CommonTextView) findViewByIdExt(R.id.tv_wuyeleixing)).setText(valueOrNone(mInfoBean.mWuyeleixing));
        ((CommonTextView) findViewByIdExt(R.id.tv_wuyegongsi)).setText(valueOrNone(mInfoBean.mWuyegongsi));
        //物业费
        String wuyefei;
        if (mInfoBean.mWuyefei <= 0) {
            wuyefei = getString(R.string.newhouse_zanwu);
        } else {
            wuyefei = mInfoBean.mWuyefei + getString(R.string.newhouse_square_meter_month);
        }
        ((CommonTextView) findViewByIdExt(R.id.tv_wuyefei)).setText(wuyefei);
        //供暖
        ((CommonTextView) findViewByIdExt(R.id.tv_gongnuan)).setText(valueOrNone(mInfoBean.mGongnuan));
        //燃气
        ((CommonTextView) findViewByIdExt(R.id.tv_ranqi)).setText(valueOrNone(mInfoBean.mRanqi));

        //直接初始化导航
        initNavigation();
    }

    /**
     * 处理待定
     * @param in
     * @return
     */
    public String valueOrPending(String in) {
        // Trims before comparing, so " 0 " also counts as missing, but the original untrimmed text
        // is returned when it is kept.
        if (TextUtils.isEmpty(in) || StringUtil.trim(in).equals("0")) {
            // Empty, null and "0" all collapse to the pending string, because TextUtils.isEmpty is
            // true for both null and "".
            return getString(R.string.newhouse_detail_daiding);
        }
        return in;
    }

    /**
     * 处理暂无
     * @param in
     * @return
     */
    public String valueOrNone(String in) {
        // Follows the same empty-or-"0" rule as valueOrPending, but falls back to the "none" text instead.
        if (TextUtils.isEmpty(in) || StringUtil.trim(in).equals("0")) {
            return getString(R.string.newhouse_detail_zhanwu);
        }
        return in;
    }

    /**
     * Handles the back button and the four navigation controls; the text and image control of each
     * pair run the same steps, so a change to one case has to be copied to its twin.
     */
    @Override
    public void onClick(View v) {

        // When the analytics bridge returns 1 the click is consumed there and none of the cases
        // below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.tv_newhouse_detail_navigate:
                if (!TextUtils.isEmpty(mInfoBean.mProjectName)) {
                    // Address navigation taps are logged with one click code and sales-office taps
                    // with another, and only when the project name is non-empty; navigation itself
                    // still proceeds without a name.
                    DigStatisticsManager.saveClickEventWithAction(
                            "newh/detail/more",
                            new DigActionParams.Builder()
                                    .put("project_name", mInfoBean.mProjectName)
                                    .put("linkxinfangapp_click", "10071")
                                    .build());
                }
                // A new destination is built on every tap. That matters because BD09ToGCJ02 later
                // shifts mEnd in place, and reusing it would shift the same point twice.
                mEnd = new LocationUtils();
                mEnd.setName(mInfoBean.mAddress);
                mEnd.setLatitude(mInfoBean.latitude);
                mEnd.setLongitude(mInfoBean.longtitude);

                // dialog is created in initNavigation only when this list is non-empty, so
                // checking the list first keeps dialog.show from running on a null dialog.
                if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
                    dialog.show();
                } else {
                    ToastUtil.toast(NewHouseInfoActivity.this, getResources().getString(R.string.error_no_map));
                }
                break;
            case R.id.tv_newhouse_detail_navigate_seal_house:
                if (!TextUtils.isEmpty(mInfoBean.mProjectName)) {
                    DigStatisticsManager.saveClickEventWithAction(
                            "newh/detail/more",
                            new DigActionParams.Builder()
                                    .put("project_name", mInfoBean.mProjectName)
                                    .put("linkxinfangapp_click", "10072")
                                    .build());
                }
                mEnd = new LocationUtils();
                mEnd.setName(mInfoBean.mShoulouchu);
                // storeLatitude and storeLongitude need numeric text, otherwise the tap does
                // nothing. Double.parseDouble throws on null or non-numeric input. These buttons
                // are shown based only on mShoulouchu, not on the coordinates.
                try {
                    mEnd.setLatitude(Double.parseDouble(mInfoBean.storeLatitude));
                    mEnd.setLongitude(Double.parseDouble(mInfoBean.storeLongitude));
                } catch (NumberFormatException | NullPointerException e) {
                    break;
                }
                if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
                    dialog.show();
                } else {
                    ToastUtil.toast(NewHouseInfoActivity.this, getResources().getString(R.string.error_no_map));
                }
                break;
            // Sales-office image button; runs the same steps as the sales-office text button,
            // including the parse guard that skips navigation when the store coordinates are not
            // numeric.
            case R.id.im_navigation_seal_house:
                if(!TextUtils.isEmpty(mInfoBean.mProjectName)){
                    DigStatisticsManager.saveClickEventWithAction("newh/detail/more", new DigActionParams.Builder()
                            .put("project_name", mInfoBean.mProjectName)
                            .put("linkxinfangapp_click", "10072")
                            .build());
                }
                mEnd = new LocationUtils();
                mEnd.setName(mInfoBean.mShoulouchu);
                try {
                    mEnd.setLatitude(Double.parseDouble(mInfoBean.storeLatitude));
                    mEnd.setLongitude(Double.parseDouble(mInfoBean.storeLongitude));
                } catch (NumberFormatException | NullPointerException e) {
                    break;
                }
                if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
                    dialog.show();
                } else {
                    ToastUtil.toast(NewHouseInfoActivity.this, getResources().getString(R.string.error_no_map));
                }
                break;
            // Address image button; runs the same steps as the address text button, including its
            // click code.
            case R.id.im_navigation:
                if(!TextUtils.isEmpty(mInfoBean.mProjectName)){
                    DigStatisticsManager.saveClickEventWithAction(
                            "newh/detail/more",
                            new DigActionParams.Builder()
                                    .put("project_name", mInfoBean.mProjectName)
                                    .put("linkxinfangapp_click", "10071")
                                    .build());
                }
                mEnd = new LocationUtils();
                mEnd.setName(mInfoBean.mAddress);
                mEnd.setLatitude(mInfoBean.latitude);
                mEnd.setLongitude(mInfoBean.longtitude);

                if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
                    dialog.show();
                } else {
                    ToastUtil.toast(NewHouseInfoActivity.this, getResources().getString(R.string.error_no_map));
                }
                break;
        }
    }

    /**
     * 导航相关
     */
    private void initNavigation() {
        // The labels come from string resources, so they are built here, once the activity can
        // read resources.
        mNavigationPackageMap.put("com.baidu.BaiduMap", getString(R.string.newhouse_baidu_map));
        mNavigationPackageMap.put("com.tencent.map", getString(R.string.newhouse_tencent_map));
        mNavigationPackageMap.put("com.autonavi.minimap", getString(R.string.newhouse_gaode_map));
        // Packages not returned here never reach the chooser, so gotoSelectMap only receives names
        // from this list.
        mNavigationAppList = NewhouseNavigationUtils.getInstallPackage(this);

        if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
            // list is filled in the same order as the chooser rows, with the cancel label last.
            // With two apps installed, rows 0 and 1 open a map and row 2, which equals list.size()
            // - 1, is cancel.
            for(String str :mNavigationAppList){
                list.add(mNavigationPackageMap.get(str));
            }
            list.add(UIUtil.getString(this, R.string.cancel));
            dialog = new ChooseDialog(this);
            dialog.setTitle("请选择地图");
            dialog.setData(perpareData(mNavigationAppList));
            dialog.setOnSingleItemClickListener(new ChooseDialog.OnSingleItemClickListener() {
                @Override
                public void onSingleItemClick(ChooseDialog dialog, int index, ChooseDialogInfo info, boolean iconIsCheck) {
                    // The cancel row is skipped; any other index is used directly in
                    // mNavigationAppList because both share the same order.
                    if (index != list.size() - 1) {
                        gotoSelectMap(mNavigationAppList.get(index));
                    }
                }
            });
        }
        // Guarded so that the location request is created and started only once for this activity.
        if (mBdLocationUtils == null) {
            mBdLocationUtils = BDLocationUtil.newInstance(this);
            mBdLocationUtils.start();
        }
    }

    private List<ChooseDialogInfo> perpareData(List<String> list) {
        List<ChooseDialogInfo> chooseDialogInfos = new ArrayList<ChooseDialogInfo>();
        for (String key : list) {
            // Each row keeps its package name as the last argument, and the label is looked up
            // from mNavigationPackageMap; a package with no entry there gets a null label.
            chooseDialogInfos.add(new ChooseDialogInfo(null, false, mNavigationPackageMap.get(key), key));
        }
        // The cancel row is added last and carries no package, which keeps the row order aligned
        // with list.
        chooseDialogInfos.add(new ChooseDialogInfo(null, false, UIUtil.getString(this, R.string.cancel), null));
        return chooseDialogInfos;
    }

    /**
     * Builds a driving route URI for the chosen app. With a known mStart the origin name and
     * coordinates are included; otherwise only the destination is sent. A package name other than
     * the three handled here does nothing.
     */
    private void gotoSelectMap(String appStr) {
        Intent intent = new Intent();
        if (null != mStart) {
            // The Baidu route gets mEnd's coordinates unchanged. The other two apps get them after
            // BD09ToGCJ02 shifts them in place.
            if (appStr.equals("com.baidu.BaiduMap")) {
                intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=name:"
                        + mStart.getName() + "|latlng:" + mStart.getLatitude() + "," + mStart.getLongitude() + "&destination=name:"
                        + mEnd.getName() + "|latlng:" + mEnd.getLatitude() + "," + mEnd.getLongitude() + "&mode=driving"));
                startActivity(intent);
            } else if (appStr.equals("com.autonavi.minimap")) {
                // Converts the destination before the URI is built; the origin from mStart is
                // passed without conversion.
                BD09ToGCJ02(mEnd);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The intent is tied to the Gaode package with ACTION_VIEW, while the Baidu and
                // Tencent intents set only the data URI.
                intent.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=" + mStart.getLatitude() + "&slon="
                        + mStart.getLongitude() + "&sname=" + mStart.getName() + "&dlat=" + mEnd.getLatitude() + "&dlon="
                        + mEnd.getLongitude() + "&dname=" + mEnd.getName() + "&dev=0&t=0"));
                startActivity(intent);
            } else if (appStr.equals("com.tencent.map")) {
                BD09ToGCJ02(mEnd);
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + mStart.getName() + "&fromcoord="
                        + mStart.getLatitude() + "," + mStart.getLongitude() + "&to=" + mEnd.getName() + "&tocoord="
                        + mEnd.getLatitude() + "," + mEnd.getLongitude() + "&policy=1&referer=myapp"));
                startActivity(intent);
            }
        } else {
            // No location fix has arrived yet, so each app gets a destination-only route and works
            // out the start point itself.
            if (appStr.equals("com.baidu.BaiduMap")) {
                intent.setData(Uri.parse("baidumap://map/direction?region=0&destination=name:"
                        + mEnd.getName() + "|latlng:" + mEnd.getLatitude() + "," + mEnd.getLongitude() + "&mode=driving"));
                startActivity(intent);
            } else if (appStr.equals("com.autonavi.minimap")) {
                BD09ToGCJ02(mEnd);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&dlat=" + mEnd.getLatitude() + "&dlon="
                        + mEnd.getLongitude() + "&dname=" + mEnd.getName() + "&dev=0&t=0"));
                startActivity(intent);
            } else if (appStr.equals("com.tencent.map")) {
                BD09ToGCJ02(mEnd);
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + mEnd.getName() + "&tocoord="
                        + mEnd.getLatitude() + "," + mEnd.getLongitude() + "&policy=1&referer=myapp"));
                startActivity(intent);
            }
        }
    }

    /**
     * Rewrites the latitude and longitude of the given point with the shifted result, so the
     * caller's object changes and nothing is returned.
     */
    private static void BD09ToGCJ02(LocationUtils end) {
        LatLng newEnd = convertBaiduToGPS(new LatLng(end.getLatitude(), end.getLongitude()));
        end.setLatitude(newEnd.latitude);
        end.setLongitude(newEnd.longitude);
    }

    /**
     * Approximates the reverse of the SDK's GPS-to-Baidu conversion. It runs the forward
     * conversion on the input point, measures how far that moved it, and moves the input the same
     * distance the other way.
     */
    private static com.baidu.mapapi.model.LatLng convertBaiduToGPS(com.baidu.mapapi.model.LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
        // source * 2 - converted equals source - (converted - source). For a source latitude of
        // 39.915 that converts to 39.921, the result is 39.909.
        double latitude = sourceLatLng.latitude * 2 - desLatLng.latitude;
        double longitude = sourceLatLng.longitude * 2 - desLatLng.longitude;
        // Both values are rounded half-up to six decimal places before the new LatLng is built, so
        // the map URIs get at most six decimals.
        BigDecimal bdLatitude = new BigDecimal(latitude);
        bdLatitude = bdLatitude.setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal bdLongitude = new BigDecimal(longitude);
        bdLongitude = bdLongitude.setScale(6, BigDecimal.ROUND_HALF_UP);
        return new com.baidu.mapapi.model.LatLng(bdLatitude.doubleValue(), bdLongitude.doubleValue());
    }

    /**
     * Nothing is done when a request starts; only the final result is used.
     */
    @Override
    public void onLocationStart() {

    }

    /**
     * Only a fix flagged as final is stored. Each final fix replaces mStart, and until one arrives
     * mStart stays null and the routes omit the origin.
     */
    @Override
    public void onReceiveLocation(BDLocation location, boolean isEnd) {
        if (isEnd) {
            // The origin is named with the "my location" string resource rather than an address,
            // and this name is what the map URIs show as the start.
            mStart = new LocationUtils(location.getLongitude(), location.getLatitude()
                    , getResources().getString(R.string.rs_order_mylocation));
        }
    }
}
