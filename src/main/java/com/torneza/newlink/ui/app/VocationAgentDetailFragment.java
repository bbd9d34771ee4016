/*
 * Shows one item, named by the "id" argument. A header gives the user's own mark, a phone line and
 * vote counts, and below it sits a paged list of positive or negative votes chosen by two header
 * tabs, with bottom buttons to vote, add a note or withdraw the mark. onCreateView binds the
 * views, works out the sticky threshold, enables paging, builds the header and requests the
 * detail, while onDataLoading runs for each page and is where mId and service get set. Votes go
 * either straight from a dialog through loadVocationVote or through VocationAddMarkActivity
 * started for a result, and both success paths call refreshView. Scroll events move the tab strip
 * between the header and a fixed container at the top.
 */
package com.torneza.newlink.ui.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.model.bean.CommonRetVo;
import com.torneza.newlink.model.bean.VocationDetailVo;
import com.torneza.newlink.model.bean.VocationQueryForm;
import com.torneza.newlink.model.bean.VocationVoteForm;
import com.torneza.newlink.model.bean.VocationVoteVo;
import com.torneza.newlink.model.event.VocationNotifyEvent;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.adapter.BaseDataAdapter;
import com.torneza.newlink.ui.adapter.VocationListAdapter;
import com.torneza.newlink.ui.base.BaseLinkListViewFragment;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.MyButton;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

public class VocationAgentDetailFragment extends BaseLinkListViewFragment<VocationVoteVo> {
    private Unbinder mUnbinder;
    @Nullable
    @BindView(R.id.list)
    ListView listView;
    private LinearLayout headView;
    @BindView(R.id.btn_positive)
    MyButton btn_positive;
    @BindView(R.id.btn_negative)
    MyButton btn_negative;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;
    @BindView(R.id.ll_tab_container_copy)
    LinearLayout ll_tab_container_copy;
    private RelativeLayout header_tab_container;
    private LinearLayout ll_tab_container;
    private TextView tv_mark_content;
    private TextView tv_phone;
    private TextView btn_positive_list;
    private TextView btn_negative_list;
    private TextView tv_mark_detail;
    private TextView tv_no_data;
    private LinearLayout ll_no_data;

    private UserApi service;
    private String mId;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the header tab's y position in the
     * window.
     */
    private int[] size = new int[2];
    /**
     * Pixels from the window top to the bottom of the title bar, found as title height plus status
     * bar height, for example 144 + 72 = 216.
     */
    private int LIMIT_OFFSET;
    /**
     * True while ll_tab_container sits in the fixed copy container rather than in the header.
     */
    private boolean isStick = false;
    /**
     * The selected tab, sent as the list query's actionType: 0 for positive votes, 1 for negative.
     */
    private int mActionType = 0;
    /**
     * Null until a detail answer arrives; the button handlers and updateView all read it.
     */
    private VocationDetailVo mVocationDetailVo;
    /**
     * One form is reused for every page, and each load overwrites all four of its fields.
     */
    private VocationQueryForm mVocationQueryForm = new VocationQueryForm();
    /**
     * Matched in onActivityResult so the screen reloads after the note screen reports success.
     */
    private static final int REQUEST_VOCATION_MARK = 1;
    private static final int MARK_TYPE_POSITIVE = 0;
    private static final int MARK_TYPE_NEGATINE = 1;
    private static final int CONFIRM_VOTE = 1;
    private static final int CANCEL_VOTE = 2;

    @OnClick(R.id.btn_back)
    void onBackClick(LinearLayout view) {
        getActivity().finish();
    }
    @OnClick(R.id.btn_positive)
    void onPositiveClick(){
        // Once the user has marked, this button adds another note on the same side, so the stored
        // actionType is passed rather than positive.
        if(mVocationDetailVo.hasMark){
            Bundle bundle = new Bundle();
            bundle.putString("id",mId);
            bundle.putInt("type",mVocationDetailVo.actionType);
            goToOthersForResult(VocationAddMarkActivity.class, bundle, REQUEST_VOCATION_MARK);
        }else {
            showMarkDialog(true);
        }
    }

    @OnClick(R.id.btn_negative)
    void onNegativeClick(){
        // Once the user has marked, this button withdraws the mark instead of voting negative.
        if(mVocationDetailVo.hasMark){
            showCancelDialog();
        }else{
            showMarkDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this,view);
        LIMIT_OFFSET = getResources().getDimensionPixelSize(R.dimen.title_height) + getBaseActivity().mTintManager.getConfig().getStatusBarHeight();
        setPagedLoadData(true);
        initView(view);
        // getVocationDetail needs mId and service, which only onDataLoading assigns, so it depends
        // on a page load having started before this line.
        getVocationDetail(mId);
        return view;
    }

    @Override
    protected int getContentView() {
        return  R.layout.activity_vocation_agent_detail;
    }

