/*
 * Shows a project's files as a paged, pull-to-refresh list. onCreateView wires the list, the state
 * view and the adapter, then calls getDatas, which loads one page for projectId: latestList goes
 * into a single shared header view and historyList becomes the rows. Tapping a row first asks the
 * server for view permission and then opens FilePreviewActivity with that card's fields; each
 * row's like controls toggle the like on the server and patch the card in place. In both
 * responses, errno 31002 removes the item. The listener given to setPointUpdateListener gets dot
 * updates for index 0 and 1 and must be set before onCreateView's two-second task runs, since it
 * is called without a null check.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.ProjectFileInfo;
import com.torneza.newlink.ui.app.houses.FilePreviewActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.recyclerview.LJPaginationWrappedRecyclerView;
import com.cydetec.recyclerview.LJSimpleRecyclerView;
import com.cydetec.recyclerview.LoadMoreView;
import com.cydetec.recyclerview.PaginationTotalStyleManager;
import com.cydetec.recyclerview.PaginationWrappedAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Pull refresh, load more and the state view's retry all end in getDatas, so they share one
 * request path and its cancel rule.
 */
public class FilePreviewFragment extends BaseFragment implements LJSimpleRecyclerView.OnItemClickListener, LJSimpleRecyclerView.OnItemLongClickListener, LJSimpleRecyclerView.OnPullRefreshListener, LJPaginationWrappedRecyclerView.OnLoadMoreListener {
    private LJPaginationWrappedRecyclerView mFilePreviewRecycle;
    private StateView mStateView;

    /**
     * Holds the page size and the total, and supplies the current page that getDatas turns into an
     * offset.
     */
    private PaginationTotalStyleManager paginationTotalStyleManager;
    private MyAdapter paginationWrappedAdapter;

    /**
     * Permission request from the latest row tap; a new tap cancels it and so does onDestroyView,
     * so at most one is pending.
     */
    private HttpCall<Result> call;
    /**
     * Page request; it is cancelled before each new one, so a slow older response cannot overwrite
     * a newer page.
     */
    private HttpCall<Result<ProjectFileInfo>> fileCall;


    /**
     * Sent unchanged as the type argument of every getProjectFile call; nothing here changes it.
     */
    private int mType = 1;
    private String projectId;
    /**
     * Page size, used both for the pagination manager and as the limit in each request.
     */
    private static final int PER_PAGE = 10;

    /**
     * Receives dot updates as (index, visible); index 0 is cleared by hideDotDelay and
     * onHiddenChanged, and index 1 is only ever set here.
     */
    private IPointUpdate listener;

