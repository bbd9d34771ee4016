/*
 * Home tab fragment that shows a banner, a grid of boxes and a treasure-box row, all filled from
 * the configuration held by UIConfig, plus a no-auth view shown to users who are not
 * authenticated. onCreateView binds the views and fills every section from the config already
 * stored. Pull-to-refresh fetches a fresh config, saves it into UIConfig and refills the same
 * three sections. Every item tap goes through clickItem, which may first check verification state
 * before action opens the item's actionUrl. Auth changes arrive over the plugin event bus, which
 * the fragment joins in onCreate and leaves in onDestroy.
 */
package com.telreza.fxb.platform.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.adapter.BaseAdapterL;
import com.torneza.newlink.libcore.base.BaseOldFragment;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.bus.IAuthSateCheck;
import com.torneza.newlink.libcore.bus.SchemeAction;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.libcore.model.event.AuthStateUpdateEvent;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.BootTimeUtil;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.BannerView;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
@Route(value = "lianjiaatom://tab/index")
public class MainPageFragment extends BaseOldFragment implements MySwipeRefreshLayout.OnRefreshListener {


    /**
     * Bound by ButterKnife.bind in onCreateView, so these view fields stay null until that call.
     */
    @BindView(com.telreza.fxb.platform.R.id.refresh)
    MySwipeRefreshLayout mRefreshLayout;
    @BindView(com.torneza.newlink.R.id.ll_no_auth)
    View mLlNoAuth;
    @BindView(com.telreza.fxb.platform.R.id.gridview)
    GridView mGridView;


    @BindView(R.id.scroll_container)
    LinearLayout mScrollContainer;

    @BindView(R.id.gridview_treasure_box)
    GridView mGridViewTreasureBox;

    @BindView(R.id.banner_view)
    BannerView mBannerView;

    /**
     * Used by clickItem to ask for verification state asynchronously before it opens items that
     * require it.
     */
    private IAuthSateCheck mSateCheck;

    /**
     * Holds the current config request so that a new refresh, or onDestroyView, can cancel it.
     */
    private HttpCall<Result<ConfigInfoVo>> mConfigCall;
    private GridAdapter mGridAdapter;
    private TreasureBoxAdapter mGridAdapterTreasureBox;

