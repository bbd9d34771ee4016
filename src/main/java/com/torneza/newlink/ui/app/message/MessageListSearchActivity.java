/*
 * Chat message search screen. The keyboard's search action reads the trimmed keyword; if it is
 * non-empty, the ll_messagelist container is replaced with a MessageListSearchFragment that
 * receives the keyword under "extra_search_key". Cancel and the back key both hide the keyboard
 * and return result code 1 with no data.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.message.fragment.MessageListSearchFragment;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

/**
 * 聊天搜索历史
 */
public class MessageListSearchActivity extends BaseActivity implements
		TextView.OnEditorActionListener {

	private EditText et_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagelist_search);
		init();
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		mTintManager.setStatusBarTintResource(R.color.bg_title);
		et_search.setOnEditorActionListener(this);
	}

	private void init() {
		et_search = (EditText) findViewByIdExt(R.id.et_search);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			back();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action triggers a search; other editor actions are ignored.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String keyword = Tools.trim(et_search.getText().toString());
			goToSearch(keyword);
		}
		// Returning false lets the default editor action handling run as well.
		return false;
	}

	private void goToSearch(String keyword) {
		if (Tools.isEmpty(keyword)) {
			// An empty or blank keyword shows a prompt toast and leaves the current results as
			// they are.
			ToastUtil.toast(R.string.chat_search_input_prompt);
		} else {
			hideInputWindow();
			Bundle bundle = new Bundle();
			bundle.putString("extra_search_key", keyword);
			MessageListSearchFragment messageListFragment = new MessageListSearchFragment();
			messageListFragment.setArguments(bundle);
			// Each search installs a fresh fragment in place of the previous results.
			replaceFragment(R.id.ll_messagelist, messageListFragment, false);
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	private void back() {
		hideInputWindow();
		// Returns result code 1 with no target class and no data.
		backForResult(null, null, 1);
	}
}
