/*
 * Lists new-house customer suggestions for a query string and opens the customer detail screen
 * when a row is tapped. The query comes from the fragment arguments, from a
 * SearchContentRefreshEvent outside resold mode, or from onQuery. The last two store it and call
 * onLoadingRefresh to reload the list. getDatas pages through getCustomerSugList 20 rows at a time
 * and keeps one listCall, which is cancelled before each new request and in onDestroy.
 * autoRefreshFirstLoad returns false, which leaves the first fetch to an incoming query.
 */
package com.torneza.newlink.ui.app.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.torneza.model.event.SearchContentRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.customer.CustomerSugActivity;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListFragment;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.NewHouseCustomerSugBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.ui.adapter.NewHouseCustomerSugAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router.router.RouterBus;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class NewhouseCustomerSearchFragment extends BaseListFragment<NewHouseCustomerSugBean> implements CustomerSugActivity.Callback {

    private String query;
    private HttpCall<Result<ListVo<NewHouseCustomerSugBean>>> listCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps events arriving for the
        // whole life of the fragment, even while its view is gone.
        PluginEventBus.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The initial query stays null when the fragment has no arguments.
            query = bundle.getString("query");
        }
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        return false;
    }

    /**
     * Delivery on the main thread lets the handler refresh the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchContentRefreshEvent event) {
        if (!event.isResoldMode) {
            //二手房搜索不需要处理
            query = event.keyWord;
            onLoadingRefresh();
        }
    }

    /**
     * The search box of CustomerSugActivity hands each edit here, as the search event does.
     */
    @Override
    public void onQuery(String key) {
        query = key;
        onLoadingRefresh();
    }

    /**
     * Returns true when the keyword is non-empty and either contains a non-digit or has more than
     * two characters: "ab" and "123" pass, while "12" and "" do not.
     */
    private boolean keyWordCheck(SearchContentRefreshEvent event) {
        String word = event.keyWord;
        if (!TextUtils.isEmpty(word)) {
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(word);
            if (!isNum.matches()) {
                return true;
            }
            char[] chars = word.toCharArray();
            if (chars != null && chars.length > 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onRealItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes getItems directly, and beans without a customerId are ignored.
        NewHouseCustomerSugBean bean = getItems().get(position);
        if (bean != null && !TextUtils.isEmpty(bean.customerId)) {
            Bundle bundle = new Bundle();
            // The id travels under the "customerId" key to the detail route.
            bundle.putSerializable("customerId", bean.customerId);
            new RouterBus.Builder(getActivity(), ModuleUri.Work.URL_CUSTOM_DETAIL).setBundle(bundle).build().startActivity();
        }
    }

    @Override
    protected BaseListAdapter<NewHouseCustomerSugBean> getAdapter() {
        return new NewHouseCustomerSugAdapter(Entry.getContext());
    }

    @Override
    protected View initNoDataView() {
        return getPluginLayoutInflater().inflate(R.layout.search_customer_no_data, null);
    }

    @Override
    protected void getDatas() {
        if (listCall != null) {
            listCall.cancel();
        }
        // The offset steps by the page size of 20, so page 2 asks for rows 40 to 59.
        int offset = getPageIndex() * 20;

        listCall = ServiceGenerator.createService(NetApiService.class).getCustomerSugList(query, offset, 20);
        listCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseCustomerSugBean>>>() {
            @Override
            public void onResponse(Result<ListVo<NewHouseCustomerSugBean>> result, Response<?> response, Throwable throwable) {
                // Starting from an empty list means a failed or empty response still reaches
                // setDatas, with no rows.
                ArrayList<NewHouseCustomerSugBean> data = new ArrayList<>();
                if (result != null && result.data != null && result.data.voList != null) {
                    // The keyboard is hidden only once a usable list arrives.
                    hideInputWindow(getActivity());
                    data.addAll(result.data.voList);
                    setTotalPages(getTotalPages(result.data.total));
                    // The toast with the total count shows only for the first page, not when later
                    // pages load.
                    if (getPageIndex() == 0) {
                        ToastUtil.toast(getPluginContext(), getPluginContext().getResources().getString(R.string.newhouse_toast_string, result.data.total));
                    }
                }
                setDatas(data);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Cancelling here keeps the callback from calling setDatas on a destroyed fragment.
        PluginEventBus.unregister(this);
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     */
    public void hideInputWindow(Activity activity) {
        // There is nothing to hide when no view has focus or the focused view has no window token.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            IBinder focusBinder = focus.getWindowToken();
            if (focusBinder != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