    private void initView(View view){
        // The header is inflated without a parent and is attached to the list at the end of
        // initView.
        headView = (LinearLayout)getLayoutInflater(null).inflate(R.layout.view_header_vocation_detail,null);
        header_tab_container = (RelativeLayout)headView.findViewById(R.id.header_tab_container);
        ll_tab_container = (LinearLayout)header_tab_container.findViewById(R.id.ll_tab_container);
        tv_mark_content = (TextView)headView.findViewById(R.id.tv_mark_content);
        tv_phone = (TextView)headView.findViewById(R.id.tv_phone);
        tv_mark_detail = (TextView)headView.findViewById(R.id.tv_mark_detail);

        btn_positive_list = (TextView)headView.findViewById(R.id.btn_positive_list);
        btn_negative_list = (TextView)headView.findViewById(R.id.btn_negative_list);

        // On a tab switch, mActionType is set before onRefresh so the reload queries the chosen
        // side. The no-data panel is hidden until that answer decides it again.
        btn_positive_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_positive_list.setTextColor(UIUtils.getColor(R.color.new_light_green));
                btn_negative_list.setTextColor(UIUtils.getColor(R.color.new_deep_black));
                ll_no_data.setVisibility(View.GONE);
                mActionType = MARK_TYPE_POSITIVE;
                onRefresh();
            }
        });
        btn_negative_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_positive_list.setTextColor(UIUtils.getColor(R.color.new_deep_black));
                btn_negative_list.setTextColor(UIUtils.getColor(R.color.new_light_green));
                ll_no_data.setVisibility(View.GONE);
                mActionType = MARK_TYPE_NEGATINE;
                onRefresh();
            }
        });

        ll_no_data = (LinearLayout) headView.findViewById(R.id.ll_no_data);
        tv_no_data = (TextView) headView.findViewById(R.id.tv_no_data);

        listView.addHeaderView(headView);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
        // The base handling runs first, then the tab strip is checked against the title bar on
        // every scroll step.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        handleTabView();
    }

    private void showMarkDialog(final boolean isPositive){
        // The first button opens the note screen, while the second votes at once with no note;
        // both map isPositive to 0 or 1.
        new MyAlertDialog(getActivity()).setIcon(R.drawable.icon_alert_prompt)
                .setMessage(R.string.vocation_mark_tips)
                .setPositiveButton(R.string.vocation_mark_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",mId);
                        int markType = isPositive ? MARK_TYPE_POSITIVE : MARK_TYPE_NEGATINE;
                        bundle.putInt("type",markType);
                        goToOthersForResult(VocationAddMarkActivity.class, bundle, REQUEST_VOCATION_MARK);
                    }
                })
                .setNegativeButton(R.string.vocation_just_mark, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int markType = isPositive ? MARK_TYPE_POSITIVE : MARK_TYPE_NEGATINE;
                        loadVocationVote(CONFIRM_VOTE,markType);
                    }
                }).show();
    }

    private void showCancelDialog(){
        // Confirming sends CANCEL_VOTE with the side of the existing mark as its actionType.
        new MyAlertDialog(getActivity()).setIcon(R.drawable.icon_alert_prompt)
                .setMessage(R.string.vocation_cancel_mark_tips)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadVocationVote(CANCEL_VOTE,mVocationDetailVo.actionType);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Uses the service created in onDataLoading. voteType sets both the form's type and the
     * success toast, so a value of 2 gives the cancel text.
     */
    private void loadVocationVote(final int voteType, int actionType){
        VocationVoteForm vocationVoteForm = new VocationVoteForm();
        vocationVoteForm.ucId = mId;
        vocationVoteForm.actionType = actionType;
        vocationVoteForm.type = voteType;
        mProgressBar.show();
        service.loadVocationVote(JSONObject.toJSONString(vocationVoteForm)).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonRetVo>>(){
            @Override
            public void onResponse(BaseResultDataInfo<CommonRetVo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                if (entity != null && entity.errno == 0) {
                    if (entity.data.success) {
                        EventBus.getDefault().post(new VocationNotifyEvent());
                        ToastUtil.toast(voteType == CONFIRM_VOTE ? R.string.vocation_save_success : R.string.vocation_cancel_success);
                        // A screen already left is not reloaded: that would show its progress
                        // dialog on a finished activity.
                        if (!isDestroyed())
                            refreshView();
                    } else {
                        ToastUtil.toast(entity.data.message);
                    }
                }
            }
        });
    }

    // Moves the tab bar into the fixed copy container once the header scrolls under the title bar, and back again
    private void handleTabView(){
        if(header_tab_container != null) {
            header_tab_container.getLocationInWindow(size);
            if (!isStick) {
                // Take a threshold of 216. The tab strip at y 300 stays in the header; scrolled to
                // y 200 it moves to the copy, since 200 <= 216; back at y 250 it returns. A y of 0
                // never triggers the move.
                if (size[1] <= LIMIT_OFFSET && size[1] != 0) {
                    // The strip is removed from one parent before being added to the other,
                    // because a view may have only one parent.
                    header_tab_container.removeView(ll_tab_container);
                    ll_tab_container_copy.addView(ll_tab_container);
                    isStick = true;
                }
            } else {
                if (size[1] > LIMIT_OFFSET) {
                    ll_tab_container_copy.removeView(ll_tab_container);
                    header_tab_container.addView(ll_tab_container);
                    isStick = false;
                }
            }
        }
    }

    private void refreshView(){
        // Reloads both the vote list and the header detail.
        onRefresh();
        getVocationDetail(mId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    private void getVocationDetail(String id){
        // The progress bar is closed first in the callback, so it closes on any result; a failed
        // or empty answer leaves the previous detail on screen.
        mProgressBar.show();
        service.getVocationDetail(id).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<VocationDetailVo>>(){
            @Override
            public void onResponse(BaseResultDataInfo<VocationDetailVo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                // A screen already left drops the answer: its views are unbound and it has no
                // context.
                if (!isDestroyed() && entity != null && entity.errno == 0 && entity.data != null) {
                  mVocationDetailVo = entity.data;
                  updateView();
                }
            }
        });
    }

    private void updateView(){
        // The mark line appears only once the user has marked, and reads positive or negative
        // according to actionType.
        if(mVocationDetailVo.hasMark){
            tv_mark_content.setVisibility(View.VISIBLE);
            tv_mark_content.setText(mVocationDetailVo.actionType == MARK_TYPE_POSITIVE ? getString(R.string.mark_positive) : getString(R.string.mark_negative));
        }else {
            tv_mark_content.setVisibility(View.GONE);
        }
        tv_phone.setText(getString(R.string.mark_phone, Tools.trim(mVocationDetailVo.phone)));
        // With no opposing votes, only the agree sentence is shown. Otherwise both count sentences
        // are joined by a comma and end with a full stop.
        if(mVocationDetailVo.opposeNums != 0){
            tv_mark_detail.setText(getString(R.string.marked_positive,mVocationDetailVo.agreeNums) + "，" + getString(R.string.marked_negative,mVocationDetailVo.opposeNums) + "。");
        }else {
            tv_mark_detail.setText(getString(R.string.marked_positive,mVocationDetailVo.agreeNums) + "。");
        }
        updateBottomBtn();
    }

    private void updateBottomBtn(){
        // The labels follow hasMark, matching the branches in the two click handlers.
        ll_bottom_btn.setVisibility(View.VISIBLE);
        if(!mVocationDetailVo.hasMark){
            btn_positive.setText(getString(R.string.vocation_position));
            btn_negative.setText(getString(R.string.vocation_negative));
        }else{
            btn_positive.setText(getString(R.string.add_more_remark));
            btn_negative.setText(getString(R.string.cancel_remark));
        }
    }
    /**
     * A null list shows the no-data panel with the text for the given side; any non-null list,
     * even an empty one, hides it.
     */
    private void setListData(List<VocationVoteVo> list,int markType){
        setDataLoadFinish(list);
        if(list != null) {
            ll_no_data.setVisibility(View.GONE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(markType == MARK_TYPE_NEGATINE ? R.string.vocation_unmark_no_data : R.string.vocation_mark_no_data);
        }
    }

    /**
     * List items do nothing when tapped.
     */
    @Override
    protected void onItemClick(View view, int position, VocationVoteVo data) {

    }

    @Override
    protected BaseDataAdapter<VocationVoteVo> createAdapter() {
        return new VocationListAdapter(getActivity());
    }

    @Override
    protected void onDataLoading(final boolean append, int offset, int pageSize) {
        // mId is read from the arguments on each page load, and service is recreated here as well;
        // later detail and vote requests rely on both.
        mId = getArguments().getString("id");
        mVocationQueryForm.ucId = mId;
        mVocationQueryForm.actionType = mActionType;
        mVocationQueryForm.limit = pageSize;
        mVocationQueryForm.offset = offset;
        mProgressBar.show();
        service  = ServiceGenerator.createService(UserApi.class);
        service.getVocationList(JSONObject.toJSONString(mVocationQueryForm)).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<BaseListResponse<VocationVoteVo>>>(){
            @Override
            public void onResponse(BaseResultDataInfo<BaseListResponse<VocationVoteVo>> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                super.onResponse(entity, response, throwable);
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    // A page with rows is passed on along with the server's total. A null or empty
                    // page passes null with a total of 0 and shows the current tab's empty text,
                    // for example the negative text when mActionType is 1.
                    if(entity.data.voList != null && entity.data.voList.size() > 0){
                        ll_no_data.setVisibility(View.GONE);
                        setDataLoadFinish(entity.data.voList,append,entity.data.total);
                    }else {
                        setDataLoadFinish(null,append,0);
                        ll_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setText(mActionType == MARK_TYPE_NEGATINE ? R.string.vocation_unmark_no_data : R.string.vocation_mark_no_data);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only a RESULT_OK from the note screen triggers a reload; leaving that screen through
        // cancel finishes it without setting a result, so nothing reloads.
        if(requestCode == REQUEST_VOCATION_MARK && resultCode == Activity.RESULT_OK) {
            refreshView();
        }
    }
}
