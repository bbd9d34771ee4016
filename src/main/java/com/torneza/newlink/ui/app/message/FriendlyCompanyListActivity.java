/*
 * Lets the user choose a partner company from a loaded list or type a name, then posts the choice
 * on EventBus as a FriendlyCompanyEvent and closes. onCreate reads any prior choice from the
 * intent, builds the views with that text prefilled, starts loader 0 and shows progress until
 * loadFinished fills the suggestion adapter. Picking a row posts that row's id and name;
 * submitting typed text keeps the prior id only when the text equals the prior company exactly,
 * otherwise it posts id 0. The clear icon tracks whether the field holds non-blank text.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.io.net.GetFriendCompanyTask;
import com.torneza.newlink.model.bean.CompanyDictVo;
import com.torneza.newlink.model.bean.InfoListVo;
import com.torneza.newlink.model.event.FriendlyCompanyEvent;
import com.torneza.newlink.model.response.FriendCompanyResponse;
import com.torneza.newlink.ui.adapter.FriendCompanySugAdapter;
import com.torneza.newlink.ui.base.BaseLoadActivity;
import com.torneza.newlink.utils.Tools;

import de.greenrobot.event.EventBus;

public class FriendlyCompanyListActivity extends BaseLoadActivity<FriendCompanyResponse> {

    private ListView mFriendlyCompanyList;

    private FriendCompanySugAdapter mSugAdapter;
    private RelativeLayout mInputLayout;
    private EditText mEditText;
    /**
     * Set only when the intent marks a prior choice; a null value means any typed submission is
     * posted with id 0.
     */
    private FriendlyCompanyEvent friendlyCompanyEvent;
    private ImageView iv_clear;

    /**
     * Starts as the prior company name and is overwritten with the raw typed text on submit.
     */
    private String mInputContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_company_input);
        initIntentData();
        initView();
        // No arguments are passed because the company list does not depend on the typed text.
        getSupportLoaderManager().restartLoader(0, null, FriendlyCompanyListActivity.this);
        mProgressBar.show();
    }
    
    private void initIntentData(){
        // The caller must supply a Boolean "type" extra; when it is true, a "data" extra holding
        // the prior FriendlyCompanyEvent is expected as well.
        Boolean contain = (Boolean) getIntent().getExtras().get("type");
        if(contain){
            friendlyCompanyEvent = (FriendlyCompanyEvent) getIntent().getExtras().get("data");
            mInputContent = friendlyCompanyEvent.company;
        }
    }

    private void initView() {
        mFriendlyCompanyList = (ListView) findViewByIdExt(R.id.lv_friend_company);
        mSugAdapter = new FriendCompanySugAdapter(this);
        mFriendlyCompanyList.setAdapter(mSugAdapter);
        mFriendlyCompanyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyDictVo vo = mSugAdapter.getItem(position);
                // A picked row posts its own id and name, ignoring whatever is typed in the field.
                EventBus.getDefault().post(new FriendlyCompanyEvent(vo.id,vo.company));
                finish();
            }
        });
        mInputLayout = (RelativeLayout) findViewByIdExt(R.id.rl_input_company);
        mInputLayout.setOnClickListener(this);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        // Runs before the field is set up, so the icon's first state comes from the prior company
        // name, trimmed.
        setIvClearVisibility(Tools.trim(mInputContent));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        initEditText();
    }

    private void initEditText() {
        mEditText = (EditText) findViewByIdExt(R.id.et_input_content);
        if (!TextUtils.isEmpty(mInputContent)) {
            mEditText.setText(mInputContent);
            mEditText.setSelection(mInputContent.length());
        }
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text trims to empty, so "  " hides the icon while " A " shows
                // it.
                if (TextUtils.isEmpty(s.toString())) {
                	setIvClearVisibility(s.toString());
                } else {
                	setIvClearVisibility(s.toString().trim());
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    mInputContent = v.getText().toString();
                    // Equality is exact and untrimmed: with a prior choice of id 12 named "X",
                    // submitting "X" posts id 12, while "X " or "Y" posts id 0.
                    if(friendlyCompanyEvent != null && friendlyCompanyEvent.company.equals(mInputContent)){
                        EventBus.getDefault().post(new FriendlyCompanyEvent(friendlyCompanyEvent.id,mInputContent));
                    }else{
                        EventBus.getDefault().post(new FriendlyCompanyEvent(0,mInputContent));
                    }
                    // The screen closes right after posting, so the receiver gets the event
                    // whether or not the text matched a listed company.
                    finish();
                    break;
                default:
                    break;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadFinished(int requestCode, FriendCompanyResponse response) {
        // Progress is dismissed on every result, including null or empty ones.
        mProgressBar.dismiss();
        // The adapter is updated only for a non-empty list, so an empty or failed load leaves it
        // as it was.
        if (response != null && response.data != null && ((InfoListVo) response.data).voList != null && ((InfoListVo) response.data).voList.size() > 0) {
            mSugAdapter.setDatas(((InfoListVo) response.data).voList);
        }
    }

    @Override
    public Loader<FriendCompanyResponse> onCreateLoader(int arg0, Bundle arg1) {
        return new GetFriendCompanyTask(FriendlyCompanyListActivity.this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; the input row has no case here, so only the
        // base class acts on it.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_cancel:
            finish();
            break;
        case R.id.iv_clear:
            // Clearing the text fires afterTextChanged, which hides the clear icon through the
            // empty-text branch.
            mEditText.setText("");
            break; 
        default:
            break;
        }
    }
    
    private void setIvClearVisibility(String string){
    	// GONE rather than INVISIBLE, so the icon takes no space when the text is blank.
    	if (!TextUtils.isEmpty(string)) {
    		iv_clear.setVisibility(View.VISIBLE);
        } else {
        	iv_clear.setVisibility(View.GONE);
        }
    }
}
