/*
 * Shows one visit record fetched from the server by its id and, in edit mode, lets the user change
 * its visit date and details and save them. init reads the mode and id from the intent.
 * getPageCall fetches the record by that id, and updateUI receives the result, seeds the upload
 * payload and date picker, then binds the item view. Date picks flow through onTimeSelect into
 * selectDate, which keeps mDateStamp and the item view's time in step. submit serializes the item
 * view's payload and posts it, while onActivityResult feeds picked agent tags and photos back into
 * the item view.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.model.event.CustomerRefreshEvent;
import com.torneza.model.event.EditRecordEvent;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.PathUtils;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.RecordDetailInfo;
import com.torneza.newlink.model.bean.RecordDetailUploadInfo;
import com.torneza.newlink.view.mytimepiker.dayweek.DayWeekPicker;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 录客带看编辑
 */
public class RecordVisititionEditActivity extends BaseLoadActivity<RecordDetailInfo> implements DayWeekPicker.OnTimeSelectListener {
    /**
     * Intent key for the mode, whose value is one of the TYPE_ constants below; only TYPE_EDIT
     * enables date picking, the submit button and the leave confirmation.
     */
    public static final String RECORD_EDIT_MODE = "record_edit_mode";
    public static final int TYPE_RECORD=1;
    public static final int TYPE_DISPLAY = 2;
    public static final int TYPE_EDIT = 3;

    /**
     * Overwritten in init, where a missing intent value falls back to TYPE_RECORD rather than to
     * this default.
     */
    private int mode = TYPE_DISPLAY;

    private RecordVisationItemView mRecordVisationItemView;
    private TextView mBtnDateSelect;
    private RelativeLayout mDateSelectRelative;
    private SimpleDateFormat mDateFormat;

    /**
     * Visit moment in milliseconds derived by selectDate; it also serves as the previous value
     * that selectDate compares a new pick against to detect a change of day.
     */
    private long mDateStamp;
    /**
     * Record creation time in milliseconds: the picker's upper bound, and the value reused when
     * the picked day is the creation day.
     */
    private long mSubmitTimeStamp;
    private DayWeekPicker mDataPicker;
    /**
     * Kept so a repeated submit can cancel the earlier request and onDestroy can cancel a pending
     * one.
     */
    private HttpCall<Result> mSubmitCall;
    private TextView mTvTitle;

    private View mBtnLayout;
    private String mVisitId;
    private ChannelPresent mChannelPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HttpCall<Result<RecordDetailInfo>> getPageCall() {
        return ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).getRecordVisitationdDetail(mVisitId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record_visitation_edit;
    }

