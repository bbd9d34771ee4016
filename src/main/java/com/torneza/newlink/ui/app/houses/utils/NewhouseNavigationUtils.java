/*
 * Finds which of three map apps are installed, offers them in a choice dialog, and on a selection
 * builds a driving-route deep link and starts that app. The constructor does all the setup: it
 * maps package names to display names, builds the dialog only when at least one app is installed,
 * and starts a Baidu location helper. Callers set the destination with setEndData, which must
 * happen before any pick, optionally set the start with setStartData, then call
 * showNavigationDialog. destroyResource stops the location helper. Baidu gets coordinates as
 * given, while Gaode and Tencent get them after an in-place conversion.
 */
package com.torneza.newlink.ui.app.houses.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.util.BDLocationUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.collect.CollectionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torneza.newlink.ui.app.houses.utils.MapUrlInfoVo.*;

// 选择已安装的地图应用并跳转导航
public class NewhouseNavigationUtils {
    public static final String GAODE_MAP = "com.autonavi.minimap";
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String TENCENT_MAP = "com.tencent.map";
    private Context mContext;
    private ChooseDialog dialog;
    /**
     * Package names of installed map apps, always in the order Baidu, Gaode, Tencent; its indexes
     * match the dialog's rows.
     */
    private List<String> mNavigationAppList = new ArrayList();
    private HashMap<String, String> mNavigationPackageMap = new HashMap<>();
    private LocationUtils mStart;
    private LocationUtils mEnd;
    /**
     * Display names in dialog order with the cancel label last, so its last index marks the cancel
     * row.
     */
    private List<String> list = new ArrayList<>();
    private BDLocationUtil mBdLocationUtils;
    /**
     * When true and a project name is set, each dialog click, cancel included, is saved as a
     * statistics event.
     */
    private boolean mNewhouseDetailDig;
    private String mProjectName;
    private String mNewHouseClick;


    public NewhouseNavigationUtils(Context context) {
        mContext = context;
        initNavigation();
    }

    public void setIsNewhouseDetailDig(boolean isNewhouseDetailDig) {
        this.mNewhouseDetailDig = isNewhouseDetailDig;
    }

    public void setDigProjectName(String projectName) {
        this.mProjectName = projectName;
    }

    public void showNavigationDialog() {
        dialog.show();
    }

    public void setEndData(LocationUtils locationUtils) {
        this.mEnd = locationUtils;
    }

    public void setStartData(LocationUtils locationUtils) {
        this.mStart = locationUtils;
    }

    /**
     * The dialog field is assigned only when this is true, so showNavigationDialog needs at least
     * one installed app.
     */
    public boolean isInstallNavigationApp() {
        return CollectionUtil.isNotEmpty(mNavigationAppList);
    }

    private void initNavigation() {
        // Display names are registered first because both the loop below and perpareData look them
        // up by package.
        mNavigationPackageMap.put(BAIDU_MAP, mContext.getString(R.string.newhouse_baidu_map));
        mNavigationPackageMap.put(TENCENT_MAP, mContext.getString(R.string.newhouse_tencent_map));
        mNavigationPackageMap.put(GAODE_MAP, mContext.getString(R.string.newhouse_gaode_map));
        mNavigationAppList = getInstallPackage(mContext);
        if (CollectionUtil.isNotEmpty(mNavigationAppList)) {
            for (String mapPackage : mNavigationAppList) {
                list.add(mNavigationPackageMap.get(mapPackage));
            }
            list.add(UIUtil.getString(mContext, R.string.cancel));

            dialog = new ChooseDialog(mContext);
            dialog.setTitle(mContext.getString(R.string.please_select_navifation_map));
            dialog.setData(perpareData(mNavigationAppList));
            dialog.setOnSingleItemClickListener(new ChooseDialog.OnSingleItemClickListener() {
                @Override
                public void onSingleItemClick(ChooseDialog dialog, int pos, ChooseDialogInfo item, boolean isSlideEvent) {
                    // The click code uses the 1-based row: the second row (pos 1) gives "10069_2".
                    mNewHouseClick = "10069_" + (pos + 1);
                    if (mNewhouseDetailDig && !TextUtils.isEmpty(mProjectName) && !TextUtils.isEmpty(mNewHouseClick)) {
                        Map<String, Object> linkxinfangappClickParams = new DigActionParams.Builder().put("project_name", mProjectName).put("linkxinfangapp_click", mNewHouseClick).build();
                        DigStatisticsManager.saveClickEventWithAction("newh/detail", linkxinfangappClickParams);
                    }
                    // The last row is cancel and starts nothing. For example, with Baidu and
                    // Tencent installed, list has three entries, so pos 2 is cancel, and pos 0 or
                    // 1 indexes mNavigationAppList.
                    if (pos != list.size() - 1) {
                        gotoSelectMap(mNavigationAppList.get(pos));
                    }
                }
            });
        }
        // The context is cast to BDLocationUtil.LocationListener, so a context that does not
        // implement it makes the constructor throw ClassCastException.
        if (mBdLocationUtils == null) {
            mBdLocationUtils = BDLocationUtil.newInstance((BDLocationUtil.LocationListener) mContext);
            mBdLocationUtils.start();
        }
    }


