/*
 * Search-suggestion screen: each edit in the search box is pushed to a suggestion fragment through
 * the Callback interface. A result page opens either when the keyboard's search action is pressed
 * with non-blank text or when the fragment reports a picked suggestion over the plugin event bus.
 * The bus registration made in onCreate is undone in onDestroy, so events reach the activity only
 * while it exists.
 */
package com.torneza.newlink.ui.app.house;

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

import com.cydetec.i.eventbus.PluginEventBus;
import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.com.homelink.newlink.libbase.util.IntentUtil;
import com.com.homelink.newlink.libbase.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.ui.app.houses.fragment.NewHouseListInfoFragment;
import com.torneza.newlink.ui.app.houses.fragment.NewHouseSearchHouseFragment;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.torneza.newlink.R;
import com.torneza.model.event.PlguinHouseSugSearchEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseSugActivity extends BaseOldActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search_key)
    EditText mEtSearchKey;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * The suggestion fragment seen through its Callback side; it is set in onCreate before any
     * text listener is added.
     */
    private Callback mCallback;

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.house_search_activity);
        ButterKnife.bind(this);

        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // Reuses a fragment restored after recreation instead of adding another; the cast requires
        // NewHouseSearchHouseFragment to implement Callback.
        mCallback = (Callback) fragmentHelp.getRestoreFragment(NewHouseSearchHouseFragment.class);
        if (mCallback == null) {
            mCallback = new NewHouseSearchHouseFragment();
            fragmentHelp.addFragment(com.torneza.newlink.R.id.search_content_layout, (Fragment) mCallback, false);
        }
        // A picked suggestion comes back from the fragment as a type 4 event.
        PluginEventBus.register(this);
        mEtSearchKey.setOnEditorActionListener(this);
        mEtSearchKey.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Every change, including clearing to empty, is forwarded, so the fragment sees
                // the empty query too.
                if (mCallback != null) {
                    mCallback.onQuery(s);
                }
                // The clear icon is visible only while the box has text.
                mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        PluginEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * A picked suggestion opens the result page for its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSugPicked(PlguinHouseSugSearchEvent event) {
        // Events of any other type are ignored here.
        if (event.getEventType() == 4) {
            IntentUtil.goToOthers(mContext, HouseSearchResultActivity.class,
                    NewHouseListInfoFragment.newBundle(event.getKeyWord(), null));
        }
    }

    @OnClick({com.torneza.newlink.R.id.tv_cancel, com.torneza.newlink.R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torneza.newlink.R.id.tv_cancel:
                finish();
                break;
            case com.torneza.newlink.R.id.iv_clear:
                // Setting empty text fires the watcher, which sends an empty query to the fragment
                // and hides this icon.
                mEtSearchKey.setText("");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable editable = mEtSearchKey.getText();
            // Trimmed so a box holding only spaces counts as empty and only shows the hint toast.
            String key = StringUtil.trim(editable.toString());
            if (TextUtils.isEmpty(key)) {
                ToastUtil.toast(mContext, com.torneza.newlink.R.string.newhouse_houses_seach_hint);
            } else {
                Bundle bundle = NewHouseListInfoFragment.newBundle(key, null);
                IntentUtil.goToOthers(mContext, HouseSearchResultActivity.class, bundle);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Contract the suggestion fragment implements to receive the current query text.
     */
    public interface Callback {
        void onQuery(String query);
    }
}
