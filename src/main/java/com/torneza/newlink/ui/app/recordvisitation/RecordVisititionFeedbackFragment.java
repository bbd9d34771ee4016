/*
 * Final step of recording visits: it lists the projects chosen earlier so the user can tick the
 * frames each one satisfied, then saves them all in one request. The host supplies the projects
 * through setDatas and a listener through setViewListener, and the previous-step button hands the
 * same list back to that listener for the second page. On submit, getUpload rebuilds each
 * project's satisfiedFrame list from the ticked frames and checkValues requires at least one per
 * project. A successful save returns RESULT_OK to the activity and finishes it.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.model.bean.FrameBean;
import com.torneza.newlink.model.bean.RecordDetailUploadInfo;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class RecordVisititionFeedbackFragment extends BaseFragment {
    private View mPreviousSetp;
    private View mBtnSubmit;
    private ListView list_frame_fragment;
    private RecordFrameAdapter adapter;
    private IViewListener mViewListener;
    /**
     * Starts empty so the adapter has a list even when setDatas has not been called before
     * onCreateView.
     */
    private List<RecordVisitationProjectBean> selectedProjects = new ArrayList<>();
    private List<RecordDetailUploadInfo> list = new ArrayList<>();
    private HttpCall<Result> mCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_list, container, false);
        mPreviousSetp = view.findViewById(R.id.previous_step);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
        mPreviousSetp.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        list_frame_fragment = (ListView)view.findViewById(R.id.list_frame_fragment);
        adapter = new RecordFrameAdapter(getActivity());
        // Binds whatever list setDatas stored before the view existed.
        adapter.setDatas(selectedProjects);
        // The header is added before setAdapter, which ListView required on older platform
        // versions.
        addheaderView(list_frame_fragment);
        list_frame_fragment.setAdapter(adapter);

        return view;
    }

    public void setViewListener(IViewListener viewListener) {
        this.mViewListener = viewListener;
    }


    public void setDatas(List<RecordVisitationProjectBean> selectedProjects) {
        this.selectedProjects = selectedProjects;
        // Before onCreateView the adapter is null, so the list is only stored here and bound
        // later.
        if (adapter != null) {
            adapter.setDatas(selectedProjects);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        switch (v.getId()) {
            case R.id.previous_step:
                if (mViewListener != null) {
                    // Passes the current selections back so the previous page keeps them.
                    mViewListener.onPreviousStep(selectedProjects, RecordVisitationActivity.SECOND_PAGE);
                }
                break;

            case R.id.btn_submit:
                submit();
                break;
        }
    }


    /**
     * Works on the adapter's beans in place, clearing and refilling each uploadInfo.satisfiedFrame
     * so repeated submits never duplicate ids; ticked frames with ids "a" and "" plus an unticked
     * "b" give ["a"].
     */
    private  List<RecordDetailUploadInfo>  getUpload( List<RecordVisitationProjectBean> list) {
       List<RecordDetailUploadInfo> infolist = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)) {
            for (RecordVisitationProjectBean bean :list) {
                // Added even when null, keeping one entry per project.
                infolist.add(bean.uploadInfo);
                if (bean.uploadInfo != null && bean.uploadInfo.satisfiedFrame != null) {
                    bean.uploadInfo.satisfiedFrame.clear();
                }
                if(CollectionUtil.isNotEmpty(bean.frameList)){
                    Iterator<FrameBean> ite = bean.frameList.iterator();
                    while(ite.hasNext()){
                        FrameBean frameBean = ite.next();
                        if (frameBean.isChecked&&StringUtil.isNotEmpty(frameBean.frameId)) {
                            bean.uploadInfo.satisfiedFrame.add(frameBean.frameId);
                        }
                    }
                }
            }
        }
        return infolist;
    }

    /**
     * Stops at the first entry with no satisfied frame and shows a toast; an empty list passes.
     */
    private boolean checkValues(List<RecordDetailUploadInfo> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            for (RecordDetailUploadInfo info :list) {
                if (CollectionUtil.isEmpty(info.satisfiedFrame)) {
                    ToastUtil.toast(getContext(), R.string.record_frame_toast);
                    return false;
                }

            }
        }
        return true;
    }


    private void submit() {
        // Reads the adapter's data, the same list as selectedProjects once setDatas or
        // onCreateView has bound it.
        list =getUpload(adapter.getDatas());
        if (!checkValues(list)) {
            return;
        }
        String json = DataUtil.toJson(list);

        // An earlier save still in flight is cancelled before a new one starts.
        if (mCall != null) {
            mCall.cancel();
        }

        mProgressBar.show();
        mCall = ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).visitSave(json);
        mCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {

                // Null checks cover a response that arrives after the view or activity is gone.
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }
                if (entity != null) {
                    if (entity.errno == 0) {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.str_record_succeed);
                        if (getActivity() != null) {
                            // RESULT_OK tells the calling screen that the records were saved.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), entity.error);
                    }
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                }
            }
        });
    }


    private void addheaderView(ListView listView) {
        final View view = getPluginLayoutInflater().inflate(R.layout.fragment_header_feedback_title, listView, false);
        // Passing false makes the header row unselectable.
        listView.addHeaderView(view, null, false);
    }


    @Override
    public void onDestroyView() {
        // A pending save is cancelled when the view is torn down.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroyView();
    }
}