    // 判断手机是否安装 特定 APP
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Checks each package in a fixed order, so the result is ordered Baidu, Gaode, Tencent
     * whatever the install order; the result may be empty. Each check rescans all installed
     * packages.
     */
    public static List<String> getInstallPackage(Context context) {
        List<String> list = new ArrayList();
        if (isAvilible(context, BAIDU_MAP)) {
            list.add(BAIDU_MAP);
        }
        if (isAvilible(context, GAODE_MAP)) {
            list.add(GAODE_MAP);
        }
        if (isAvilible(context, TENCENT_MAP)) {
            list.add(TENCENT_MAP);
        }
        return list;
    }

    /**
     * Overwrites the coordinates of both objects in place, so mStart and mEnd keep the converted
     * values after a Gaode or Tencent link is built.
     */
    private static void BD09ToGCJ02(LocationUtils start, LocationUtils end) {
        LatLng startGps = convertBaiduToGPS(new LatLng(start.getLatitude(), start.getLongitude()));
        LatLng endGps = convertBaiduToGPS(new LatLng(end.getLatitude(), end.getLongitude()));
        start.setLatitude(startGps.latitude);
        start.setLongitude(startGps.longitude);
        end.setLatitude(endGps.latitude);
        end.setLongitude(endGps.longitude);
    }

    private static void BD09ToGCJ02(LocationUtils end) {
        LatLng endGps = convertBaiduToGPS(new LatLng(end.getLatitude(), end.getLongitude()));
        end.setLatitude(endGps.latitude);
        end.setLongitude(endGps.longitude);
    }

    /**
     * The converter only maps GPS to BD09, so the inverse is approximated by converting the BD09
     * point forward and reflecting: result = 2 * source - forward. For example, a source latitude
     * of 30.000000 whose forward value is 30.006000 gives 29.994000. Both results are rounded
     * half-up to six decimal places.
     */
    private static LatLng convertBaiduToGPS(LatLng sourceLatLng) {
        // 将 BD09 坐标（百度坐标） 转换成 GPS（火星坐标）
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        double gpsLatitude = sourceLatLng.latitude * 2 - desLatLng.latitude;
        double gpsLongitude = sourceLatLng.longitude * 2 - desLatLng.longitude;
        BigDecimal latitude = new BigDecimal(gpsLatitude);
        latitude = latitude.setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal longitude = new BigDecimal(gpsLongitude);
        longitude = longitude.setScale(6, BigDecimal.ROUND_HALF_UP);
        return new LatLng(latitude.doubleValue(), longitude.doubleValue());
    }

