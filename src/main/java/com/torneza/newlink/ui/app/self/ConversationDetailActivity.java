/*
 * Opens a feedback conversation for the logged-in agent through the Umeng feedback SDK. On create
 * it picks or creates the conversation and attaches contact text built from stored login data. It
 * then uploads that user info in a background task while a progress bar shows. When the task
 * reports back, the feedback fragment for the conversation id is placed in the layout, and a later
 * new intent refreshes that fragment.
 */
package com.torneza.newlink.ui.app.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.io.net.VoidTask;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.Tools;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.fragment.FeedbackFragment;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class ConversationDetailActivity extends BaseActivity implements OnPostResultListener<Void> {
    private Conversation mConversation;
    private VoidTask mUpdateUserTask;
    private FeedbackFragment mFeedbackFragment;
    private LinkCall<Void> mUpdateUserCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.btn_back).setOnClickListener(this);
        initFeedbackContact();
    }

    private void initFeedbackContact() {

        final FeedbackAgent mAgent = new FeedbackAgent(this);
        // The conversation is keyed by the logged-in user's id. A new one is created when the
        // agent has none for that id. The agent's default conversation is used when no login
        // info is stored.
        if (mSharedPreferencesFactory.getLoginResultInfo() == null) {
            mConversation = mAgent.getDefaultConversation();
        } else {
            mConversation = mAgent.getConversationById(mSharedPreferencesFactory.getLoginResultInfo().id);
            if (mConversation == null) {
                mConversation = Conversation.newInstance(MyApplication.getInstance(), mSharedPreferencesFactory.getLoginResultInfo().id);
            }
        }
        UserInfo userInfo = new UserInfo();
        Map<String, String> contact = new HashMap<String, String>();
        // The agent's code, city and phone are joined into one string under the phone key. The
        // string is empty when no one is logged in.
        contact.put("phone", addDeviceInfo());
        userInfo.setContact(contact);
        mAgent.setUserInfo(userInfo);
        mUpdateUserTask = new VoidTask(this) {
            @Override
            public Void doInBackground(String... urls) {
                // Tries the upload at most three times and stops at the first call that returns
                // true. If all three fail, the screen still opens.
                for (int i = 0; i < 3; i++) {
                    if (mAgent.updateUserInfo()) {
                        break;
                    }
                }
                return super.doInBackground(urls);
            }
        };
        // Shown here and dismissed in onPostResult once the upload task is done.
        mProgressBar.show();
        mUpdateUserTask.execute();
    }

    private String addDeviceInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        AgentInfoVo agentInfo = mSharedPreferencesFactory.getLoginResultInfo();
        // Without login info nothing is appended, so an empty string is returned.
        if (agentInfo != null) {
            stringBuilder.append(getString(R.string.user_code_prompt)).append(Tools.trim(agentInfo.usercode));
            // Expects a stored city code whenever login info exists, since its name is read
            // directly.
            stringBuilder.append(getString(R.string.user_city_name)).append(mSharedPreferencesFactory.getCityCode().name);
            stringBuilder.append(getString(R.string.user_tel)).append(agentInfo.mobile);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The fragment exists only after onPostResult, so a new intent that arrives earlier is
        // ignored.
        if (mFeedbackFragment != null) {
            mFeedbackFragment.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostResult(Void result) {
        mProgressBar.dismiss();
        // The upload can finish after the user has closed the screen, and in that case no fragment
        // is added.
        if (!isFinishing()) {
            mFeedbackFragment = FeedbackFragment.newInstance(mConversation.getId());
            replaceFragment(R.id.simple_fragment, mFeedbackFragment, false);
        }
    }
}
