/*
 * Shows a banner for managers with the number of customers awaiting assignment and the deadline
 * after which unassigned customers move to the shared pool, fetched through getBizcircleOppor.
 * onCreateView binds the views and registers with EventBus, and onActivityCreated does the first
 * load. Pull-to-refresh, the retry click, a posted OpporunityForManagerRefreshEvent and becoming
 * visible each reload through getDatas. getDatas keeps a single httpCall and cancels the previous
 * one before issuing a new request. Its callback switches between the content and the state layout
 * and passes the data to updateUI, and onDestroyView cancels the pending call and unregisters.
 */
package com.torneza.newlink.ui.app.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.model.event.OpporunityForManagerRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.SpanBuilder;
import com.torneza.newlink.libcore.util.SpanHelper;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.torneza.newlink.libcore.view.StateLayout;
import com.torneza.newlink.model.bean.OpportunityBizcircleVo;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class NewHouseOpportunityForManagersFragment extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "NewHouseOpportunityForM";
    private MySwipeRefreshLayout refresh_layout;
    private LinearLayout content;
    private StateLayout state_layout;
    private RelativeLayout rl_title;
    private TextView tv_info;
    /**
     * Latest in-flight request, kept so that a newer load or the destruction of the view can
     * cancel it.
     */
    private HttpCall<Result<OpportunityBizcircleVo>> httpCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registering here rather than in onCreate pairs it with the unregister in onDestroyView,
        // so each recreated view registers again only after the previous one unregistered.
        EventBus.getDefault().register(this);
        final View view = getPluginLayoutInflater().inflate(R.layout.bizcircle_opportunity_layout, container, false);
        //下拉刷新
        refresh_layout = findViewById(view, R.id.refresh_layout);
        content = findViewById(view, R.id.content);
        //加载数据状态
        state_layout = findViewById(view, R.id.state_layout);
        state_layout.setState(0);
        // Retry runs the same load, but only when the analytics bridge does not return 1 for the
        // click.
        state_layout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    getDatas();
                }
            }
        });

        rl_title = findViewById(view, R.id.rl_title);
        // Tapping the title bar routes to the distribution list screen, under the same analytics
        // check.
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    RouterBus.startActivity(getActivity(), ModuleUri.Work.URL_DISTRIBUTION_LIST);
                }
            }
        });
        tv_info = findViewById(view, R.id.tv_info);
        refresh_layout.setRefreshStyle(0);
        refresh_layout.setOnRefreshListener(this);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first load runs once the activity exists, after onCreateView has bound every view
        // that getDatas and updateUI touch.
        super.onActivityCreated(savedInstanceState);
        //加载数据
        getDatas();
    }

    /**
     * Any post of OpporunityForManagerRefreshEvent on the default bus reloads the data, and with
     * no thread mode given it runs on the posting thread.
     */
    @Subscribe
    public void refresh(OpporunityForManagerRefreshEvent event) {
        getDatas();
    }

    @Override
    public void onRefresh() {
        getDatas();
    }

    private void getDatas() {
        // Cancelling first means that overlapping triggers, such as a refresh event during a
        // pull-to-refresh, leave only the newest response to update the views.
        if (httpCall != null) {
            httpCall.cancel();
        }
        httpCall = ServiceGenerator.createService(NetApiService.class).getBizcircleOppor();
        httpCall.enqueue(new SimpleCallBackAdapter<Result<OpportunityBizcircleVo>>() {
            @Override
            public void onResponse(Result<OpportunityBizcircleVo> entity, Response<?> response, Throwable throwable) {
                // The spinner stops whatever the outcome, failures included.
                refresh_layout.setRefreshing(false);
                // hasData chooses between showing the content with the banner and hiding it behind
                // the state layout.
                if (hasData()) {
                    state_layout.setState(0);
                    content.setVisibility(View.VISIBLE);
                    updateUI(entity.data);
                } else {
                    content.setVisibility(View.GONE);
                    state_layout.setState(3);
                }
            }
        });
    }

    private void updateUI(OpportunityBizcircleVo data) {
        // With a count of zero or less the banner is hidden entirely.
        if (data.customerCount > 0) {
            tv_info.setVisibility(View.VISIBLE);
            SpanHelper spanHelper = SpanHelper.newInstance(tv_info);
            // Builds one sentence with the count and deadline in red between grey text, reading
            // "You have N customers awaiting assignment, please assign them before MM月dd日 HH:mm,
            // or unassigned customers will enter the shared pool"; fallPoolDeadline is multiplied
            // by 1000L in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without int
            // overflow.
            spanHelper.append(SpanBuilder.span("您有").color(Color.parseColor("#FF4A4E59")))
                    .append(SpanBuilder.span(data.customerCount + "").color(Color.RED))
                    .append(SpanBuilder.span("个客源待分配，请在").color(Color.parseColor("#FF4A4E59")))
                    .append(SpanBuilder.span(DateUtil.getDateString(data.fallPoolDeadline * 1000L, new SimpleDateFormat("MM月dd日 HH:mm"))).color(Color.RED))
                    .append(SpanBuilder.span("前完成分配，未在该时间前分配的客源将进入共享池。").color(Color.parseColor("#FF4A4E59")))
                    .commit();
        } else {
            tv_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refresh_layout stays null until onCreateView has run, so a visibility hint that arrives
        // earlier loads nothing; after that, every change to visible reloads.
        if (isVisibleToUser && refresh_layout != null) {
            getDatas();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are released keeps a late callback from touching them.
        if (httpCall != null) {
            httpCall.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
