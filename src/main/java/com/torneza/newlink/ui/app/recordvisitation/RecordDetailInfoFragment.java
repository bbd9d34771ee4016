/*
 * Shows one editable item view per selected project in a vertical container and reports navigation
 * to the hosting listener. setData supplies the project list and date stamp, prunes the view cache
 * and rebuilds the container, and the views are keyed by registerId so a rebuild reuses them with
 * their entered values. Submit validates the child views in order and moves to the third page only
 * if all pass. Going back, or deleting the last project, sends the listener to the first page.
 * Results from pickers and the photo dialog are routed to the child view at the returned index.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.util.PathUtils;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.RecordDetailUploadInfo;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 录带看详情
 * 校验值，并提交
 */
public class RecordDetailInfoFragment extends BaseFragment {

    /**
     * Request code whose result is passed to the child view's updateByAgent, at the position read
     * from the "index" extra.
     */
    public static final int REQUEST_ADD_BY_AGENT = 300;
    /**
     * Request code whose result is passed to the child view's updateCooperationByAgent, at the
     * position read from the "index" extra.
     */
    public static final int REQUEST_ADD_COOPEARATION = 301;
    /**
     * Size threshold in bytes (1024 * 1024 = 1,048,576). Picked photos of this size or larger are
     * compressed before use, and the value is also passed to compressImage.
     */
    public  static final int MAX_SIZE = 1024 * 1024;

    private View mPreviousSetp;
    private View mBtnSubmit;

    private LinearLayout mRecordDetailViewContainer;

    /**
     * Item views keyed by registerId, reused by updateLinearLayout. Entries are removed when their
     * project is deleted, or when setData's list no longer contains them.
     */
    private Map<String, RecordVisationItemView> mViewCache;

    private IViewListener mViewListener;

    /**
     * Projects shown, in display order. Child i of the container always corresponds to index i
     * here, which checkValues relies on when reading uploadInfo.
     */
    private List<RecordVisitationProjectBean> selectedProjects = new ArrayList<>();

    /**
     * Date stamp handed to every item view on each rebuild.
     */
    private long mDateStamp;
    /**
     * One instance, created with the progress bar and shared by all item views; it is cancelled in
     * onDestroyView.
     */
    private ChannelPresent mChannelPresent;

    public void setViewListener(IViewListener viewListener) {
        mViewListener = viewListener;
    }

    /**
     * Reference time in milliseconds; dig measures elapsed seconds from it.
     */
    private long startTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public RecordDetailInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache exists only from here on. A setData call made earlier just stores the list,
        // and onCreateView lays it out later.
        mViewCache = new HashMap<>();
        mChannelPresent = new ChannelPresent(mProgressBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_detailinfo, container, false);