    @Override
    protected void init() {
        // The id read next is what getPageCall sends when the record is loaded.
        mode = mIntentData.getInt(RECORD_EDIT_MODE, TYPE_RECORD);
        mVisitId = mIntentData.getString("id");

        findViewById(R.id.btn_back).setOnClickListener(this);

        mRecordVisationItemView = (RecordVisationItemView) findViewById(R.id.record_visitation_item);
        mChannelPresent = new ChannelPresent(mProgressBar);
        mRecordVisationItemView.setChannelPresent(mChannelPresent);
        mRecordVisationItemView.setMode(mode);

        mDateFormat = DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd");

        mBtnDateSelect = (TextView) findViewById(R.id.btn_date_select);
        mDateSelectRelative = (RelativeLayout) findViewById(R.id.ralative_date_select);

        // These listeners read mDataPicker only when clicked, so creating it a few lines later is
        // fine; outside edit mode the date row does nothing on click.
        if (mode == TYPE_EDIT) {
            mBtnDateSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    mDataPicker.show();
                }
            });
            mDateSelectRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    mDataPicker.show();
                }
            });
        }

        // Created in every mode so initDatePicker can fill it, but only edit mode receives the
        // user's selections.
        mDataPicker = new DayWeekPicker(this);
        if (mode == TYPE_EDIT) {
            mDataPicker.setOnTimeSelectListener(this);
        }

        mBtnLayout = findViewById(R.id.btn_layout);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setVisibility(View.VISIBLE);

        // Only edit mode shows the button bar and wires submit; the viewing title text is set only
        // for the other modes.
        if (mode == TYPE_EDIT) {
            mBtnLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } else {
            mTvTitle.setText(R.string.record_visitation_view_title);
        }

    }

    @Override
    protected void updateUI(@NonNull RecordDetailInfo data) {
        // The detail carries a nested upload payload; copying visitTime and createTime into it
        // means a later submit sends these times even if the user changes nothing else.
        RecordDetailUploadInfo uploadInfo = data.uploadInfo;
        uploadInfo.visitTime = data.visitTime;
        uploadInfo.submitTime = data.createTime;

        initDatePicker(data);
        mRecordVisationItemView.bindData(data);
    }

    private void initDatePicker(RecordDetailInfo data) {
        // Server times are in seconds, hence the factor of 1000; this must be set before
        // selectDate below, which compares the picked day against it.
        mSubmitTimeStamp = data.createTime * 1000L;
        // selectable range: the six days before the submit time
        long startData = mSubmitTimeStamp - 6 * 24 * 60 * 60 * 1000L;
        // For a record created on the 10th, the range starts on the 4th at the same clock time and
        // ends at the creation moment.
        mDataPicker.initData(startData, mSubmitTimeStamp);
        mDataPicker.setData(data.visitTime * 1000L);
        // isSelect is false, so the initial load never resets the item view's time; the item view
        // gets the stamp on the next line instead.
        selectDate(data.visitTime * 1000L, false);
        mRecordVisationItemView.setDateStamp(mDateStamp);
    }

    /**
     * Derives mDateStamp from a picked timestamp and updates the label; isSameDate is computed
     * before mDateStamp is overwritten because it compares the pick with the previous stamp.
     */
    private void selectDate(long timestamp, boolean isSelect) {
        boolean isSameDate = DateUtil.isSameDay(timestamp, mDateStamp);

        if (DateUtil.isSameDay(timestamp, mSubmitTimeStamp)) {
            // Picking the creation day reuses the exact creation moment, which is also the
            // picker's upper bound.
            mDateStamp = mSubmitTimeStamp;
        } else {
            // Adds the time elapsed since today's midnight to the picked timestamp, carrying
            // today's clock time onto it; at 14:30 that adds 52,200,000 ms.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            mDateStamp = System.currentTimeMillis() - calendar.getTimeInMillis() + timestamp;
        }

        // Only a user pick that lands on a different day pushes the new stamp to the item view and
        // clears its time.
        if (isSelect && !isSameDate) {
            mRecordVisationItemView.setDateStamp(mDateStamp);
            mRecordVisationItemView.resetTime();
        }

        String text = mDateFormat.format(timestamp);
        // A timestamp on the current day is labelled with the "today" string instead of a
        // yyyy-MM-dd date.
        if (DateUtil.isSameDay(System.currentTimeMillis(), timestamp)) {
            text = getString(R.string.str_today);
        }

        mBtnDateSelect.setText(text);
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge consumes the click so nothing below runs; the
        // view click handlers here all start with this check.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_back:
                back();
                break;

            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Validation by the item view comes first; its single upload payload is then wrapped in a
     * one-element list, serialized to JSON and sent through visitSave.
     */
    private void submit() {
        List<RecordDetailUploadInfo> list = new ArrayList<>();
        boolean isValid = mRecordVisationItemView.checkValid();
        if (!isValid) {
            return;
        }

        list.add(mRecordVisationItemView.getProjectData().uploadInfo);

        if (list.size() == 0) {
            return;
        }
        String json = DataUtil.toJson(list);

        // An earlier save still in flight is cancelled before the reference is replaced.
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }

        showLoadingBar();
        mSubmitCall = ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).visitSave(json);
        mSubmitCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {

                // The loading bar is dismissed on every outcome; a null entity shows the
                // network-busy message and a non-zero errno shows the server's error text.
                dismissLoadingBar();
                if (entity != null) {
                    if (entity.errno == 0) {
                        ToastUtil.toast(MyApplication.getInstance(), R.string.str_record_edit_succeed);
                        // Both events are posted before finish so that screens subscribed to them
                        // can refresh.
                        EventBus.getDefault().post(new EditRecordEvent());
                        EventBus.getDefault().post(new CustomerRefreshEvent());
                        finish();
                    } else {
                        ToastUtil.toast(MyApplication.getInstance(), entity.error);
                    }

                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void back() {
        // Every mode except edit leaves at once. Edit mode asks for confirmation first, because
        // leaving discards unsaved changes.
        if (mode != TYPE_EDIT) {
            finish();
        } else {
            new MyAlertDialog(this)
                    .setIcon(R.drawable.icon_alert_prompt)
                    .setMessage(getString(R.string.record_save_tips))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                return;
                            }

                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onTimeSelect(long timestamp) {
        selectDate(timestamp, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Agent and cooperation picks return their tags under "flowLytTags" and return early,
        // never reaching the photo branch.
        if (requestCode == RecordDetailInfoFragment.REQUEST_ADD_BY_AGENT) {
            if (Activity.RESULT_OK == resultCode) {
                mRecordVisationItemView.updateByAgent((ArrayList) data.getSerializable("flowLytTags"), TYPE_RECORD);
            }
            return;
        } else if (requestCode == RecordDetailInfoFragment.REQUEST_ADD_COOPEARATION) {
            if (Activity.RESULT_OK == resultCode) {
                mRecordVisationItemView.updateCooperationByAgent((ArrayList) data.getSerializable("flowLytTags"), TYPE_RECORD);
            }
            return;
        }
        // Any other request goes to TakePhotoDialog; an empty result adds nothing.
        List<ImageItem> selectImgList = TakePhotoDialog.onActivityResult(requestCode, resultCode, data);
        if (!CollectionUtil.isEmpty(selectImgList)) {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < selectImgList.size(); i++) {
                ImageItem imageItem = selectImgList.get(i);
                String imagePath = imageItem.getImagePath();
                File file = new File(imagePath);
                // Paths whose files no longer exist are skipped.
                if (file.exists()) {
                    //目前是大于1MB就要压缩
                    if (file.length() >= RecordDetailInfoFragment.MAX_SIZE) {
                        // Large images are compressed into a new .jpg named with the current time
                        // in milliseconds, and that copy's path replaces the original.
                        String photoFilePath = PathUtils.getChatFilePath("NewLink" + String.valueOf(System.currentTimeMillis()));
                        photoFilePath += ".jpg";
                        PhotoUtils.compressImage(imagePath, photoFilePath, 1920, RecordDetailInfoFragment.MAX_SIZE);
                        pathList.add(photoFilePath);
                    } else {
                        pathList.add(imagePath);
                    }
                }
            }
            // Only surviving paths are handed to the adapter of the item view's upload grid.
            if (pathList.size() > 0) {
                UploadImgAdapter adapter = (UploadImgAdapter) mRecordVisationItemView.mGvUploadImg.getAdapter();
                adapter.onAddPhoto(pathList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the channel requests and any pending save so neither is left running after the
        // screen is destroyed.
        if (mChannelPresent != null) {
            mChannelPresent.cancel();
        }
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        super.onDestroy();
    }
}