    /**
     * Adds one row per installed package, with its display name and the package as payload, then a
     * cancel row with no payload; this matches the order of list.
     */
    private List<ChooseDialogInfo> perpareData(List<String> mapList) {
        List<ChooseDialogInfo> list = new ArrayList();
        for (String mapPackage : mapList) {
            list.add(new ChooseDialogInfo(null, false, mNavigationPackageMap.get(mapPackage), mapPackage));
        }
        list.add(new ChooseDialogInfo(null, false, UIUtil.getString(mContext, R.string.cancel), null));
        return list;
    }

    /**
     * With a start point the link carries both ends; without one it carries only the destination.
     * mEnd must be non-null in both branches, and a package other than the three does nothing.
     */
    private void gotoSelectMap(String appStr) {
        Intent intent = new Intent();
        if (mStart != null) {
            if (appStr.equals(BAIDU_MAP)) {
                intent.setData(Uri.parse(BAIDU_HEAD + BAIDU_ORIGIN + BAIDU_ORIGIN_NAME + mStart.getName() + BAIDU_DIVIDER + mStart.getLatitude() + "," + mStart.getLongitude() + BAIDU_DESTINATION + BAIDU_DESTINATION_NAME + mEnd.getName() + BAIDU_DIVIDER + mEnd.getLatitude() + "," + mEnd.getLongitude() + BAIDU_MODE));
                // If no activity matches the URI, a toast is shown instead of starting an
                // activity.
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级百度地图版本");
                }
            } else if (appStr.equals(GAODE_MAP)) {
                // The conversion must come before the URI is built, because the URI reads the
                // coordinates back from these objects.
                BD09ToGCJ02(mStart, mEnd);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage(GAODE_MAP);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(GAODE_HEAD + GAODE_SLAT + mStart.getLatitude() + GAODE_SLON + mStart.getLongitude() + GAODE_SNAME + mStart.getName() + GAODE_BGVIS2 + GAODE_DLAT + mEnd.getLatitude() + GAODE_DLON + mEnd.getLongitude() + GAODE_DNAME + mEnd.getName() + GAODE_MODE));
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级高德地图版本");
                }
            } else if (appStr.equals(TENCENT_MAP)) {
                BD09ToGCJ02(mStart, mEnd);
                intent.setData(Uri.parse(TX_HEAD + TX_FROM + mStart.getName() + TX_FROMCOORD + mStart.getLatitude() + "," + mStart.getLongitude() + TX_TO + mEnd.getName() + TX_TOCOORD + mEnd.getLatitude() + "," + mEnd.getLongitude() + TX_END));
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级腾讯地图版本");
                }
            }
        } else {
            if (appStr.equals(BAIDU_MAP)) {
                intent.setData(Uri.parse(BAIDU_HEAD + BAIDU_DESTINATION + BAIDU_DESTINATION_NAME + mEnd.getName() + BAIDU_DIVIDER + mEnd.getLatitude() + "," + mEnd.getLongitude() + BAIDU_MODE));
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级百度地图版本");
                }
            } else if (appStr.equals(GAODE_MAP)) {
                BD09ToGCJ02(mEnd);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage(GAODE_MAP);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(GAODE_HEAD + GAODE_DLAT + mEnd.getLatitude() + GAODE_DLON + mEnd.getLongitude() + GAODE_DNAME + mEnd.getName() + GAODE_MODE));
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级高德地图版本");
                }
            } else if (appStr.equals(TENCENT_MAP)) {
                BD09ToGCJ02(mEnd);
                intent.setData(Uri.parse(TX_HEAD + TX_TO + mEnd.getName() + TX_TOCOORD + mEnd.getLatitude() + "," + mEnd.getLongitude() + TX_END));
                if (isHaveIntent(intent)) {
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.toast(mContext, "请升级腾讯地图版本");
                }
            }
        }
    }

    /**
     * Stops the location updates started in the constructor, which always assigns
     * mBdLocationUtils.
     */
    public void destroyResource() {
        mBdLocationUtils.stop();
    }

    /**
     * True when at least one activity that accepts CATEGORY_DEFAULT can handle the intent.
     */
    public boolean isHaveIntent(Intent intent) {
        return CollectionUtil.isNotEmpty(mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY));
    }

}
