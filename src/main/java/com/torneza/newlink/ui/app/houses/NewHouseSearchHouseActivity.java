/*
 * Hosts a NewHousesListFragment in R.id.fl_list_fragment and forwards selected activity results to
 * it. initIntentData stores the incoming bundle and its requestCode, and initView, run from
 * onCreate, reads both, so the fragment's arguments depend on that bundle having been stored
 * first.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.fragment.NewHousesListFragment;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.NewHouseConstantUtils;

public class NewHouseSearchHouseActivity extends BaseActivity {
    private NewHousesListFragment mFragment;

    private int requestCode;
    private Bundle mBundler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_searchhouse);
        initView();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        requestCode = bundle.getInt("requestCode");
        mBundler = bundle;
    }

    private void initView() {
        // A nonzero requestCode reuses the incoming bundle, adding "from" as true and writing
        // requestCode back into it; a zero requestCode builds the fragment from the boolean-only
        // factory and ignores the bundle.
        if (requestCode != 0) {
            mBundler.putBoolean("from", true);
            mBundler.putInt("requestCode", requestCode);
            mFragment = NewHousesListFragment.getInstance(mBundler);
            replaceFragment(R.id.fl_list_fragment, mFragment, false);
        } else {
            mFragment = NewHousesListFragment.getInstance(true);
            replaceFragment(R.id.fl_list_fragment, mFragment, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only five result codes reach the fragment, three named constants plus two literal
        // values; any other code is dropped, and so is every result that arrives before the
        // fragment exists.
        if (mFragment != null && (NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYFILTER_HOUSE_CODE == resultCode || NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE == resultCode || NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE == resultCode ||
                resultCode == 9993 ||
                resultCode == 9992)) {
            mFragment.notifyResult(requestCode, resultCode, data);
        }
    }

}
