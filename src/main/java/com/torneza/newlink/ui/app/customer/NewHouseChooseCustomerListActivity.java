/*
 * Screen for choosing a customer. It hosts a list fragment, which receives the start bundle marked
 * as a choose-customer request, and an add-customer fragment unless the start type is 3. Tapping
 * the search field opens a suggestion screen for a result. Depending on the result code, that
 * result is passed straight back to this screen's caller, or forwarded to the list fragment with
 * the search text and clear button updated.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.ui.app.customer.fragment.AddCustomerEntrustFragment;
import com.torneza.newlink.ui.app.customer.fragment.NewHousePrivateCustomeListFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseChooseCustomerListActivity extends BaseActivity {

	private MyEditText et_search;

	private ImageView btn_clear;

	private Bundle mBundle;
	
	private int mStartMode;

	private NewHousePrivateCustomeListFragment mCustomeListFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_privatecustomer_search);
		// Relies on initIntentData having stored the bundle's "type" in mStartMode; type 3 leaves
		// out the add-customer fragment.
		if (mStartMode!=3) {
			AddCustomerEntrustFragment fragment = new AddCustomerEntrustFragment();
			replaceFragment(R.id.fl_goto_add_customer, fragment, false);
		}
		initView();
	}
	
	@Override
	protected void initIntentData(Bundle mBundle) {
		// The start bundle is kept and written to; the same object is later passed to the list
		// fragment and read for the search request.
		this.mBundle = mBundle;
		// "from" = FROM_CHOOSE_CUSTOMER is written into the same bundle that initView later hands
		// to the list fragment.
		this.mBundle.putInt("from", NewHousePrivateCustomeListFragment.FROM_CHOOSE_CUSTOMER);
		mStartMode = this.mBundle.getInt("type");
		
	}

	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.rl_search).setOnClickListener(this);
		et_search = (MyEditText) findViewByIdExt(R.id.et_search);
		et_search.setOnClickListener(this);
		btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
		btn_clear.setOnClickListener(this);
		mCustomeListFragment = NewHousePrivateCustomeListFragment.getInstance(mBundle);
		replaceFragment(R.id.fl_list_fragment, mCustomeListFragment, false);

	}

	@Override
	public void onClick(View view) {
		if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
			return;
		}
		super.onClick(view);
		int viewId = view.getId();
		if (viewId == R.id.btn_back) {
			// 点击返回
			finish();
		} else if (viewId == R.id.et_search || viewId == R.id.rl_search) {
			Bundle bundle = new Bundle();
			// Only the customer id is carried over from the report data; without it the suggestion
			// screen gets a bean with no id.
			ReportRequestInfo reportRequestInfo = (ReportRequestInfo)mBundle.getSerializable("data");
			NewHousePrivateCustomerBean mhouseCustomerInfo = new NewHousePrivateCustomerBean();
			if(reportRequestInfo != null){
				mhouseCustomerInfo.customerId = reportRequestInfo.customerId;
			}
			
			bundle.putSerializable("data", mhouseCustomerInfo);
			// The current text is passed along so the suggestion screen opens with the same query.
			bundle.putString("query", et_search.getText().toString());

			bundle.putInt("type", 1);
			goToOthersForResult(NewhouseCustomerSugActivity.class, bundle, 4);

		} else if (viewId == R.id.btn_clear) {
			et_search.setText("");
			btn_clear.setVisibility(View.GONE);
			// Clearing the text notifies the list fragment with request 0 and result 9997.
			mCustomeListFragment.notifyResult(0, 9997, null);					

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
		// A 9992 result is passed unchanged back to this screen's caller under the same code.
		if (resultCode == 9992) {
			backForResult(null, data, 9992);
		} else if (resultCode == 10001 || resultCode == 9999) {
			if(mCustomeListFragment != null){
				mCustomeListFragment.notifyResult(requestCode, resultCode, data);
				// Only a 10001 result refills the search box from "query"; the clear button shows
				// only when the trimmed text is non-empty.
				if(resultCode == 10001){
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
