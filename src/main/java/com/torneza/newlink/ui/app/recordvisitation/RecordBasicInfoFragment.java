/*
 * Shows a customer's projects as a checkable list under a header holding a selection count and a
 * date from the last seven days. syncRecordVisitationProjects fetches the projects by the "id"
 * argument. Rows set each bean's selected flag, and updateSelectedProject rebuilds
 * selectedProjects from those flags, capped at 20. Picking a date runs selectDate, which sets
 * mTimestamp, mSubmitTime and the header text and tells the IViewListener when the day changes.
 * The next button sends the selected register ids with mSubmitTime to a repeat check, whose status
 * decides whether to go to the second page directly, after a confirm dialog, or not at all.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.torneza.newlink.view.mytimepiker.dayweek.DayWeekPicker;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class RecordBasicInfoFragment extends BaseFragment implements DayWeekPicker.OnTimeSelectListener {
    private String mCustomerId;
    private ListView mBaseInfoList;
    /**
     * Built once per view and given the same list object as projects in
     * syncRecordVisitationProjects.
     */
    private RecordProjectAdapter mAdapter;
    private DayWeekPicker mDataPicker;
    private View mNextSetp;
    private TextView mTvSelectCount;
    private TextView mBtnDateSelect;
    private RelativeLayout mRecordDateRelative;

    /**
     * The adapter is handed this same list, so a row's change to a bean's selected flag is what
     * updateSelectedProject later reads.
     */
    private List<RecordVisitationProjectBean> projects = new ArrayList<>();
    /**
     * Rebuilt from projects by updateSelectedProject after every toggle and not edited directly
     * anywhere else in this class.
     */
    private List<RecordVisitationProjectBean> selectedProjects = new ArrayList<>();
    /**
     * Held so a reload or onDetach can cancel the request in flight.
     */
    private HttpCall<Result<ListVo<RecordVisitationProjectBean>>> mListCall;
    private StateView stateView;
    private IViewListener mViewListener;
    private SimpleDateFormat mDateFormat;
    /**
     * The picked day combined with a time of day by selectDate, exposed through getTimestamp.
     */
    private long mTimestamp;

    private String mSubmitTime; // 报备时间
    private long mSubmitTimeStamp; // 报备时间
    /**
     * Kept so onDetach can cancel the latest repeat check.
     */
    HttpCall<Result<RecordRepeatCheckBean>> mCheckCall;

    public void setViewListener(IViewListener viewListener) {
        mViewListener = viewListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mCustomerId stays null and is still passed to the project list
            // request.
            mCustomerId = getArguments().getString("id");
        }

        mDateFormat = DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd");
        // Defaults the submit date to today in yyyy-MM-dd form until selectDate runs.
        mSubmitTime = mDateFormat.format(new Date());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_basicinfo, container, false);
        mBaseInfoList = (ListView) view.findViewById(R.id.basic_info_list);
        // The list and the next button stay hidden until the project request succeeds.
        mBaseInfoList.setVisibility(View.GONE);

        mNextSetp = view.findViewById(R.id.next_step);
        mNextSetp.setVisibility(View.GONE);


        mNextSetp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A result of 1 from the analytics bridge ends the click without acting; the same
                // guard opens every click handler in this class.
                if (AnalyticsEventsBridge.onViewClick(view, this) == 1) {
                    return;
                }

                if (mViewListener != null) {

                    // With nothing selected only a toast is shown and no request is made.
                    if (!selectedProjects.isEmpty()) {

                        // One register id per selected project, so this list is never empty inside
                        // this branch.
                        List<String> registedIdList = new ArrayList<>();
                        for (RecordVisitationProjectBean project : selectedProjects) {
                            registedIdList.add(project.registerId);
                        }

                        if (!registedIdList.isEmpty()) {
                            // The ids go as a JSON array string along with mSubmitTime, the
                            // yyyy-MM-dd date last set by selectDate.
                            mCheckCall = ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).checkRepeatRecordState(DataUtil.toJson(registedIdList), mSubmitTime);
                            mCheckCall.enqueue(new SimpleCallBackAdapter<Result<RecordRepeatCheckBean>>() {
                                @Override
                                public void onResponse(Result<RecordRepeatCheckBean> entity, Response<?> response, Throwable throwable) {
                                    if (entity != null && entity.data != null) {
                                        int status = entity.data.status;
                                        String text = entity.data.text;
                                        // Status 1 asks for confirmation before moving on, status
                                        // 2 stops with the server's text, and any other status
                                        // proceeds.
                                        switch (status) {
                                            case EXIST_REPEAT_RECORD:
                                                new MyAlertDialog(getActivity()).setMessage(text)
                                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                                                    return;
                                                                }
                                                                dialog.dismiss();
                                                            }
                                                        }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (AnalyticsEventsBridge.onDialogButtonClick(dialog, which) == 1) {
                                                            return;
                                                        }
                                                        dialog.dismiss();
                                                        // Only the positive button advances; the negative
                                                        // one just closes the dialog and leaves the
                                                        // selection as it is.
                                                        mViewListener.onNextStep(selectedProjects, RecordVisitationActivity.SECOND_PAGE);
                                                    }
                                                }).show();
                                                break;
                                            case EXIST_REPEAT_RECORD_SAME_DAY:
                                                ToastUtil.toast(getContext(), text);
                                                break;
                                            default:
                                                mViewListener.onNextStep(selectedProjects, RecordVisitationActivity.SECOND_PAGE);
                                                break;
                                        }
                                    } else {
                                        // An entity or data of null still lets the user move on to
                                        // the second page.
                                        mViewListener.onNextStep(selectedProjects, RecordVisitationActivity.SECOND_PAGE);
                                    }
                                }
                            });
                        }

                    } else {
                        ToastUtil.toast(getActivity(), R.string.record_no_select_waring);
                    }


                }
            }
        });

        stateView = (StateView) view.findViewById(R.id.state_view);
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                    return;
                }

                // Retry reruns the whole load, which first cancels any list call still pending.
                syncRecordVisitationProjects();

            }
        });

        mAdapter = new RecordProjectAdapter();
        // Inflated without a parent because it becomes a list header rather than part of the
        // fragment layout.
        View headerView = inflater.inflate(R.layout.basic_info_header, null);

        mBtnDateSelect = (TextView) headerView.findViewById(R.id.btn_date_select);
        headerView.findViewById(R.id.btn_date_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AnalyticsEventsBridge.onViewClick(view, this) == 1) {
                    return;
                }

                mDataPicker.show();
            }
        });

        mTvSelectCount = (TextView) headerView.findViewById(R.id.tv_select_count);

        mRecordDateRelative = (RelativeLayout) headerView.findViewById(R.id.record_date_relative);
        // The whole date row opens the same picker as the button inside it.
        mRecordDateRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AnalyticsEventsBridge.onViewClick(view, this) == 1) {
                    return;
                }

                mDataPicker.show();
            }
        });

        // Added before setAdapter, which older ListView versions require for header views.
        mBaseInfoList.addHeaderView(headerView);
        mBaseInfoList.setAdapter(mAdapter);

        mDataPicker = new DayWeekPicker(getActivity());
        mDataPicker.setOnTimeSelectListener(this);
        mSubmitTimeStamp = System.currentTimeMillis();
        // Six days in milliseconds (518,400,000) before now, so the picker spans today and the six
        // days before it, seven days in all.
        long time = mSubmitTimeStamp - 1000L * 60L * 60L * 24L * 6L;
        mDataPicker.initData(time, mSubmitTimeStamp);
        mDataPicker.setData(mSubmitTimeStamp);
        // Passing false sets the initial timestamp and header text without calling the listener.
        selectDate(mSubmitTimeStamp, false);

        syncRecordVisitationProjects();
        return view;
    }

    /**
     * Returns the timestamp last set by selectDate: the picked day plus a time of day.
     */
    public long getTimestamp() {
        return mTimestamp;
    }

    private void syncRecordVisitationProjects() {
        // StateView shows loading before the request and goes back to normal on success.
        stateView.setState(StateView.STATE_LOADING);
        // Cancels a previous load so that only one response updates the views.
        if (mListCall != null) {
            mListCall.cancel();
        }

        mListCall = ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class).getRecordVisitationProjectList(mCustomerId);
        mListCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<RecordVisitationProjectBean>>>() {
            @Override
            public void onResponse(Result<ListVo<RecordVisitationProjectBean>> result, Response<?> response, Throwable throwable) {
                // An empty voList still counts as success and shows an empty list with a total of
                // 0.
                if (result != null && result.data != null && result.data.voList != null) {
                    projects = result.data.voList;
                    updateLable();
                    // The adapter keeps a reference to projects rather than a copy, so both see
                    // the same beans.
                    mAdapter.setDatas(projects);
                    mBaseInfoList.setVisibility(View.VISIBLE);
                    mNextSetp.setVisibility(View.VISIBLE);
                    stateView.setState(StateView.STATE_NORMAL);
                } else {
                    mBaseInfoList.setVisibility(View.GONE);
                    mNextSetp.setVisibility(View.GONE);
                    // Failure hides the list and the button and shows the empty state, whose retry
                    // listener reloads.
                    stateView.noDate(getActivity());
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the count and rows are redrawn from the beans' current
        // selected flags.
        if (!hidden) {
            updateLable();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateLable() {
        // Fills the string with the selected count and then the total, e.g. 3 and 12 for three of
        // twelve projects.
        mTvSelectCount.setText(getString(R.string.record_visitation_select_count, selectedProjects.size(), projects.size()));
    }


    private void updateSelectedProject() {
        // Rebuilt from scratch in list order, so selectedProjects follows the order of projects,
        // not the order of taps.
        selectedProjects.clear();

        for (RecordVisitationProjectBean project: projects) {
            if (project.selected == 1) {
                selectedProjects.add(project);
            }
        }
    }

    public boolean hasManual() {
        // True once at least one project is selected.
        return !selectedProjects.isEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Status values returned by the repeat check and switched on in the next button handler.
     */
    public static final int EXIST_REPEAT_RECORD = 1;
    public static final int EXIST_REPEAT_RECORD_SAME_DAY = 2;

    private void selectDate(long time, boolean btNotify) {
        // Compared against the previous mTimestamp, which is 0 on the first call, so the first
        // call counts as a day change but does not notify because btNotify is false.
        boolean isSameDay = DateUtil.isSameDay(time, mTimestamp);
        // 对于没有选时为了获取当前的时分秒
        if (DateUtil.isSameDay(time, mSubmitTimeStamp)) {
            // Today reuses the moment the view was created, not the current time.
            mTimestamp =  mSubmitTimeStamp;
        } else {
            // For another day the time elapsed since today's midnight is added to the picked
            // value, e.g. at 14:30 a value at midnight of an earlier day becomes 14:30 on that
            // day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            mTimestamp = System.currentTimeMillis() - calendar.getTimeInMillis() + time;
        }
        if (btNotify && !isSameDay) {
            // mViewListener is called without a null check, so setViewListener must come before
            // the user can pick a different day.
            mViewListener.onSelectDate();
        }

        String times = mDateFormat.format(time);
        String date;
        // Today is labelled with a fixed string and other days show the yyyy-MM-dd text;
        // mSubmitTime gets the formatted date in both cases.
        if (DateUtil.isSameDay(System.currentTimeMillis(), time)) {
            date = getString(R.string.str_today);
            mSubmitTime = times;
        } else {
            date = times;
            mSubmitTime = times;
        }
        mBtnDateSelect.setText(date);
    }

    @Override
    public void onTimeSelect(long time) {
        selectDate(time, true);
    }

    public class RecordProjectAdapter extends BaseAdapter {


        /**
         * Starts empty so getCount returns 0 before the first load.
         */
        private List<RecordVisitationProjectBean> datas = new ArrayList<>();

        public void setDatas(List<RecordVisitationProjectBean> list) {
            datas = list;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
            AdapterHolder holder = null;
            // Rows are recycled, so the holder lives in the view tag and every field and listener
            // below is rebound for the current item.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.record_visitation_project_item, parent, false);
                holder = new AdapterHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AdapterHolder) convertView.getTag();
            }

            final AdapterHolder holderFinal = holder;
            final RecordVisitationProjectBean item = datas.get(position);
            // The invalid-report label shows for any registerValid other than 1.
            holder.tvInvalidReport.setVisibility(item.registerValid == 1 ? View.GONE : View.VISIBLE);
            holder.tvProjectName.setText(item.resblockName);
            holder.tvProjectType.setText(item.propertyType);

            if (item.selected == 1) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A CheckBox toggles itself before onClick runs, so isChecked here already holds the
            // new state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AnalyticsEventsBridge.onViewClick(view, this) == 1) {
                        return;
                    }

                    if (holderFinal.checkBox.isChecked()) {
                        // With 20 already selected, checking another project is undone: the box is
                        // unchecked again and the bean stays unselected.
                        if (selectedProjects.size() >= 20) {
                            ToastUtil.toast(getActivity(), getString(R.string.record_visitation_select_limit, 20));
                            holderFinal.checkBox.setChecked(false);
                            return;
                        }

                        item.selected = 1;
                    } else {
                        item.selected = 0;
                    }
                    updateSelectedProject();
                    updateLable();

                }
            });

            // The last row gets the bottom background; the check uses the adapter's own count
            // because the header is not part of this adapter.
            if (position == this.getCount() - 1) {
                holder.rlRootRecord.setBackgroundResource(R.drawable.bg_content_bottom_no_stroke);
            } else {
                holder.rlRootRecord.setBackgroundResource(R.color.white);
            }

            holder.rlRootRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AnalyticsEventsBridge.onViewClick(view, this) == 1) {
                        return;
                    }

                    // Tapping the row flips the box by hand, then applies the same 20 limit and
                    // flag update as a tap on the box.
                    if (holderFinal.checkBox.isChecked()) {
                        holderFinal.checkBox.setChecked(false);
                    } else {
                        holderFinal.checkBox.setChecked(true);
                    }

                    if (holderFinal.checkBox.isChecked()) {
                        if (selectedProjects.size() >= 20) {
                            ToastUtil.toast(Entry.getContext(), getString(R.string.record_visitation_select_limit, 20));
                            holderFinal.checkBox.setChecked(false);
                            return;
                        }

                        item.selected = 1;
                    } else {
                        item.selected = 0;
                    }

                    updateSelectedProject();
                    updateLable();
                }
            });

            return convertView;
        }

        /**
         * Holds a row's views, looked up once per inflated row so recycled rows skip findViewById.
         */
        private class AdapterHolder {
            public TextView tvProjectName;
            public TextView tvProjectType;
            public CheckBox checkBox;
            public RelativeLayout rlRootRecord;
            public LinearLayout rightContainer;
            public TextView tvInvalidReport;

            public AdapterHolder(View v) {
                tvProjectName = (TextView) v.findViewById(R.id.project_name);
                tvProjectType = (TextView) v.findViewById(R.id.project_type);
                checkBox = (CheckBox) v.findViewById(R.id.project_selected);
                rlRootRecord = (RelativeLayout) v.findViewById(R.id.rl_root_record);
                rightContainer = (LinearLayout) v.findViewById(R.id.ll_right_container);
                tvInvalidReport = (TextView) v.findViewById(R.id.tv_invalid_report);
            }
        }
    }


    @Override
    public void onDetach() {
        // Cancels the list load and the repeat check when the fragment leaves its activity.
        if (mListCall != null) {
            mListCall.cancel();
        }
        if (mCheckCall != null) {
            mCheckCall.cancel();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