        mPreviousSetp = view.findViewById(R.id.previous_step);
        mBtnSubmit = view.findViewById(R.id.btn_submit);
        mPreviousSetp.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        mRecordDetailViewContainer = (LinearLayout) view.findViewById(R.id.record_detail_listview);
        mRecordDetailViewContainer.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.divide_drawable));
        mRecordDetailViewContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Builds children from whatever list setData has already stored; an empty list leaves the
        // container empty.
        updateLinearLayout();

        return view;
    }

    /**
     * Clears the container and re-adds one view per project in list order. A cached view only has
     * its position reset. A new view is bound to its bean, given a delete handler and cached.
     * Every view then receives the current date stamp and channel presenter.
     */
    private void updateLinearLayout() {
        mRecordDetailViewContainer.removeAllViews();
        for (int i = 0; i < selectedProjects.size(); i++) {
            RecordVisitationProjectBean bean = selectedProjects.get(i);

            RecordVisationItemView view = null;
            if (mViewCache.containsKey(bean.registerId)) {
                view = mViewCache.get(bean.registerId);
                // After a deletion the remaining views shift down, e.g. the view formerly at index
                // 3 is reset to index 2.
                view.resetPosition(i);
            } else {
                view = new RecordVisationItemView(getActivity());
                view.setPosition(i);
                view.bindData(bean);
                view.setOnDeleteListener(new RecordVisationItemView.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        // The listener captures this bean, so the dialog always deletes the
                        // project this view was built for.
                        handleDelete(bean);
                    }
                });
                mViewCache.put(bean.registerId, view);
            }
            view.setDateStamp(mDateStamp);
            view.setChannelPresent(mChannelPresent);
            // A ViewGroup refuses to add a child that still has a parent, so a cached view is
            // detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mRecordDetailViewContainer.addView(view);
        }
    }

    /**
     * Asks for confirmation, using a different message when only one project remains. On confirm,
     * the bean is marked unselected, removed from the list, evicted from the cache, and the
     * container is rebuilt. If the list becomes empty, the listener is sent to the first page with
     * the empty list before the rebuild.
     */
    private void handleDelete(final RecordVisitationProjectBean bean) {
        new MyAlertDialog(getActivity())
                .setIcon(R.drawable.icon_alert_prompt)
                .setMessage(getString(selectedProjects.size() > 1 ? R.string.record_when_delete : R.string.record_when_delete_last, bean.resblockName))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the analytics bridge returns 1 the click is consumed and ignored;
                        // each click handler in this code uses the same check.
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        bean.selected = 0;
                        selectedProjects.remove(bean);
                        if (selectedProjects.size() == 0) {
                            if (mViewListener != null) {
                                mViewListener.onPreviousStep(selectedProjects, RecordVisitationActivity.FIRST_PAGE);
                            }

                        }

                        updateViewCache(bean.registerId);
                        updateLinearLayout();
                    }
                })
                .show();
    }

    /**
     * Appends photo paths to the upload grid adapter of the child at position; position must be
     * the index of an existing child.
     */
    public void update(List<String> paths, int position) {
        if (mRecordDetailViewContainer != null) {
            RecordVisationItemView view = (RecordVisationItemView) mRecordDetailViewContainer.getChildAt(position);
            UploadImgAdapter adapter = (UploadImgAdapter) view.mGvUploadImg.getAdapter();
            adapter.onAddPhoto(paths);
        }
    }

    /**
     * Forwards resetTime to every child view.
     */
    public void resetTime() {
        if (mRecordDetailViewContainer != null) {
            for (int i = 0; i < mRecordDetailViewContainer.getChildCount(); i++) {
                RecordVisationItemView view = (RecordVisationItemView) mRecordDetailViewContainer.getChildAt(i);
                view.resetTime();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Previous step hands the current list back with FIRST_PAGE; submit runs validation.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.previous_step) {
            if (mViewListener != null) {
                mViewListener.onPreviousStep(selectedProjects, RecordVisitationActivity.FIRST_PAGE);
            }
        } else if (viewId == R.id.btn_submit) {
            checkValues();
        }
    }

    /**
     * 校验值是否合法
     */
    private void checkValues() {
        // Collects the upload info of each valid view; here it only decides whether anything was
        // shown.
        List<RecordDetailUploadInfo> list = new ArrayList<>();
        for (int i = 0; i < mRecordDetailViewContainer.getChildCount(); i++) {
            RecordVisationItemView view = (RecordVisationItemView) mRecordDetailViewContainer.getChildAt(i);
            // Stops at the first view that fails checkValid, so the listener is not called.
            if (view.checkValid()) {
                list.add(selectedProjects.get(i).uploadInfo);
                continue;
            } else {
                return;
            }
        }

        // With no children, for example an empty selection, submitting does nothing.
        if (list.size() == 0) {
            return;
        }

        if (mViewListener != null) {
            mViewListener.onNextStep(selectedProjects, RecordVisitationActivity.THIRD_PAGE);
        }
    }


    private void dig() {
        // Whole seconds since startTime, e.g. 12,500 ms elapsed gives 12, posted as "deal_time".
        long deal_time = (System.currentTimeMillis() - startTime) / 1000;
        DigStatisticsManager.post("10345", "10345",
                "RecordVisitationActivity", new DigActionParams.Builder()
                .put("deal_time", deal_time).build());
    }

    @Override
    public void onDestroyView() {
        // Dismisses the progress bar and cancels the presenter's work before the view hierarchy is
        // torn down.
        if (mProgressBar != null) {
            mProgressBar.dismiss();
        }
        if (mChannelPresent != null) {
            mChannelPresent.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Replaces the list reference rather than copying it, so later changes by the caller are seen
     * here. The rebuild only happens once onCreate has created the cache.
     */
    public void setData(List<RecordVisitationProjectBean> selectedProjects, long dateStamp) {
        this.selectedProjects = selectedProjects;
        this.mDateStamp = dateStamp;

        if (mViewCache != null) {
            checkViewCache();
            updateLinearLayout();
        }
    }

    /**
     * Drops cache entries whose key matches no registerId in the current list; an empty list
     * clears the cache at once.
     */
    private void checkViewCache() {
        Iterator<String> iterator = mViewCache.keySet().iterator();
        int count = selectedProjects.size();

        if (count < 1) {
            mViewCache.clear();
            return;
        }
        while (iterator.hasNext()) {
            String key = iterator.next();
            boolean remainKey = false;
            for (int i = 0; i < count; i++) {
                if (key.equals(selectedProjects.get(i).registerId)) {
                    remainKey = true;
                }
            }
            if (!remainKey) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set.
                iterator.remove();
            }
        }

    }

    private void updateViewCache(String registerId) {
        if (mViewCache.containsKey(registerId)) {
            mViewCache.remove(registerId);
        }
    }

    /**
     * Both picker request codes read the child position from "index" and a list from
     * "flowLytTags". Any other code is treated as a photo result, whose target position comes from
     * TakePhotoDialog's tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == REQUEST_ADD_BY_AGENT) {
            if (resultCode == Activity.RESULT_OK) {
                int position = data.getInt("index");
                RecordVisationItemView childAt = (RecordVisationItemView) mRecordDetailViewContainer.getChildAt(position);
                ArrayList beanList = (ArrayList) data.getSerializable("flowLytTags");
                childAt.updateByAgent(beanList, RecordVisititionEditActivity.TYPE_RECORD);
            }
        } else if (requestCode == REQUEST_ADD_COOPEARATION) {
            if (resultCode == Activity.RESULT_OK) {
                int position = data.getInt("index");
                RecordVisationItemView childAt = (RecordVisationItemView) mRecordDetailViewContainer.getChildAt(position);
                ArrayList beanList = (ArrayList) data.getSerializable("flowLytTags");
                childAt.updateCooperationByAgent(beanList, RecordVisititionEditActivity.TYPE_RECORD);
            }
        } else {
            // The tag is the item position as text; SafeParseUtil turns it into the index passed
            // to update.
            String index = TakePhotoDialog.getTag();
            List<ImageItem> resultList = TakePhotoDialog.onActivityResult(requestCode, resultCode, data);
            if (!CollectionUtil.isEmpty(resultList)) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    ImageItem imageItem = resultList.get(i);
                    String tempPath = imageItem.getImagePath();
                    // Entries with an empty path or a missing file are skipped.
                    if (TextUtils.isEmpty(tempPath)) {
                        continue;
                    }
                    File file = new File(tempPath);
                    if (!file.exists()) {
                        continue;
                    }
                    // A 2,000,000-byte file (at least 1,048,576) is compressed to a new path and
                    // that path is used. A 500,000-byte file keeps its original path.
                    if (file.length() >= MAX_SIZE) {
                        // The time-based name keeps each compressed copy at its own path.
                        String fileName = PathUtils.getChatFilePath("NewLink" + String.valueOf(System.currentTimeMillis())) + ".jpg";
                        PhotoUtils.compressImage(tempPath, fileName, 1920, MAX_SIZE);
                        list.add(fileName);
                    } else {
                        list.add(tempPath);
                    }
                }

                // update runs only when at least one usable path remains.
                if (list.size() > 0) {
                    update(list, SafeParseUtil.parseInt(index));
                }

            }
        }
    }
}
