/*
 * Customer search screen: each text change in the search box is passed to a
 * NewhouseCustomerSearchFragment hosted below it, which receives the query through the Callback
 * interface. A clear icon shows only while the box has text, and cancel closes the screen.
 */
package com.torneza.newlink.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.com.homelink.newlink.libbase.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.ui.app.customer.NewhouseCustomerSearchFragment;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.torneza.newlink.R;

public class CustomerSugActivity extends BaseOldActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_search_key)
    EditText mEtSearchKey;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    private Callback mCallback;

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_customer_search);
        ButterKnife.bind(this);
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // Reusing a fragment the manager already holds, for example after the activity is
        // recreated, avoids adding a second search fragment on top of the restored one.
        mCallback = fragmentHelp.getRestoreFragment(NewhouseCustomerSearchFragment.class);
        if (mCallback == null) {
            mCallback = new NewhouseCustomerSearchFragment();
            // The cast requires every Callback placed here to be a Fragment.
            fragmentHelp.addFragment(com.torneza.newlink.R.id.search_content_layout, (Fragment) mCallback, false);
        }
        mEtSearchKey.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(String s) {
                // Runs on every change, including the change to an empty string, so the fragment
                // is also told when the query is cleared.
                if (mCallback != null) {
                    mCallback.onQuery(s);
                }
                mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({com.torneza.newlink.R.id.iv_clear, com.torneza.newlink.R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torneza.newlink.R.id.tv_cancel:
                finish();
                break;
            case com.torneza.newlink.R.id.iv_clear:
                // Clearing the text goes through the watcher, which sends an empty query and hides
                // the clear icon.
                mEtSearchKey.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty search only shows the hint toast. A non-empty key gets no extra handling here,
        // since the query has already reached the fragment through the watcher.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable editable = mEtSearchKey.getText();
            String searchKey = StringUtil.trim(editable.toString());
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtil.toast(mContext, com.torneza.newlink.R.string.customer_search_hint);
            }
        }
        // Returning false leaves the editor action unconsumed, so the default IME behaviour still
        // runs.
        return false;
    }

    public interface Callback {
        void onQuery(String key);
    }
}
