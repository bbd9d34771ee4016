/*
 * Shows a project's images as a two-column, paginated grid with a header built from the latest
 * images, and lets the user open, like and unlike each image. View creation, pull-to-refresh,
 * load-more and the state view's retry button all reload through getDatas. Its reply sets the
 * header, the page total, the list data and the red-dot state reported to the IPointUpdate
 * listener. Opening an image first asks the server for permission, and a reply with errno 31002
 * removes that item instead. Both pending requests are cancelled when the view is destroyed.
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
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.ProjectFileInfo;
import com.torneza.newlink.ui.app.houses.ProjectFileShareActivity;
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

public class ImagePreviewFragment extends BaseFragment implements LJSimpleRecyclerView.OnItemClickListener,
        LJSimpleRecyclerView.OnItemLongClickListener,
        LJSimpleRecyclerView.OnPullRefreshListener,
        LJPaginationWrappedRecyclerView.OnLoadMoreListener {
    /**
     * Column count of the grid. The left and right padding chosen in onLJBindViewHolder pairs up
     * items two by two to match it.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Page size, used both as the request limit and to build the pagination manager. The offset
     * sent is the current page times six.
     */
    private static final int PER_PAGE = 6;

    private LJPaginationWrappedRecyclerView mImagePreviewRecycle;
    private StateView mStateView;

    private PaginationTotalStyleManager paginationTotalStyleManager;
    private MyAdapter paginationWrappedAdapter;
    /**
     * Must be set through setPointUpdateListener before onCreateView runs, because it is called
     * there and in several callbacks without a null check.
     */
    private IPointUpdate listener;

    /**
     * Type value sent with every file request; nothing in this class changes it from 2.
     */
    private int mType = 2;
    private String projectId;

    /**
     * Kept so a new load, or the destruction of the view, can cancel the request still in flight.
     */
    private HttpCall<Result<ProjectFileInfo>> fileCall;
    /**
     * Holds the most recent permission request, which onDestroyView cancels.
     */
    private HttpCall<Result> call;

    private ImageHeaderView imageHeaderView;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Project id read from the "id" argument. It stays null when no arguments were given
            // and is sent with the request as it is.
            projectId = getArguments().getString("id");
        }
        mContext = getPluginContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the plugin context's inflater instead of the one passed in, so the layout
        // and its resources resolve through that context.
        LayoutInflater pluginInflater = LayoutInflater.from(getPluginContext());
        View view = pluginInflater.inflate(R.layout.fragment_image_preview, container, false);
        mStateView = (StateView) view.findViewById(R.id.state_view);
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the retry click does nothing.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                onPullRefresh();
            }
        });
        mImagePreviewRecycle = (LJPaginationWrappedRecyclerView) view.findViewById(R.id.ry_file);
        mImagePreviewRecycle.setRecyclerType(LJSimpleRecyclerView.TYPE_GRID);
        mImagePreviewRecycle.setSpanCount(SPAN_COUNT);
        mImagePreviewRecycle.setItemAnimator(new DefaultItemAnimator());

        mImagePreviewRecycle.setOnItemClickListener(this);
        mImagePreviewRecycle.setOnItemLongClickListener(this);
        mImagePreviewRecycle.setOnPullRefreshListener(this);
        mImagePreviewRecycle.setOnLoadMoreListener(this);
        mImagePreviewRecycle.setLoadMoreView(new LoadMoreView(getPluginContext()));
        initEmptyView();
        // The manager must exist before the adapter, which takes it, and before getDatas, which
        // reads its current page for the offset.
        paginationTotalStyleManager = new PaginationTotalStyleManager(PER_PAGE);
        paginationWrappedAdapter = new MyAdapter(getPluginContext(), paginationTotalStyleManager);
        mImagePreviewRecycle.setAdapter(paginationWrappedAdapter);
        getDatas();
        //通知页面（更新红点）
        listener.onPointUpdate(1, false);
        return view;
    }

    /**
     * Cancels any request in flight and asks for one page: the offset is the current page times
     * PER_PAGE and the limit is PER_PAGE. For example, page 0 asks for offset 0 and page 2 for
     * offset 12, six items each. Only historyList becomes list data; latestList goes into the
     * header.
     */
    private void getDatas() {
        if (fileCall != null) {
            fileCall.cancel();
        }
        fileCall = ServiceGenerator.createService(NetApiService.class)
                .getProjectFile(projectId, mType, paginationTotalStyleManager.getCurrentPage()
                        * PER_PAGE, PER_PAGE);
        fileCall.enqueue(new SimpleCallBackAdapter<Result<ProjectFileInfo>>() {
            @Override
            public void onResponse(Result<ProjectFileInfo> entity, Response<?> response, Throwable
                    throwable) {
                // The refresh indicator is stopped on every reply, failures included, before
                // anything else happens.
                mImagePreviewRecycle.setRefreshing(false);
                List<ProjectFileInfo.Card> data = new ArrayList<>();
                // hasData comes from SimpleCallBackAdapter. When it is false the empty state is
                // shown and an empty list is set.
                if (hasData()) {
                    if (CollectionUtil.isEmpty(entity.data.historyList) &&
                            CollectionUtil.isEmpty(entity.data.latestList)) {
                        showEmpty();
                    } else {
                        clearEmpty();
                    }
                    if (!CollectionUtil.isEmpty(entity.data.historyList)) {
                        // The total is updated only when history items came back, so a reply with
                        // no history keeps the previous total.
                        paginationTotalStyleManager.setTotal(entity.data.total);
                    }
                    // The header is rebuilt from the latest list on every reply with data. The
                    // flag passed last records whether any history items arrived.
                    paginationWrappedAdapter.setHeaderViews
                            (initHeaders(entity.data.latestTitle, entity.data.historyTitle, entity.data.latestList, !CollectionUtil.isEmpty(entity.data
                                    .historyList)));
                    data.addAll(entity.data.historyList);
                    // hasNewDocument lights dot 0. hasNewImage lights dot 1 and schedules it to be
                    // cleared again.
                    if (entity.data.hasNewDocument) {
                        listener.onPointUpdate(0, true);
                    }
                    if (entity.data.hasNewImage) {
                        listener.onPointUpdate(1, true);
                        hideDotDelay(mImagePreviewRecycle);
                    }
                } else {
                    showEmpty();
                }
                // setDatas is called on every reply, with an empty list when the reply had no
                // data.
                paginationWrappedAdapter.setDatas(data);
            }
        });
    }

    private void clearEmpty() {
        // Acts only while the state view is showing, so a list that is already visible is left
        // untouched.
        if (mStateView.isShown()) {
            mImagePreviewRecycle.setVisibility(View.VISIBLE);
            mStateView.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        // Acts only when the adapter reports a pull refresh. An empty reply to a load-more
        // therefore leaves the list already on screen in place.
        if (paginationWrappedAdapter.isPullRefresh()) {
            mImagePreviewRecycle.setVisibility(View.GONE);
            mStateView.setVisibility(View.VISIBLE);
            mStateView.setState(StateView.STATE_NO_DATA);
        }
    }

    /**
     * Posts to the given view so that dot 1 is cleared on the UI thread 2 * 1000 ms, that is two
     * seconds, later.
     */
    private void hideDotDelay(View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onPointUpdate(1, false);
            }
        }, 2 * 1000);
    }

    private void initEmptyView() { }

    /**
     * Stores the header data on the adapter, where onUpdateHeader passes it to the header view.
     * Returns a one-element list holding the same ImageHeaderView every time; it is built with the
     * activity context on first use and reused after that.
     */
    private ArrayList<View> initHeaders(String latestTitle, String historyTitle, List<ProjectFileInfo.Card> list, boolean hasData) {
        ArrayList<View> headers = new ArrayList<>();
        FilePreviewFragment.HeaderBean bean = new FilePreviewFragment.HeaderBean();
        bean.hasData = hasData;
        bean.list = list;
        bean.latestTitle = latestTitle;
        bean.historyTitle = historyTitle;
        paginationWrappedAdapter.updateHeader(bean);
        if (imageHeaderView == null) {
            imageHeaderView = new ImageHeaderView(getActivity());
        }
        headers.add(imageHeaderView);
        return headers;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore() {
        // Goes through the same loader, so the offset comes from whatever page the manager reports
        // at this point.
        getDatas();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click is logged with the item's id and name before the permission check runs.
        DigStatisticsManager.saveClickEventWithAction(
                "newh/detail/material",
                new DigActionParams.Builder()
                        .put("pic_id", paginationWrappedAdapter.getItem(position).id)
                        .put("project_name", paginationWrappedAdapter.getItem(position).name)
                        .put("linkxinfangapp_click", "10062")
                        .build());
        //点击详情联网，判断是否可查看（删除，无权限等）
        handleClickByPermission(position);
    }

    /**
     * Asks the server whether the image at position may be opened; a null entity does nothing.
     * errno 31002 shows the server's message and removes the item at position. A successful reply
     * opens ProjectFileShareActivity with the item's id, name, size and url under imageId,
     * imageName, imageSize and imageUrl. Any other reply only shows the error message.
     */
    private void handleClickByPermission(final  int position){
        call = ServiceGenerator.createService(NetApiService.class)
                .getSeeFilePermission(paginationWrappedAdapter.getItem(position).id);
        call.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable
                    throwable) {
                if (entity != null) {
                    if (entity.errno == 31002){
                        ToastUtil.toast(getActivity(),entity.error);
                        paginationWrappedAdapter.removeItem(position);
                    } else {
                        if (isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("imageId",paginationWrappedAdapter.getItem(position).id);
                            bundle.putString("imageName",paginationWrappedAdapter.getItem(position).name);
                            bundle.putString("imageSize",paginationWrappedAdapter.getItem(position).size);
                            bundle.putString("imageUrl",paginationWrappedAdapter.getItem(position).url);
                            IntentUtil.goToOthers(getActivity(), ProjectFileShareActivity.class, bundle);
                        } else {
                            ToastUtil.toast(getActivity(),entity.error);
                        }
                    }
                }
            }
        });
    }

    /**
     * 长按
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullRefresh() {
        getDatas();
    }

    /**
     * Must be called before the view is created; see the listener field.
     */
    public void setPointUpdateListener(IPointUpdate listener) {
        this.listener = listener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again clears dot 1.
        if (!hidden) {
            listener.onPointUpdate(1, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Both requests are cancelled before super.onDestroyView, while the views their callbacks
        // update still exist.
        if (fileCall != null) {
            fileCall.cancel();
        }
        if (call != null){
            call.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Adapter over the history cards. Header views are refreshed in onUpdateHeader with the bean
     * given to updateHeader, and each data item is bound into a ViewHolderImage.
     */
    public static class MyAdapter extends PaginationWrappedAdapter<ProjectFileInfo.Card> {

        private Context context;
        private FilePreviewFragment.HeaderBean header;

        public MyAdapter(Context context) {
            // Passes a null pagination manager to the superclass.
            this(context, null);
        }

        public MyAdapter(Context context, PaginationTotalStyleManager manager) {
            super(manager);
            this.context = context;
        }

        @Override
        public ViewHolderImage onLJCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates through the adapter's own context, which is the plugin context when the
            // fragment builds the adapter.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_image_preview, parent, false);
            return new ViewHolderImage(view);
        }

        @Override
        protected void onUpdateHeader(RecyclerView.ViewHolder holder, int position) {
            // Expects the header item to be an ImageHeaderView, as initHeaders supplies. It
            // receives whatever bean updateHeader last stored, or null before the first call.
            ImageHeaderView view = (ImageHeaderView) holder.itemView;
            view.update(header);
        }

        @Override
        protected void onUpdateFooter(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onLJBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ProjectFileInfo.Card card = getItem(position);
            ViewHolderImage myHolder = (ViewHolderImage) holder;
            // A like call answered with errno 31002 removes the card where it is now in the list;
            // one no longer listed (indexOf gives -1) is left alone.
            myHolder.initItemView(context, card, new OnDeleteByLikeListener() {
                @Override
                public void onDeleteByLike() {
                    removeItem(getDatas().indexOf(card));
                }
            });
            View view = myHolder.itemView;
            // Even positions get a wide left gap (dimen_20) and a narrow right one (dimen_10); odd
            // positions get the reverse. All get a dimen_20 bottom gap and no top gap. For
            // example, position 3 gives 3 % 2 = 1, so left dimen_10 and right dimen_20; placed
            // beside an even item, the two leave dimen_10 plus dimen_10 between them.
            if (position % 2 == 0) {
                view.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen_20), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_10),
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_20));
            } else if(position % 2 == 1) {
                view.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen_10), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_20),
                        context.getResources().getDimensionPixelOffset(R.dimen.dimen_20));
            }
        }

        /**
         * Only stores the bean; the header view picks it up at its next bind in onUpdateHeader.
         */
        public void updateHeader(FilePreviewFragment.HeaderBean header) {
            this.header = header;
        }
    }

    /**
     * Holder for one image card. Its annotated fields are filled by
     * ImagePreviewFragment$ViewHolderImage_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolderImage extends RecyclerView.ViewHolder {

        @BindView(com.torneza.plugin.newlink.R.id.iv_preview)
        ImageView mIvPreview;
        @BindView(com.torneza.plugin.newlink.R.id.tv_image_title)
        CommonTextView mTvImageTitle;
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


        ViewHolderImage(View view) {
            super(view);
            // ButterKnife.bind locates the generated binding for this class and assigns all eight
            // fields from view.
            ButterKnife.bind(this, view);
        }

        /**
         * Writes the card's text, image and like state into the views and installs two like-toggle
         * click handlers. Both handlers change the card object itself, which the adapter holds, so
         * a later rebind shows the changed count and flag.
         */
        private void initItemView(final Context context, final ProjectFileInfo.Card card, final OnDeleteByLikeListener listener) {
            // Every card, even one with an empty name, rebinds the holder's text, image and click
            // listeners.
                if (!StringUtil.isEmpty(card.name)) {
                    mTvImageTitle.setText(card.name);
                } else {
                    mTvImageTitle.setText("");
                }
                // An empty size leaves the view's current text in place, unlike an empty title,
                // which is cleared.
                if (!StringUtil.isEmpty(card.size)) {
                    mTvSize.setText(card.size);
                }
                // Concatenating with "" gives a non-empty string for any value, so this text is
                // set for each card, using the count as the argument of the project_file_see
                // format. The share and like counts below follow the same pattern.
                if (!StringUtil.isEmpty("" + card.viewCount)) {
                    mTvSeeNum.setText(context.getResources().getString(R.string.project_file_see, "" + card.viewCount));
                }
                if (!StringUtil.isEmpty("" + card.forwardCount)) {
                    mTvShareNum.setText(context.getResources().getString(R.string.project_file_share, "" + card.forwardCount));
                }
                if (!StringUtil.isEmpty(card.time)) {
                    mTvDate.setText(card.time);
                }
                if (!StringUtil.isEmpty("" + card.likeCount)) {
                    mTvZanNum.setText("" + card.likeCount);
                }
                // An empty url leaves the image view as it was, without loading anything.
                if (!StringUtil.isEmpty(card.url)) {
                    CydetecImageLoader.loadCenterCrop(context, card.url, mIvPreview);
                }
                // The liked flag picks both the icon and the count colour: the theme's base colour
                // when liked, agent_file_preview otherwise. A successful toggle below switches the
                // same pair.
                if (card.isSelfLiked) {
                    mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                    mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                } else {
                    mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                    mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
                }
                // The count text and the icon below each get a handler with identical logic, so
                // tapping either one toggles the like.
                mTvZanNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the analytics bridge returns 1 the tap is ignored and no request is
                        // sent.
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        DigStatisticsManager.saveClickEventWithAction(
                                "newh/detail/material",
                                new DigActionParams.Builder()
                                        .put("pic_id", card.id)
                                        .put("project_name", card.name)
                                        .put("linkxinfangapp_click", "10063")
                                        .build());
                        // The request follows the card's current flag: a liked card sends
                        // getProjectNoZan, an unliked one sends getProjectZan. For example, an
                        // unliked card with likeCount 5 that gets a successful reply becomes liked
                        // with 6 shown.
                        if (card.isSelfLiked) {
                            HttpCall<Result> noZanCall = ServiceGenerator.createService(NetApiService.class)
                                    .getProjectNoZan(card.id);
                            noZanCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable
                                        throwable) {
                                    if (entity != null) {
                                        // errno 31002 is checked before isSuccess. It shows the
                                        // server's message and, through the listener, removes the
                                        // card from the adapter without changing its count.
                                        if (entity.errno == 31002){
                                            ToastUtil.toast(context,entity.error);
                                            if (listener != null){
                                                listener.onDeleteByLike();
                                            }
                                        } else {
                                            if (isSuccess()){
                                                // Unlike succeeded: the count drops by one (6
                                                // becomes 5) and the flag flips to unliked.
                                                card.likeCount = card.likeCount - 1;
                                                mTvZanNum.setText("" + card.likeCount);
                                                card.isSelfLiked = !card.isSelfLiked;
                                                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                                                mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
                                            } else {
                                                // A failed reply other than 31002 only shows the
                                                // message; the card and the views stay unchanged.
                                                ToastUtil.toast(context,entity.error);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            HttpCall<Result> zanCall = ServiceGenerator.createService(NetApiService.class)
                                    .getProjectZan(card.id);
                            zanCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable
                                        throwable) {
                                    if (entity != null) {
                                        if (entity.errno == 31002){
                                            ToastUtil.toast(context,entity.error);
                                            if (listener != null){
                                                listener.onDeleteByLike();
                                            }
                                        } else {
                                            if (isSuccess()){
                                                // Like succeeded: the count rises by one and the
                                                // flag flips to liked, with the liked icon and the
                                                // theme colour.
                                                card.likeCount = card.likeCount + 1;
                                                mTvZanNum.setText("" + card.likeCount);
                                                card.isSelfLiked = !card.isSelfLiked;
                                                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                                                mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                                            } else {
                                                ToastUtil.toast(context,entity.error);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                // Same behaviour as the count text's handler, so the icon and the number toggle
                // the same card.
                mIvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        DigStatisticsManager.saveClickEventWithAction(
                                "newh/detail/material",
                                new DigActionParams.Builder()
                                        .put("pic_id", card.id)
                                        .put("project_name", card.name)
                                        .put("linkxinfangapp_click", "10063")
                                        .build());
                        // Chooses between unlike and like from the card's current flag, exactly as
                        // in the handler above.
                        if (card.isSelfLiked) {
                            HttpCall<Result> noZanCall = ServiceGenerator.createService(NetApiService.class)
                                    .getProjectNoZan(card.id);
                            noZanCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable
                                        throwable) {
                                    if (entity != null) {
                                        // errno 31002 removes the card through the listener, as
                                        // above.
                                        if (entity.errno == 31002){
                                            ToastUtil.toast(context,entity.error);
                                            if (listener != null){
                                                listener.onDeleteByLike();
                                            }
                                        } else {
                                            if (isSuccess()){
                                                card.likeCount = card.likeCount - 1;
                                                mTvZanNum.setText("" + card.likeCount);
                                                card.isSelfLiked = !card.isSelfLiked;
                                                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_zan));
                                                mTvZanNum.setTextColor(context.getResources().getColor(R.color.agent_file_preview));
                                            } else {
                                                ToastUtil.toast(context,entity.error);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            HttpCall<Result> zanCall = ServiceGenerator.createService(NetApiService.class)
                                    .getProjectZan(card.id);
                            zanCall.enqueue(new SimpleCallBackAdapter<Result>() {
                                @Override
                                public void onResponse(Result entity, Response<?> response, Throwable
                                        throwable) {
                                    if (entity != null) {
                                        if (entity.errno == 31002){
                                            ToastUtil.toast(context,entity.error);
                                            if (listener != null){
                                                listener.onDeleteByLike();
                                            }
                                        } else {
                                            if (isSuccess()){
                                                // Like succeeded here too: the count rises by one
                                                // and the flag flips.
                                                card.likeCount = card.likeCount + 1;
                                                mTvZanNum.setText("" + card.likeCount);
                                                card.isSelfLiked = !card.isSelfLiked;
                                                mIvZan.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_zan));
                                                mTvZanNum.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                                            } else {
                                                ToastUtil.toast(context,entity.error);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
        }
    }
}
