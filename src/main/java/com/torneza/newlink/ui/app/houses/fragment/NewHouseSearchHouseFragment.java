/*
 * Shows new-house search suggestions for the text the user types and reports the chosen suggestion
 * over the plugin event bus. A query arrives either through onQuery, from the hosting search
 * activity's callback, or as a type-1 PlguinHouseSugSearchEvent. Both go to getSearchSuggests,
 * which cancels any request still running, starts a new one, and fills or hides the list when it
 * answers. A type-3 event hides the list, and tapping a row posts a type-4 event carrying that
 * row's text. The event subscription and the pending request last only from onCreateView to
 * onDestroyView.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.torneza.model.event.PlguinHouseSugSearchEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.request.HousesSugSearchRequest;
import com.torneza.newlink.ui.adapter.NewHousesSugAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;

import java.util.Map;

import com.torneza.newlink.ui.app.house.HouseSugActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class NewHouseSearchHouseFragment extends BaseFragment implements OnItemClickListener<NewHousesSugItem>,
        HouseSugActivity.Callback {
    private ListView lv_new_houses_sug_list;
    private HousesSugSearchRequest mSearchRequest;
    /**
     * The request in flight, kept so that a newer query or onDestroyView can cancel it; null until
     * the first non-empty query.
     */
    private HttpCall<Result<ListVo<NewHousesSugItem>>> mSearchCall;
    private NewHousesSugAdapter mSearchAdapter;
    protected String query_str;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with an inflater built from getPluginContext() rather than the container's
        // context, so the layout is resolved through that context.
        LayoutInflater contextLayoutInflater = LayoutInflater.from(getPluginContext());
        View view = contextLayoutInflater.inflate(R.layout.fragment_newhouse_housesug_list, container, false);
        lv_new_houses_sug_list = (ListView) view.findViewById(R.id.lv_new_houses_sug_list);
        mSearchAdapter = new NewHousesSugAdapter(getActivity(), this);
        lv_new_houses_sug_list.setAdapter(mSearchAdapter);
        // Registered here and unregistered in onDestroyView, so the subscription spans the whole
        // view lifetime.
        PluginEventBus.register(this);
        return view;
    }

    @Override
    public void onItemClick(int position, NewHousesSugItem item, View v) {
        //传递关键词结果
        PluginEventBus.post(new PlguinHouseSugSearchEvent(4, item.text));

    }

    @Override
    public void onQuery(String query) {
        getSearchSuggests(query);
    }

    //获取搜索联想数据
    private void getSearchSuggests(final String query) {
        // A null or empty query does nothing: any earlier request keeps running, and the list
        // keeps its rows and visibility.
        if (!TextUtils.isEmpty(query)) {
            mSearchRequest = new HousesSugSearchRequest();
            mSearchRequest.query = query;
            // Cancelling the older call stops a slower answer for an earlier query, such as "ab"
            // after "abc" was typed, from overwriting the newer results.
            if (mSearchCall != null) {
                mSearchCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mSearchRequest);
            mSearchCall = ServiceGenerator.createService(NetApiService.class).getNewHousesSearchSugList(requestMaps);
            mSearchCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHousesSugItem>>>() {
                @Override
                public void onResponse(Result<ListVo<NewHousesSugItem>> entity, Response<?> response,
                                       Throwable throwable) {
                    // A failure, a null body or an empty voList hides the list instead of leaving
                    // stale rows; the ListView null check skips all UI work when no view exists.
                    if (lv_new_houses_sug_list != null && entity != null && entity.data != null && entity.data.voList != null && entity.data.voList.size() > 0) {
                        mSearchAdapter.setDatas(entity.data.voList);
                        lv_new_houses_sug_list.setVisibility(View.VISIBLE);
                    } else if (lv_new_houses_sug_list != null) {
                        lv_new_houses_sug_list.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Uses the window token of the activity's focused view; nothing happens when no view has focus
     * or the view has no token yet. It calls getActivity(), so it must run while the fragment is
     * attached.
     */
    public void hideInputWindow() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            IBinder token = view.getWindowToken();
            if (token != null) {
                InputMethodManager inputmanger = (InputMethodManager) getActivity()
                        .getSystemService(getActivity().INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Delivered on the main thread, so the ListView can be touched directly; event types other
     * than 1 and 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainSugEvent(PlguinHouseSugSearchEvent event) {
        if (event.getEventType() == 1) {
            event.getKeyWord();
            getSearchSuggests(event.getKeyWord());
        } else if (event.getEventType() == 3) {
            lv_new_houses_sug_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a late response from reaching an adapter whose view has been
        // destroyed.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        PluginEventBus.unregister(this);
    }
}