    /**
     * Shared binder for one treasure-box cell. It sets the title and loads item.img through
     * Picasso as a square PNG. defaultDrawable serves as the placeholder, the error image and the
     * fallback when img is empty.
     */
    public static void bindTreasureBoxItem(Context context, ImageView imgIcon, TextView tvTitle, ConfigItemInfoVo item, Drawable defaultDrawable) {

        tvTitle.setText(item.title);

        if (!TextUtils.isEmpty(item.img)) {
            Picasso picasso = Picasso.with(context);
            // The same pixel size is passed for both width and height when the image URL is built.
            int imageSize = DensityUtil.dip2px(context, 25);
            String url = CydetecImageLoader.getImageUrlPNG(item.img, imageSize, imageSize);
            picasso.load(url)
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .centerCrop()
                    .fit()
                    .into(imgIcon);
        } else {
            imgIcon.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, and refreshAuthState is the subscriber it
        // feeds.
        PluginEventBus.register(this);
        BootTimeUtil.logStartTime(this.getClass().getSimpleName());
        mSateCheck = new IAuthSateCheck();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginEventBus.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bind must happen before the calls below, because each of them touches a bound view
        // field.
        View mRoot = getPluginLayoutInflater().inflate(com.telreza.fxb.platform.R.layout.fragment_main_page, container, false);
        ButterKnife.bind(this, mRoot);
        mRefreshLayout.disableWhenHorizontalMove(true);
        mRefreshLayout.setOnRefreshListener(this);

        // 填充数据
        updateAuthState(BaseSharedPreferences.getInstance().isAuth());

        // This first fill uses whatever config UIConfig already holds; onRefresh replaces it
        // later.
        fillBanner();

        // The adapter must exist before fillGridBox runs, because that method hands it the box
        // items.
        mGridAdapter = new GridAdapter(getPluginContext());
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // When the analytics bridge returns 1 the click stops here, and the item is not
                // acted on.
                if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    return;
                }
                ConfigItemInfoVo item = mGridAdapter.getItem(position);

                clickItem(item);

                if (!TextUtils.isEmpty(item.actionUrl) && !TextUtils.isEmpty(item.hitKey)) {
                    Map<String, Object> dataMap = new HashMap<>(1);
                    dataMap.put("item_id", item.hitKey);
                }
            }
        });
        // Runs after the adapter and listener are set, so the first data lands in a ready grid.
        fillGridBox();

        mGridAdapterTreasureBox = new TreasureBoxAdapter(getPluginContext());
        mGridViewTreasureBox.setAdapter(mGridAdapterTreasureBox);
        mGridViewTreasureBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The same early-return rule as the main grid applies to treasure-box taps.
                if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    return;
                }
                ConfigItemInfoVo item = mGridAdapterTreasureBox.getItem(position);
                clickItem(item);

                if (!TextUtils.isEmpty(item.actionUrl) && !TextUtils.isEmpty(item.hitKey)) {
                    Map<String, Object> dataMap = new HashMap<>(1);
                    dataMap.put("item_id", item.hitKey);
                }
            }
        });
        fillTreasureBox();


        return mRoot;
    }

    /**
     * Delivered on the main thread because the handler changes a view's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthState(AuthStateUpdateEvent e) {
        updateAuthState(e.isAuth());
    }

    private void updateAuthState(boolean auth) {
        // The no-auth view is hidden once the user is authenticated and shown otherwise; tapping
        // it runs goToAuth.
        mLlNoAuth.setVisibility(auth ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Cancels any request still in flight, so only the newest response fills the page.
        cancelCall(mConfigCall);
        mConfigCall = ApiClient.create(CoreApi.class).getConfigInfo();
        mConfigCall.enqueue(new SimpleCallback<Result<ConfigInfoVo>>() {
            @Override
            public void onResponse(HttpCall<Result<ConfigInfoVo>> call, Result<ConfigInfoVo> body) {
                // The spinner stops before validation, so a response that fails the checks still
                // ends the refresh.
                mRefreshLayout.setRefreshing(false);
                // A response failing either check leaves the stored config and all three sections
                // unchanged.
                if (!hasData() || !checkConfigValid(body.data)) {
                    return;
                }

                // 保存配置
                UIConfig.getInstance().saveUIConfig(body.data);
                // 填充数据
                fillBanner();
                fillGridBox();
                fillTreasureBox();
            }
        });
    }

    /**
     * Valid means the payload, its config and that config's tab are all non-null; nothing else is
     * checked here.
     */
    private boolean checkConfigValid(ConfigInfoVo config) {
        return null != config && (null != config.config) && (null != config.config.tab);
    }

    @OnClick(com.telreza.fxb.platform.R.id.ll_no_auth)
    public void goToAuth() {
        BusUtil.goToAuth(getActivity());
    }

    private void fillBanner() {
        // items is final so the click listener below reads this same list, and it ignores any
        // position at or beyond its size.
        final List<ConfigItemInfoVo> items = UIConfig.getInstance().getBanner();
        if (null != items && items.size() > 0) {
            List<String> bannerList = new ArrayList<>();
            for (ConfigItemInfoVo item : items) {
                bannerList.add(item.img);
            }
            if (bannerList.size() == 0) {
                bannerList.add(null);
            }
            mBannerView.setBannerUrl(bannerList);
            mBannerView.setOnItemClickListener(new BannerView.OnBannerClickListener() {
                @Override
                public void onBannerItemClick(int position) {
                    if (position < items.size()) {
                        clickItem(items.get(position));
                    }
                }
            });
        } else {
            // With no banner items, the banner still receives a one-entry list holding an empty
            // string, and no click listener is set.
            List<String> bannerList = new ArrayList<>();
            bannerList.add("");
            mBannerView.setBannerUrl(bannerList);
        }

    }

    private void fillGridBox() {

        List<ConfigItemInfoVo> items = UIConfig.getInstance().getBox();
        int bottomCount = null == items ? 0 : items.size();
        int MAX_ROW_TOP_COUNT = 4;
        // Row count is the ceiling of count divided by 4. For example, 5 items give (5+3)/4 = 2
        // rows, and 0 items give 0 rows.
        int row = (bottomCount + MAX_ROW_TOP_COUNT - 1) / MAX_ROW_TOP_COUNT;
        // Height is 91.67dp per row plus 20dp, each converted to pixels separately. For example, 2
        // rows give twice the 91.67dp pixel value plus the 20dp value; with zero items only the
        // 20dp remains.
        mGridView.getLayoutParams().height = DensityUtil.dip2px(getPluginContext(), 91.67f) * row + DensityUtil.dip2px(getPluginContext(), 20.0f);
        mGridView.requestLayout();

        // With no items the adapter keeps its previous data, so a refresh that returns an empty
        // box list does not clear the grid.
        if (bottomCount > 0) {
            mGridAdapter.setDatas(items);
            mGridAdapter.notifyDataSetChanged();
        }
    }

    private void fillTreasureBox() {
        // getConfig() is dereferenced directly, so this line relies on UIConfig returning a
        // non-null config.
        List<ConfigItemInfoVo> items = UIConfig.getInstance().getConfig().treasurebox;
        if (null != items && items.size() > 0) {
            // At most five entries are shown. subList takes the first five positions; for example,
            // 7 items yield positions 0 to 4. An empty list leaves the previous data in place.
            if (items.size() > 5) {
                items = items.subList(0, 5);
            }
            mGridAdapterTreasureBox.setDatas(items);
            mGridAdapterTreasureBox.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a pending response from reaching views that are being torn down.
        cancelCall(mConfigCall);
        super.onDestroyView();
    }

    /**
     * Items flagged checkVerify first wait for an asynchronous verification check while a progress
     * bar is shown; all other items act immediately.
     */
    private void clickItem(final ConfigItemInfoVo item) {
        if (item.checkVerify) {
            mProgressBar.show();
            mSateCheck.enqueue(new IAuthSateCheck.Callback() {
                @Override
                public void onResult(boolean isSuccess, int authState) {
                    mProgressBar.dismiss();
                    // When the check itself fails, the only effect is hiding the progress bar.
                    if (isSuccess) {
                        // 2: verified
                        if (authState == 2) {
                            action(item);
                        } else {
                            IAuthSateCheck.getAuthDialog(getActivity()).show();
                        }
                    }
                }
            });
        } else {
            action(item);
        }
    }

    /**
     * A null or empty actionUrl makes the tap do nothing.
     */
    private void action(ConfigItemInfoVo item) {
        String actionUrl = item.actionUrl;
        if (!TextUtils.isEmpty(actionUrl)) {
            SchemeAction.doUriAction(getActivity(), actionUrl);
        }
    }


    /**
     * Binds each treasure-box cell through the static bindTreasureBoxItem, fetching the default
     * drawable from plugin resources on every bind.
     */
    class TreasureBoxAdapter extends BaseAdapterL<ConfigItemInfoVo> {

        private Context mContext;

        public TreasureBoxAdapter(Context context) {
            super(context, com.telreza.fxb.platform.R.layout.main_treasure_box_item);
            mContext = context;
        }

        @Override
        public void onBindView(View convertView, int position, ConfigItemInfoVo item) {
            bindTreasureBoxItem(mContext, (ImageView) convertView.findViewById(com.telreza.fxb.platform.R.id.image),
                    (TextView) convertView.findViewById(com.telreza.fxb.platform.R.id.title),
                    item,
                    getPluginResources().getDrawable(com.telreza.fxb.platform.R.drawable.ic_home_box_default));
        }
    }

    /**
     * Binds main grid cells: it sets the title and loads a square PNG through Picasso, falling
     * back to the default drawable when img is empty.
     */
    class GridAdapter extends BaseAdapterL<ConfigItemInfoVo> {

        private Context mContext;
        private int mImageSize;
        private Drawable mDefaultDrawable;

        public GridAdapter(Context context) {
            super(context, com.telreza.fxb.platform.R.layout.main_grid_item);
            mContext = context;
            // The image pixel size and the default drawable are computed once per adapter, not
            // once per cell.
            mImageSize = DensityUtil.dip2px(mContext, 48);
            mDefaultDrawable = LibConfig.getResources().
                    getDrawable(com.telreza.fxb.platform.R.drawable.ic_home_box_default);
        }

        @Override
        public void onBindView(View convertView, int position, ConfigItemInfoVo item) {
            ((TextView) convertView.findViewById(com.telreza.fxb.platform.R.id.title)).setText(item.title);
            ImageView image = (ImageView) convertView.findViewById(com.telreza.fxb.platform.R.id.image);
            if (!TextUtils.isEmpty(item.img)) {
                String imgUrl = CydetecImageLoader.getImageUrlPNG(item.img, mImageSize, mImageSize);
                Picasso picasso = Picasso.with(mContext);
                picasso.load(imgUrl)
                        .placeholder(mDefaultDrawable)
                        .error(mDefaultDrawable)
                        .centerCrop()
                        .fit()
                        .into(image);
            } else {
                image.setImageDrawable(mDefaultDrawable);
            }
        }
    }

}
