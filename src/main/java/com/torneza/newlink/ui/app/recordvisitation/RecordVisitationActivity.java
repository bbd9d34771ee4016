/*
 * Runs a three-step record flow, keeping a step indicator in line with the fragment shown in one
 * shared container. onCreate builds all three fragments up front, registers this activity as their
 * listener and shows the first one. The fragments call back through onNextStep and onPreviousStep
 * with the project list and a page index, and the activity passes data forward and switches the
 * visible fragment. Switching hides the current fragment and adds or shows the next, so a fragment
 * is not removed when it is left. Leaving the screen asks for confirmation when the first fragment
 * reports manual input.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.torneza.newlink.view.LableStepView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class RecordVisitationActivity extends BaseActivity implements IViewListener {

    /**
     * Page indices that fragments pass as curPageIndex; they follow the order of the three labels
     * set on the step view.
     */
    public final static int FIRST_PAGE = 1;
    public final static int SECOND_PAGE = 2;
    public final static int THIRD_PAGE = 3;


    private LableStepView mRecordStepView;
    private View mBtnBack;

    /**
     * The fragment now in the container; switchFragment compares against it to skip a switch to
     * itself and hides it before showing the next.
     */
    private Fragment mCurrentFragment;
    private String mCustomerId;

    private RecordBasicInfoFragment mRecordBasicInfoFragment;
    private RecordDetailInfoFragment mRecordDetailInfoFragment;
    private RecordVisititionFeedbackFragment mRecordVisititionFeedbackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate and handed only to the detail fragment through setStartTime.
        long startTime = System.currentTimeMillis();
        DigStatisticsManager.savePvEvent("RecordVisitationActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_visitation_layout);
        setTitle(R.string.record_visitation_activity_title);
        mRecordStepView = (LableStepView) findViewById(R.id.record_step_view);
        mRecordStepView.setLables(new String[]{"选择项目", "带看信息", "带看反馈"});
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mRecordBasicInfoFragment = new RecordBasicInfoFragment();
        // Only the first fragment receives the activity's intent data as arguments; the other two
        // get their data through setData or setDatas when the user moves forward.
        mRecordBasicInfoFragment.setArguments(mIntentData);
        mRecordBasicInfoFragment.setViewListener(this);
        mRecordDetailInfoFragment = new RecordDetailInfoFragment();
        mRecordDetailInfoFragment.setViewListener(this);
        mRecordDetailInfoFragment.setStartTime(startTime);
        mRecordVisititionFeedbackFragment = new RecordVisititionFeedbackFragment();
        mRecordVisititionFeedbackFragment.setViewListener(this);
        mCurrentFragment = mRecordBasicInfoFragment;
        // The first fragment goes in with replace instead of switchFragment, so it appears without
        // animation and mCurrentFragment already points at it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, mCurrentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // A return value of 1 from the analytics bridge consumes the click, so back is not
        // triggered.
        if ((1 == AnalyticsEventsBridge.onViewClick(v, this))) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            back();
        }
    }

    /**
     * curPageIndex names the page to move to: SECOND_PAGE passes the chosen projects and the first
     * fragment's timestamp to the detail fragment, and any other value goes to feedback. The step
     * view advances before the branch runs.
     */
    @Override
    public void onNextStep(List<RecordVisitationProjectBean> projectBeanList, int curPageIndex) {
        mRecordStepView.next();
        if (curPageIndex == SECOND_PAGE) {
            mRecordDetailInfoFragment.setData(projectBeanList, mRecordBasicInfoFragment.getTimestamp());
            switchFragment(mRecordDetailInfoFragment, true);
        } else {
            // Only a non-empty list reaches feedback; the loop expands the first project and
            // collapses the rest, e.g. three projects become true, false, false.
            if (CollectionUtil.isNotEmpty(projectBeanList)) {
                for (int i = 0; i < projectBeanList.size(); i++) {
                    if (i == 0) {
                        projectBeanList.get(i).isPackup = true;
                    } else {
                        projectBeanList.get(i).isPackup = false;
                    }
                }
                mRecordVisititionFeedbackFragment.setDatas(projectBeanList);
                switchFragment(mRecordVisititionFeedbackFragment, true);
            }
        }
    }

    /**
     * FIRST_PAGE returns to basic info; any other index returns to the detail fragment and gives
     * it the list and timestamp again.
     */
    @Override
    public void onPreviousStep(List<RecordVisitationProjectBean> projectBeanList, int curPageIndex) {
        mRecordStepView.previous();
        if (curPageIndex == FIRST_PAGE) {
            switchFragment(mRecordBasicInfoFragment, false);
        } else {
            mRecordDetailInfoFragment.setData(projectBeanList, mRecordBasicInfoFragment.getTimestamp());
            switchFragment(mRecordDetailInfoFragment, false);
        }
    }

    @Override
    public void onSelectDate() {
        mRecordDetailInfoFragment.resetTime();
    }

    /**
     * Does nothing when the fragment is already current or the activity is destroyed. isPushLeftIn
     * picks the forward push_left animations, otherwise push_right. A fragment not yet added is
     * added, and one already added is only shown.
     */
    @SuppressLint("NewApi")
    private void switchFragment(Fragment fragment, boolean isPushLeftIn) {
        if ((mCurrentFragment != fragment)) {
            if (isDestroyed()) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(isPushLeftIn ? R.anim.push_left_in : R.anim.push_right_in, isPushLeftIn ? R.anim.push_left_out : R.anim.push_right_out);
            if (!fragment.isAdded()) {
                ft.hide(mCurrentFragment).add(R.id.fragment_container, fragment).commitAllowingStateLoss();
            } else {
                ft.hide(mCurrentFragment).show(fragment).commitAllowingStateLoss();
            }
            // Set after the transaction is committed so the next switch hides this fragment.
            mCurrentFragment = fragment;
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Both the back button and the system back key arrive here. Cancel closes the dialog with no
     * action; confirm finishes unless the analytics bridge consumes the button click.
     */
    private void back() {
        boolean hasManual = mRecordBasicInfoFragment.hasManual();
        if (hasManual) {
            new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
                    .setMessage(getString(R.string.record_save_tips))
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ((1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which))) {
                                return;
                            }
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Every result is forwarded only to the detail fragment, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRecordDetailInfoFragment.onActivityResult(requestCode, resultCode, data);
    }

}