    /**
     * projectId comes from the "id" argument; without arguments it stays null and is sent that way
     * in every page request.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflating with the plugin context makes the layout and its resources resolve through
        // getPluginContext.
        LayoutInflater inflaterByPlugin = LayoutInflater.from(getPluginContext());
        final View view = inflaterByPlugin.inflate(R.layout.fragment_file_preview, container, false);
        mStateView = (StateView) view.findViewById(R.id.state_view);
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is treated as consumed and no
                // refresh starts.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this))
                    return;
                onPullRefresh();
            }
        });
        mFilePreviewRecycle = (LJPaginationWrappedRecyclerView) view.findViewById(R.id.ry_file);
        mFilePreviewRecycle.setRecyclerType(1);
        mFilePreviewRecycle.setItemAnimator(new DefaultItemAnimator());
        mFilePreviewRecycle.setOnItemClickListener(this);
        mFilePreviewRecycle.setOnItemLongClickListener(this);
        mFilePreviewRecycle.setOnPullRefreshListener(this);
        mFilePreviewRecycle.setOnLoadMoreListener(this);
        mFilePreviewRecycle.setLoadMoreView(new LoadMoreView(getPluginContext()));

        initEmptyView();

        // The manager must exist before the adapter, which takes it, and before getDatas, which
        // reads its current page.
        paginationTotalStyleManager = new PaginationTotalStyleManager(PER_PAGE);
        paginationWrappedAdapter = new MyAdapter(paginationTotalStyleManager);
        mFilePreviewRecycle.setAdapter(paginationWrappedAdapter);

        // The first page is requested as soon as the view exists, without waiting for a refresh
        // gesture.
        getDatas();

        // Clears dot 0 two seconds after the view is created.
        hideDotDelay(view);
        return view;
    }

    /**
     * Posts to the view's message queue and, 2000 ms later, tells the listener to hide dot 0. It
     * runs once from onCreateView and again after each response that reports hasNewDocument, so a
     * dot set by that response is cleared two seconds later.
     */
    private void hideDotDelay(View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onPointUpdate(0, false);
            }
        }, 2000);
    }

    private void initEmptyView() {
    }

    @Override
    public void onLoadMore() {
        getDatas();
    }

    @Override
    public void onItemClick(View view, final int position) {
        DigStatisticsManager.saveClickEventWithAction("newh/detail/material",
                new DigActionParams.Builder().put("doc_id", paginationWrappedAdapter.getItem(position).id)
                        .put("project_name", paginationWrappedAdapter.getItem(position).name)
                        .put("linkxinfangapp_click", "10059").build());
        // Cancelling the previous permission request keeps an earlier tap from also opening a
        // preview.
        if (call != null)
            call.cancel();
        call = ServiceGenerator.createService(NetApiService.class).getSeeFilePermission(paginationWrappedAdapter.getItem(position).id);
        call.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                // A null entity shows nothing, so a failed request leaves the list as it is.
                if (entity != null) {
                    // errno 31002: the server message is toasted and the row at the position
                    // tapped is removed from the adapter.
                    if (entity.errno == 31002) {
                        ToastUtil.toast(getActivity(), entity.error);
                        paginationWrappedAdapter.removeItem(position);
                    } else if (isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("fileSize", paginationWrappedAdapter.getItem(position).sizeValue);
                        bundle.putString("fileDownloadUrl", paginationWrappedAdapter.getItem(position).downloadUrl);
                        bundle.putString("fileId", paginationWrappedAdapter.getItem(position).id);
                        bundle.putString("fileType", paginationWrappedAdapter.getItem(position).fileType);
                        // The boolean forwardPermission travels as an int: true becomes 1, false
                        // becomes 0.
                        bundle.putInt("forwardPermission", paginationWrappedAdapter.getItem(position).forwardPermission ? 1 : 0);
                        bundle.putString("fileName", paginationWrappedAdapter.getItem(position).name);
                        bundle.putString("fileUrl", paginationWrappedAdapter.getItem(position).url);
                        IntentUtil.goToOthers(getActivity(), FilePreviewActivity.class, bundle);
                    } else
                        ToastUtil.toast(getActivity(), entity.error);
                }
            }
        });
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onPullRefresh() {
        getDatas();
    }

    /**
     * Requests one page using offset = current page × PER_PAGE and limit PER_PAGE; for example, if
     * getCurrentPage() returns 2, it asks for offset 20 and limit 10.
     */
    private void getDatas() {
        if (fileCall != null)
            fileCall.cancel();
        fileCall = ServiceGenerator.createService(NetApiService.class).getProjectFile(projectId, mType, paginationTotalStyleManager.getCurrentPage() * PER_PAGE, PER_PAGE);
        fileCall.enqueue(new SimpleCallBackAdapter<Result<ProjectFileInfo>>() {
            @Override
            public void onResponse(Result<ProjectFileInfo> entity, Response<?> response, Throwable throwable) {
                // The refresh spinner stops on every response, failures included.
                mFilePreviewRecycle.setRefreshing(false);
                // Starts empty, so a response without data still passes an empty list to setDatas
                // below.
                ArrayList<ProjectFileInfo.Card> historyList = new ArrayList<>();
                if (hasData()) {
                    // The no-data state appears only when both lists are empty; if either has
                    // cards, the list is shown.
                    if (CollectionUtil.isEmpty(entity.data.historyList) && CollectionUtil.isEmpty(entity.data.latestList)) {
                        showEmpty();
                    } else {
                        clearEmpty();
                    }
                    // The total is updated only when this page has history cards, so an empty page
                    // keeps the last known total.
                    if (!CollectionUtil.isEmpty(entity.data.historyList))
                        paginationTotalStyleManager.setTotal(entity.data.total);
                    // The header is rebuilt on every response; its hasData flag says whether
                    // history cards came back, and its list holds latestList.
                    paginationWrappedAdapter.setHeaderViews(initHeaders(entity.data.latestTitle, entity.data.historyTitle, entity.data.latestList, !CollectionUtil.isEmpty(entity.data.historyList)));
                    historyList.addAll(entity.data.historyList);
                    // A new document turns on dot 0 and schedules it off again after two seconds.
                    if (entity.data.hasNewDocument) {
                        listener.onPointUpdate(0, true);
                        hideDotDelay(mFilePreviewRecycle);
                    }
                    // A new image turns on dot 1; nothing in this fragment turns it off.
                    if (entity.data.hasNewImage) {
                        listener.onPointUpdate(1, true);
                    }
                } else
                    showEmpty();
                // Runs on every path, so the adapter receives this page's history cards or an
                // empty list.
                paginationWrappedAdapter.setDatas(historyList);
            }
        });
    }

    /**
     * Acts only while the state view is showing; it swaps it back for the list.
     */
    private void clearEmpty() {
        if (mStateView.isShown()) {
            mFilePreviewRecycle.setVisibility(View.VISIBLE);
            mStateView.setVisibility(View.GONE);
        }
    }

    /**
     * The no-data state replaces the list only when the adapter reports a pull refresh; otherwise
     * the list stays visible.
     */
    private void showEmpty() {
        if (paginationWrappedAdapter.isPullRefresh()) {
            mFilePreviewRecycle.setVisibility(View.GONE);
            mStateView.setVisibility(View.VISIBLE);
            mStateView.setState(StateView.STATE_NO_DATA);
        }
    }

    /**
     * A single header view, created once and reused; each response only changes the data it
     * renders.
     */
    private FileHeaderView headerView;

    /**
     * Stores the new HeaderBean on the adapter before returning, so onUpdateHeader draws the
     * latest titles and list. It always returns one header, the shared FileHeaderView.
     */
    private ArrayList<View> initHeaders(String latestTitle, String historyTitle, List<ProjectFileInfo.Card> list, boolean hasData) {
        ArrayList<View> headers = new ArrayList<>();
        HeaderBean header = new HeaderBean();
        header.hasData = hasData;
        header.list = list;
        header.latestTitle = latestTitle;
        header.historyTitle = historyTitle;
        paginationWrappedAdapter.updateHeader(header);
        if (headerView == null) {
            headerView = new FileHeaderView(getActivity());
        }
        headers.add(headerView);
        return headers;
    }

    /**
     * Data handed to FileHeaderView.update: the two titles, the latest cards, and whether history
     * cards exist.
     */
    public static class HeaderBean {
        boolean hasData;
        String latestTitle;
        String historyTitle;
        List<ProjectFileInfo.Card> list;
    }

    private class MyAdapter extends PaginationWrappedAdapter<ProjectFileInfo.Card> {

        /**
         * Latest header data from updateHeader; it is read each time the header is bound.
         */
        private HeaderBean header;

        public MyAdapter(PaginationTotalStyleManager paginationStyleManager) {
            super(paginationStyleManager);
        }

        @Override
        public ViewHolderFile onLJCreateViewHolder(ViewGroup parent, int viewType) {
            // Row views are inflated with the plugin inflater so their resources resolve from the
            // plugin.
            View itemView = getPluginLayoutInflater().inflate(R.layout.item_file_preview, parent, false);
            return new ViewHolderFile(itemView);
        }

        @Override
        public void onLJBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ProjectFileInfo.Card card = getItem(position);
            ViewHolderFile viewHolderNumber = (ViewHolderFile) holder;
            // Removal looks the card up where it is now in the list; one no longer listed is left.
            viewHolderNumber.initItemView(getPluginContext(), card, new OnDeleteByLikeListener() {
                @Override
                public void onDeleteByLike() {
                    removeItem(getDatas().indexOf(card));
                }
            });
        }

        @Override
        protected void onUpdateHeader(RecyclerView.ViewHolder holder, int position) {
            FileHeaderView view = (FileHeaderView) holder.itemView;
            view.update(header);
        }

        @Override
        protected void onUpdateFooter(RecyclerView.ViewHolder holder, int position) {

        }

        public void updateHeader(HeaderBean header) {
            this.header = header;
        }
    }

    /**
     * Row holder; its fields are filled by FilePreviewFragment$ViewHolderFile_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolderFile extends RecyclerView.ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.iv_file)
        ImageView mIvFile;
        @BindView(com.torneza.plugin.newlink.R.id.tv_title)
        CommonTextView mTvTitle;
        @BindView(com.torneza.plugin.newlink.R.id.tv_size)
        CommonTextView mTvSize;
        @BindView(com.torneza.plugin.newlink.R.id.tv_see_num)
        CommonTextView mTvSeeNum;
        @BindView(com.torneza.plugin.newlink.R.id.tv_share_num)
        CommonTextView mTvShareNum;
        @BindView(com.torneza.plugin.newlink.R.id.tv_date)
        CommonTextView mTvDate;
        @BindView(com.torneza.plugin.newlink.R.id.tv_zan_num)
        CommonTextView mTvZanNum;
        @BindView(com.torneza.plugin.newlink.R.id.iv_zan)
        ImageView mIvZan;
        @BindView(com.torneza.plugin.newlink.R.id.divider)
        View mDivider;

        public ViewHolderFile(View itemView) {
            super(itemView);
            // Binding fails with an exception if the item layout lacks any bound id.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets name, size, counts and date on the row, chooses the file icon, and shows the like
         * state. It then attaches the same like-toggle handler to both the like count and the like
         * icon.
         */
        public void initItemView(final Context context, final ProjectFileInfo.Card card, final OnDeleteByLikeListener listener) {
            if (!StringUtil.isEmpty(card.name))
                mTvTitle.setText(card.name);
            if (!StringUtil.isEmpty(card.size))
                mTvSize.setText(card.size);
            if (!StringUtil.isEmpty("" + card.viewCount))
                mTvSeeNum.setText(context.getResources().getString(R.string.project_file_see, "" + card.viewCount));
            if (!StringUtil.isEmpty("" + card.forwardCount))
                mTvShareNum.setText(context.getResources().getString(R.string.project_file_share, "" + card.forwardCount));
            if (!StringUtil.isEmpty(card.time))
                mTvDate.setText(card.time);
            if (!StringUtil.isEmpty("" + card.likeCount))
                mTvZanNum.setText("" + card.likeCount);
            // The icon follows fileType: doc or docx gives the Word icon, xls or xlsx the Excel
            // icon, txt and pdf their own icons; any other value sets no icon here.
            if (!StringUtil.isEmpty(card.fileType)) {
                if (card.fileType.equals("doc") || card.fileType.equals("docx")) {
                    mIvFile.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_word));
                } else if (card.fileType.equals("xls") || card.fileType.equals("xlsx")) {
                    mIvFile.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_excel));
                } else if (card.fileType.equals("txt")) {
                    mIvFile.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_txt));
                } else if (card.fileType.equals("pdf")) {
                    mIvFile.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pdf));
                }
            }
            // Liked cards get the icon_zan image and the theme base colour; others get icon_no_zan
            // and the agent_file_preview colour.
            if (card.isSelfLiked) {
                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
            } else {
                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
            }
            // Logs the click, then sends getProjectNoZan if the card is liked or getProjectZan if
            // it is not.
            mTvZanNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this))
                        return;
                    DigStatisticsManager.saveClickEventWithAction("newh/detail/material",
                            new DigActionParams.Builder().put("doc_id", card.id)
                                    .put("project_name", card.name)
                                    .put("linkxinfangapp_click", "10060").build());
                    // Already liked: on success, likeCount drops by one (5 becomes 4), isSelfLiked
                    // flips to false, and the icon and colour switch to the unliked style.
                    if (card.isSelfLiked) {
                        HttpCall<Result> call = ServiceGenerator.createService(NetApiService.class).getProjectNoZan(card.id);
                        call.enqueue(new SimpleCallBackAdapter<Result>() {
                            @Override
                            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                if (entity != null) {
                                    // errno 31002: the message is toasted and the card is removed
                                    // through the listener, if one was given.
                                    if (entity.errno == 31002) {
                                        ToastUtil.toast(context, entity.error);
                                        if (listener != null)
                                            listener.onDeleteByLike();
                                    } else if (isSuccess()) {
                                        card.likeCount = card.likeCount - 1;
                                        mTvZanNum.setText("" + card.likeCount);
                                        card.isSelfLiked = !card.isSelfLiked;
                                        mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                                        mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
                                    } else
                                        ToastUtil.toast(context, entity.error);
                                }
                            }
                        });
                    } else {
                        // Not yet liked: on success, likeCount rises by one (5 becomes 6),
                        // isSelfLiked flips to true, and the icon and colour switch to the liked
                        // style.
                        HttpCall<Result> call = ServiceGenerator.createService(NetApiService.class).getProjectZan(card.id);
                        call.enqueue(new SimpleCallBackAdapter<Result>() {
                            @Override
                            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                if (entity != null) {
                                    if (entity.errno == 31002) {
                                        ToastUtil.toast(context, entity.error);
                                        if (listener != null)
                                            listener.onDeleteByLike();
                                    } else if (isSuccess()) {
                                        card.likeCount = card.likeCount + 1;
                                        mTvZanNum.setText("" + card.likeCount);
                                        card.isSelfLiked = !card.isSelfLiked;
                                        mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                                        mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                                    } else
                                        ToastUtil.toast(context, entity.error);
                                }
                            }
                        });
                    }
                }
            });
            // The like icon runs the same logging and toggle as the like count, so either tap
            // gives the same result.
            mIvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this))
                        return;
                    DigStatisticsManager.saveClickEventWithAction("newh/detail/material",
                            new DigActionParams.Builder().put("doc_id", card.id)
                                    .put("project_name", card.name)
                                    .put("linkxinfangapp_click", "10060").build());
                    if (card.isSelfLiked) {
                        HttpCall<Result> call = ServiceGenerator.createService(NetApiService.class).getProjectNoZan(card.id);
                        call.enqueue(new SimpleCallBackAdapter<Result>() {
                            @Override
                            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                if (entity != null) {
                                    if (entity.errno == 31002) {
                                        ToastUtil.toast(context, entity.error);
                                        if (listener != null)
                                            listener.onDeleteByLike();
                                    } else if (isSuccess()) {
                                        card.likeCount = card.likeCount - 1;
                                        mTvZanNum.setText("" + card.likeCount);
                                        card.isSelfLiked = !card.isSelfLiked;
                                        mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                                        mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
                                    } else
                                        ToastUtil.toast(context, entity.error);
                                }
                            }
                        });
                    } else {
                        HttpCall<Result> call = ServiceGenerator.createService(NetApiService.class).getProjectZan(card.id);
                        call.enqueue(new SimpleCallBackAdapter<Result>() {
                            @Override
                            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                                if (entity != null) {
                                    if (entity.errno == 31002) {
                                        ToastUtil.toast(context, entity.error);
                                        if (listener != null)
                                            listener.onDeleteByLike();
                                    } else if (isSuccess()) {
                                        card.likeCount = card.likeCount + 1;
                                        mTvZanNum.setText("" + card.likeCount);
                                        card.isSelfLiked = !card.isSelfLiked;
                                        mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                                        mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                                    } else
                                        ToastUtil.toast(context, entity.error);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Must be called before the view exists; hideDotDelay, getDatas and onHiddenChanged use the
     * listener without a null check.
     */
    public void setPointUpdateListener(IPointUpdate listener) {
        this.listener = listener;
    }

    /**
     * Whenever the fragment becomes visible again, dot 0 is cleared at once.
     */
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        if (!hide) {
            listener.onPointUpdate(0, false);
        }
    }

    @Override
    public void onDestroyView() {
        if (fileCall != null) {
            fileCall.cancel();
        }
        if (call != null)
            call.cancel();
        super.onDestroyView();
    }
}
