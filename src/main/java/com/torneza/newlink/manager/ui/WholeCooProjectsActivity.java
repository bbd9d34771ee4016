/*
 * Lists cooperating projects for a time window, with a project-name search and a three-column
 * sort. initIntentData builds a CooProjectRequestInfo from the intent's TimeRequestInfo and sets
 * the default sort. getDatas copies the paging, sort and search values into it for each page, and
 * each reply updates the header count and the list. Focus on the search box is managed by hand: it
 * becomes focusable only after a touch, and focus is dropped on Enter or on a tap outside the box.
 * isInputShow tracks whether the keyboard is open.
 */
package com.torneza.newlink.manager.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.ItemSortView;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.adapter.HotProjectListAdapter;
import com.torneza.newlink.manager.global.api.Api;
import com.torneza.newlink.manager.model.response.ProjectDataResponse;
import com.torneza.newlink.manager.ui.timetab.TimeRequestInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class WholeCooProjectsActivity extends BaseListActivityL<ProjectDataResponse.HotProjectItem> {

    private ItemSortView sortView;

    private HttpCall<Result<ListVo<ProjectDataResponse.HotProjectItem>>> listCall;

    private TimeRequestInfo timeRequestInfo;
    private ManagerHeadView headView;
    private CooProjectRequestInfo cooProjectRequestInfo;
    private String queryStr, countStr;
    private MyEditText etSearch;
    private ImageView btnClear;

    private String SORT_ASC = "asc";
    private String SORT_DESC = "desc";
    /**
     * orderStr holds a SortProject name and sortStr holds "asc" or "desc"; both are copied into
     * the request on every getDatas call.
     */
    private String orderStr, sortStr;
    /**
     * Set when the search box is touched and cleared when Enter or a tap outside hides the
     * keyboard; dispatchTouchEvent reads it.
     */
    private boolean isInputShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("home/project/listall");
        findViewById(R.id.btn_back).setOnClickListener(this);

        btnClear = (ImageView) findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(this);
        etSearch = (MyEditText) findViewById(R.id.et_search);
        // The box starts unfocusable, so the keyboard does not open until the box is touched.
        requestFocus(false);
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                requestFocus(true);
                isInputShow = true;
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

        etSearch.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button shows only for non-blank text, so input made only of spaces
                // keeps it hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is matched, so one Enter press runs the search once rather than
                // on both key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    requestFocus(false);
                    hideInputWindow();
                    isInputShow = false;
                    queryStr = etSearch.getText().toString().trim();
                    onLoadingRefresh();
                }
                // Returns false so key events still reach the EditText.
                return false;
            }
        });

        sortView = (ItemSortView) findViewById(R.id.item_sort_view);
        sortView.setTitleResArray(new int[]{R.string.str_visit_count_project_data, R.string.str_visit_customer_deal_percent2, R.string.str_tsubscribe_count_for_filter});
        sortView.setSortCick(new ItemSortView.SortClickListener() {
            @Override
            public void onSortClicked(int sortSpec) {
                // The sortSpec is split into a condition and an order. The condition maps to a
                // SortProject name, for example 2 gives "visit". A condition with no matching
                // constant gives a null order.
                int condition = ItemSortView.SortSpec.getSortCondition(sortSpec);
                int order = ItemSortView.SortSpec.getSortOrder(sortSpec);
                orderStr = SortProject.getConditionStr(condition);
                sortStr = (order == ItemSortView.SortSpec.ORDER_ASC) ? SORT_ASC : SORT_DESC;
                onLoadingRefresh();
            }
        });
    }

    /**
     * Sets both focusable flags together; once they are cleared, a tap does not focus the box
     * until the touch listener sets them again.
     */
    public void requestFocus(boolean require) {
        if (require) {
            etSearch.setFocusableInTouchMode(true);
            etSearch.setFocusable(true);
            etSearch.requestFocus();
        } else {
            etSearch.setFocusableInTouchMode(false);
            etSearch.setFocusable(false);
            etSearch.clearFocus();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_whole_coo_project);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (null != bundle) {
            timeRequestInfo = (TimeRequestInfo) bundle.getSerializable("data");
            countStr = bundle.getString("from");
        }
        // Built even with no bundle; the constructor then leaves the inherited time fields at
        // their defaults.
        cooProjectRequestInfo = new CooProjectRequestInfo(timeRequestInfo);
        // Default sort is condition 1, which is "visit_ct", in descending order.
        orderStr = WholeCooProjectsActivity.SortProject.getConditionStr(1);
        //暂时不判断SortType
        sortStr = SORT_DESC;
    }

    @Override
    protected View initHeaderChildView() {
        setShowEndHint(false);
        // startDate and endDate are in seconds, so they are multiplied by 1000 for Date; for
        // example, 1000 s becomes 1,000,000 ms.
        String timeInfoStr = DateUtil.mDateFormat.format(new Date(cooProjectRequestInfo.startDate * 1000L)) +
                "-" + DateUtil.mDateFormat.format(new Date(cooProjectRequestInfo.endDate * 1000L));
        // Shows the count string from the intent's "from" key until the first reply replaces it.
        String wholeCooStr = getString(R.string.manager_whole_cooproject, countStr);
        headView = new ManagerHeadView(this);
        headView.setText(timeInfoStr, wholeCooStr, null);
        return headView;
    }

    @Override
    protected BaseListAdapter<ProjectDataResponse.HotProjectItem> getAdapter() {
        return new HotProjectListAdapter(this);
    }

    @Override
    protected void getDatas() {
        if (listCall != null) {
            listCall.cancel();
        }
        int pageIndex = getPageIndex();
        // Fixed page size of 20, so page 3 requests offset 60.
        int pageSize = 20;
        int offset = pageIndex * pageSize;
        cooProjectRequestInfo.limit = pageSize;
        cooProjectRequestInfo.offset = offset;
        cooProjectRequestInfo.order = orderStr;
        cooProjectRequestInfo.sort = sortStr;
        cooProjectRequestInfo.resblockName = queryStr;
        listCall = ServiceGenerator.createService(Api.class).getWholeCooProjectListResponse(RequestMapGenerateUtil.getBodyParams(cooProjectRequestInfo));
        listCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<ProjectDataResponse.HotProjectItem>>>() {
            @Override
            public void onResponse(Result<ListVo<ProjectDataResponse.HotProjectItem>> entity, Response<?> response, Throwable throwable) {
                List<ProjectDataResponse.HotProjectItem> data = null;
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    // The header shows total only when the page has items, so an empty later page
                    // shows 0 even if total is above 0. Failures also show 0.
                    if (entity.data.voList != null && entity.data.voList.size() > 0) {
                        updateHeaderCountStr(entity.data.total);
                    } else {
                        updateHeaderCountStr(0);
                    }
                    // Total pages are updated only on a successful reply; on failure, setDatas
                    // receives null.
                    setTotalPages(getTotalPages(entity.data.total));
                    data = entity.data.voList;
                } else {
                    updateHeaderCountStr(0);
                }
                setDatas(data);
            }
        });
    }

    private void updateHeaderCountStr(int count) {
        String wholeCooStr = getString(R.string.manager_whole_cooproject, count + "");
        headView.updateRightStr(wholeCooStr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A tap outside the box while the keyboard is open hides the keyboard and consumes the
            // ACTION_DOWN, so that tap never reaches the list. All other events pass through
            // normally.
            if (isInputShow && !isMotionEventInView(ev, etSearch)) {
                requestFocus(false);
                hideInputWindow();
                isInputShow = false;
                result = true;
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    private boolean isMotionEventInView(MotionEvent ev, View view) {
        boolean result = false;
        if (ev == null || view == null || view.getVisibility() != View.VISIBLE) {
            result = false;
        } else {
            Rect containRect = new Rect();
            // Compares raw screen coordinates with the view's visible rectangle on screen; a null
            // event, null view or view that is not VISIBLE counts as outside.
            view.getGlobalVisibleRect(containRect);
            if (containRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // The click is dropped when the analytics bridge returns 1.
        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
        int id = v.getId();
        if (id == R.id.btn_clear) {
            queryStr = null;
            etSearch.setText("");
            // If the box still has focus, there is no reload here; the cleared query takes effect
            // on the next Enter.
            if (!etSearch.hasFocus()) {
                onLoadingRefresh();
            }
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }

    @Keep
    public static class CooProjectRequestInfo extends TimeRequestInfo {
        private static final long serialVersionUID = -1577078242559492296L;
        public Integer limit;
        public Integer offset;
        public String searchAgentId;
        public String searchGroupCode;

        public String order;
        public String sort;
        public String resblockName;

        public CooProjectRequestInfo(TimeRequestInfo timeRequestInfo) {
            // With a null TimeRequestInfo, the inherited time fields stay at their defaults, and
            // the header dates are computed from those defaults.
            if (null != timeRequestInfo) {
                startDate = timeRequestInfo.startDate;
                endDate = timeRequestInfo.endDate;
                type = timeRequestInfo.type;
            }
        }
    }

    /**
     * The constant's name() is the order value sent to the server. getConditionStr scans the
     * constants for a matching number and returns null when none matches.
     */
    enum SortProject {
        visit_ct(1),
        visit(2),
        subscribe(3);

        private int sortCondition;

        private SortProject(int sortCondition) {
            this.sortCondition = sortCondition;
        }

        public static String getConditionStr(int sortCondition) {
            for (SortProject sp : SortProject.values()) {
                if (sp.sortCondition == sortCondition) {
                    return sp.name();
                }
            }
            return null;
        }
    }

}
