/*
 * Two-tab screen that switches between a document preview fragment and an image preview fragment
 * inside one container. Both fragments are built once in onCreate with the same intent extras, and
 * they report back through IPointUpdate so the activity can show or hide a dot on a tab. Tab
 * selection routes to switchFragment, which hides the current fragment and adds or shows the other
 * one, so each fragment keeps its state while hidden. mCurrentFragment must always name the
 * fragment that is visible, because the hide step relies on it.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.ui.app.houses.fragment.FilePreviewFragment;
import com.torneza.newlink.ui.app.houses.fragment.IPointUpdate;
import com.torneza.newlink.ui.app.houses.fragment.ImagePreviewFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

public class FileTabListActivity extends BaseActivity implements OnTabSelectListener,IPointUpdate{
	private CommonTabLayout mCheckTab;
	private FilePreviewFragment filePreviewFragment;
	private ImagePreviewFragment imagePreviewFragment;
	/**
	 * The fragment shown in the container; it starts as the document fragment and is updated only
	 * by switchFragment.
	 */
	private Fragment mCurrentFragment;
	private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_tablist);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mCheckTab = (CommonTabLayout)findViewById(R.id.tab_check);
        mCheckTab.setOnTabSelectListener(this);
        // Tab order matters: index 0 is documents and index 1 is images, which onTabSelect and
        // onPointUpdate positions depend on.
        String[] titleArray = {this.getString(R.string.file_type_document),this.getString(R.string.file_type_image)};
        for (int i = 0; i < titleArray.length; i++) {
            TextTabEntity  entity = new  TextTabEntity(titleArray[i]);
            mTabEntities.add(entity);
        }
        mCheckTab.setTabData(mTabEntities);
        filePreviewFragment = new FilePreviewFragment();
        filePreviewFragment.setArguments(getIntent().getExtras());
        filePreviewFragment.setPointUpdateListener(this);
        imagePreviewFragment = new ImagePreviewFragment();
        imagePreviewFragment.setArguments(getIntent().getExtras());
        imagePreviewFragment.setPointUpdateListener(this);
        mCurrentFragment = filePreviewFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The initial fragment is placed with replace, so later switches can hide it and add the
        // image fragment alongside it.
        ft.replace(R.id.fragment_container, mCurrentFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge skips the click handling.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
    	// Any position other than 0 selects the image fragment.
    	if(position == 0){
    		switchFragment(filePreviewFragment);
    	}else{
    		switchFragment(imagePreviewFragment);
    	}
    }

    @Override
    public void onTabReselect(int position) {
	}
    /**
     * Text-only tab entry; returning 0 for both icons gives the tab no icon resource.
     */
    private  class TextTabEntity implements  CustomTabEntity{
    	 private String title;
         public TextTabEntity(String title) {
             super();
             this.title = title;
         }

         @Override
         public String getTabTitle() {
             return title;
         }

         @Override
         public int getTabSelectedIcon() {
             return 0;
         }

         @Override
         public int getTabUnselectedIcon() {
             return 0;
         }
    }
    private void switchFragment(Fragment to) {
        // Selecting the already visible fragment does nothing.
        if (mCurrentFragment != to) {
            // Skips the transaction once the activity is destroyed, when it could no longer be
            // committed.
            if (isDestroyed()) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The first switch to a fragment adds it; later switches only show it again, so it is
            // never added twice.
            if (!to.isAdded()) {
                ft.hide(mCurrentFragment).add(R.id.fragment_container, to).commitAllowingStateLoss();
            } else {
                ft.hide(mCurrentFragment).show(to).commitAllowingStateLoss();
            }

            // Updated after the commit so the next switch hides the fragment just shown.
            mCurrentFragment = to;
        }
    }

	@Override
	public void onPointUpdate(int position, boolean show) {
		if(show){
			mCheckTab.showDot(position);
			mCheckTab.setMsgMargin(position, 3, -10);
		}else{
			mCheckTab.hideMsg(position);
		}
	}
}
