/*
 * Entry screen for choosing who receives shared content. The intent bundle is kept in
 * mToShareBundle and passed as arguments to the embedded ChooseChatUserFragment, which fills the
 * conversation list area, and to the workmate search, workmate list and project-customer screens.
 * Back navigation hides the keyboard before ending through backForResult.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.customer.NewHousePrivateCustomerListActivity;
import com.torneza.newlink.ui.app.message.fragment.ChooseChatUserFragment;
import com.torneza.newlink.ui.base.BaseActivity;

public class ChooseChatUserActivity extends BaseActivity {

    private View ll_newhouse_customer;

    private Bundle mToShareBundle;//分享到聊天的信息message

    @Override
    protected void initIntentData(Bundle bundle) {
        mToShareBundle=bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_choose_chat_user);
        init();

        findViewById(R.id.btn_back).setOnClickListener(this);
        mTintManager.setStatusBarTintResource(R.color.bg_title);

        // The fragment gets the same bundle as its arguments, so it sees the content being shared.
        Fragment mFragment = new ChooseChatUserFragment();
        mFragment.setArguments(mToShareBundle);
        replaceFragment(R.id.ll_convlist, mFragment, false);
    }

    private void init() {

        findViewById(R.id.et_search).setOnClickListener(this);
        findViewById(R.id.create_new_conv_workmate).setOnClickListener(this);
        ll_newhouse_customer = findViewById(R.id.ll_newhouse_customer);
        ll_newhouse_customer.setVisibility(View.VISIBLE);
        ll_newhouse_customer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.et_search://搜索
                goToSearch();
                break;
            case R.id.ll_newhouse_customer:
                // Writes type 3 into the shared bundle itself, so later launches from this screen
                // also carry it; the customer list is opened for a result with request code 404.
                mToShareBundle.putInt("type",3);
                goToOthersForResult(NewHousePrivateCustomerListActivity.class,mToShareBundle,404);
                break;
            case R.id.create_new_conv_workmate:
                chatWithWorkmate();//与同事聊天
                break;
        }
    }

    private void goToSearch() {
        goToOthers(ChooseWorkmateSearchActivity.class, mToShareBundle);
    }

    private void chatWithWorkmate() {
        goToOthers(ChooseWorkmateActivity.class, mToShareBundle);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Hides the soft keyboard before leaving so it does not stay open over the previous
        // screen.
        hideInputWindow();
        backForResult(null, null, 1);
    }

}
