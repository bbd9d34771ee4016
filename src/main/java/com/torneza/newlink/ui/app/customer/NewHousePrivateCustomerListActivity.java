/*
 * Screen with a search bar and a customer list, plus an add-customer panel unless launched with
 * "type" 3. The launch bundle goes to the list fragment unchanged. Tapping the search bar opens
 * NewhouseCustomerSugActivity with the current text. Its result codes are either passed back to
 * this screen's caller or handed to whatever listener was registered through setNotifyListner.
 * That listener also hears when the search text is cleared.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.ui.app.customer.fragment.AddCustomerEntrustFragment;
import com.torneza.newlink.ui.app.customer.fragment.NewHousePrivateCustomeListFragment;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.IFragmentNotifyResult;
import com.torneza.newlink.ui.itf.ISetFragmentNotifyListner;
import com.torneza.newlink.view.MyEditText;

public class NewHousePrivateCustomerListActivity extends BaseActivity implements ISetFragmentNotifyListner {

    private MyEditText et_search;
    private Bundle mBundle;
    private ImageView btn_clear;
    /**
     * Value of the "type" extra; 3 hides the add-customer panel, and getInt yields 0 when the key
     * is absent.
     */
    private int mStartMode;
    /**
     * Registered through setNotifyListner and null until then; it receives the clear event and the
     * forwarded result codes.
     */
    private IFragmentNotifyResult notifyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_privatecustomer_search);
        // Any mode other than 3, including the default 0, shows the add-customer fragment above
        // the list.
        if (mStartMode != 3) {
            AddCustomerEntrustFragment fragment = new AddCustomerEntrustFragment();
            replaceFragment(R.id.fl_goto_add_customer, fragment, false);
        }
        initView();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        mBundle = bundle;
        mStartMode = mBundle.getInt("type");
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.rl_search).setOnClickListener(this);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        et_search.setOnClickListener(this);
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        // The list fragment gets the very same launch bundle, so it sees the same "type" and
        // "data" as this screen.
        replaceFragment(R.id.fl_list_fragment,
                NewHousePrivateCustomeListFragment.getInstance(mBundle), false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The text field and its row both open the suggestion screen instead of editing in
            // place; the typed text travels as "query" and "type" is fixed to 1.
            case R.id.et_search:
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                // Only the customer id is copied from the launch ReportRequestInfo; when it is
                // absent the bean is sent with its default id.
                ReportRequestInfo reportRequestInfo = (ReportRequestInfo) mBundle.getSerializable("data");
                NewHousePrivateCustomerBean customerBean = new NewHousePrivateCustomerBean();
                if (reportRequestInfo != null) {
                    customerBean.customerId = reportRequestInfo.customerId;
                }
                bundle.putSerializable("data", customerBean);
                bundle.putString("query", et_search.getText().toString());
                bundle.putInt("type", 1);
                // The reply arrives in onActivityResult, which branches on the result code only
                // and ignores this request code 4.
                goToOthersForResult(NewhouseCustomerSugActivity.class, bundle, 4);
                break;
            case R.id.btn_clear:
                et_search.setText("");
                btn_clear.setVisibility(View.GONE);
                // Tells the listener the search was cleared, using request code 0, result 9997 and
                // no data.
                notifyResult.notifyResult(0, 9997, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void setNotifyListner(IFragmentNotifyResult notify) {
        notifyResult = notify;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Result 9992 is passed straight back to this screen's caller with the same data.
        if (resultCode == 9992) {
            backForResult(null, data, 9992);
        } else if (resultCode == 10001 ||
                resultCode == 9999 ||
                resultCode == 9993) {
            // With no listener registered these results are dropped, and so is the search-text
            // update below.
            if (notifyResult != null) {
                notifyResult.notifyResult(requestCode, resultCode, data);
                if (resultCode == 10001) {
                    // Example: a returned query of "  " is shown as given but trims to empty, so
                    // the clear button stays hidden.
                    et_search.setText(data.getString("query"));
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        btn_clear.setVisibility(View.VISIBLE);
                    } else {
                        btn_clear.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
