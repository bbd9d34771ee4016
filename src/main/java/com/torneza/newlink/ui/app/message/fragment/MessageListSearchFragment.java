/*
 * Shows the chat rooms that match a search key passed in the fragment arguments, using the same
 * adapter as the main list. On view creation the provider is queried for matching rooms on an io
 * thread; then, on the main thread, the result is wrapped in a MessageListWrapper and its rows
 * replace the list items. A failed query shows the list built from an empty room list.
 * Pull-to-refresh and the title bar are turned off, and when a key is present the empty view
 * switches to a search-specific layout. Tapping a row clears its unread count before opening the
 * chat.
 */
package com.torneza.newlink.ui.app.message.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.MessageListAdapter;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.presenter.MessageListWrapper;
import com.torneza.newlink.ui.base.BaseListFragment;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageListSearchFragment extends BaseListFragment<ChatPersonBean, Cursor> {
	public static final String EXTRA_SEARCH_KEY = "extra_search_key";

	private String mSearchUserKey;
	private RelativeLayout rl_title;
	private MessageListWrapper mWrapper;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments returns null when no arguments were set, so this fragment must be created
		// with an arguments Bundle.
		mSearchUserKey = getArguments().getString(EXTRA_SEARCH_KEY);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_workmate_list, container, false);
		initViews(view);
		// Searching is one-shot, so pull-to-refresh is disabled.
		mRefreshView.setEnabled(false);
		rl_title = (RelativeLayout) findViewById(view, R.id.rl_title);
		rl_title.setVisibility(View.GONE);
		getDatas();
		return view;
	}

	@Override
	protected View initNoDataView() {
		// An empty or absent key falls back to the default empty view.
		return Tools.isEmpty(mSearchUserKey) ? super.initNoDataView() :
				LayoutInflater.from(baseActivity).inflate(R.layout.view_no_data_for_search, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChatPersonBean item = getItems().get(position);
		// Unread counts are cleared only for rows that have a conversation id.
		if(item.convid != null) {
			MyProviderHelp.clearUnread(item.convid);
		}
		ChatActivity.startChatActivity(getBaseActivity(), item);

	}

	@Override
	public void onDestroyView() {
		if(mWrapper != null) {
			// Closes the wrapper from the latest search result.
			mWrapper.close();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		v.getId();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
	}


	public void onItemClick(int position, WorkmateListInfo item, View v) {
		switch (v.getId()) {
		}
	}



	@Override
	protected BaseListAdapter<ChatPersonBean> getAdapter() {
		return new MessageListAdapter(baseActivity);
	}


	@Override
	protected void getDatas() {
		// The provider search runs on an io thread, and its result is delivered on the main
		// thread, where the adapter is updated.
		final Subscription subscription = Single.create(new Single.OnSubscribe<List<RoomBean>>() {
			@Override
			public void call(SingleSubscriber singleSubscriber) {
				List<RoomBean> result = MyProviderHelp.searchChatRoomList(mSearchUserKey);
				singleSubscriber.onSuccess(result);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<RoomBean>>() {
					@Override
					public void call(List<RoomBean> value) {
						mWrapper = new MessageListWrapper(value, false, false);
						mWrapper.getMessageData(true, new OnPostResultListener<List<ChatPersonBean>>() {
							@Override
							public void onPostResult(List<ChatPersonBean> result) {
								getItems().clear();
								setDatas(result);
							}
						});
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// On failure the list is rebuilt from an empty room list, replacing
						// whatever was shown.
						List<RoomBean> noResult = new ArrayList<>();
						mWrapper = new MessageListWrapper(noResult, false, false);
						mWrapper.getMessageData(true, new OnPostResultListener<List<ChatPersonBean>>() {
							@Override
							public void onPostResult(List<ChatPersonBean> result) {
								getItems().clear();
								setDatas(result);
							}
						});
					}
				});
		// The subscription is tracked in the base class's mCompositeSubscription.
		mCompositeSubscription.add(subscription);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
		// Data comes through the Rx query in getDatas, so the loader callbacks throw if invoked.
		throw new UnsupportedOperationException();
	}

	@Override
	protected void loadFinished(int i, Cursor cursor) {
		throw new UnsupportedOperationException();
	}

}
