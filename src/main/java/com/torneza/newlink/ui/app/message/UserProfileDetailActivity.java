/*
 * Shows one person's profile. It takes a user id from a link's query or the launch bundle, fetches
 * the profile through UserApi, and fills either the agent section (type 1) or the user section.
 * The action buttons appear unless the profile is the viewer's own. Click handlers, bound through
 * ButterKnife, read mUserInfo, which is set by the detail response. Remark, block and peer-mark
 * actions each send their own LinkCall, update mUserInfo and the views in place, and post EventBus
 * events. Avatar, add-info and vocation events are received to refresh the screen, and onDestroy
 * cancels pending calls and unregisters before unbinding views.
 */
package com.torneza.newlink.ui.app.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.ImApi;
import com.torneza.newlink.io.service.UserApi;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.VocationForm;
import com.torneza.newlink.model.event.AddinfoEvent;
import com.torneza.newlink.model.event.AvatorEvent;
import com.torneza.newlink.model.event.BlockedNofityEvent;
import com.torneza.newlink.model.event.RemarkEvent;
import com.torneza.newlink.model.event.VocationNotifyEvent;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.CommonResultVo;
import com.torneza.newlink.ui.app.VocationListActivity;
import com.torneza.newlink.ui.app.webview.ui.CommonWebviewActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.RemarkPeerDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UserProfileDetailActivity extends BaseActivity {
    /**
     * Holds the result of ButterKnife.bind in onCreate so onDestroy can release the bound views.
     */
    private Unbinder mUnbinder;

	/**
	 * This field is static, so every instance shares it. setUserImg overwrites it for each profile
	 * shown, picking a value from sex and type.
	 */
	public static int mDefaultAvator = ConstantUtil.ERROR_AVATOR;

	@BindView(R.id.root_view) LinearLayout mRootView;
	@BindView(R.id.rl_content) RelativeLayout mRlContentView;
	@BindView(R.id.ll_no_data) LinearLayout mLlNoDataView;
	@BindView(R.id.iv_user_img) ImageView mIvUserImg;
	@BindView(R.id.tv_user_name) TextView mTvUserName;
	@BindView(R.id.tv_user_code) TextView mTvUserCode;
	@BindView(R.id.tv_user_remark) TextView mTvUserRemark;
	@BindView(R.id.ll_user_detail) LinearLayout mLlUserDetail;
	@BindView(R.id.tv_first_chat)TextView mTvFirstChatTime;
	@BindView(R.id.tv_add_info) TextView mTvAddInfo;
	@BindView(R.id.ll_agent_detail) LinearLayout mLlAgentDetail;
	@BindView(R.id.tv_agent_org) TextView mTvAgentOrg;
	@BindView(R.id.tv_agent_title) TextView mTvAgentTitle;
	@BindView(R.id.ll_agent_task_exp) LinearLayout mLlAgentTaskExp;
	@BindView(R.id.tv_agent_task_exp) TextView mTvAgentTaskExp;
	@BindView(R.id.ll_agent_task_title) LinearLayout mLlAgentTaskTitle;
	@BindView(R.id.tv_agent_task_title) TextView mTvAgentTaskTitle;
	@BindView(R.id.tv_agent_mobile) TextView mTvAgentMobile;
	@BindView(R.id.iv_mobile) ImageView mIvMobile;
	@BindView(R.id.iv_sms) ImageView mIvSms;
	@BindView(R.id.tv_agent_office_phone) TextView mTvAgentOfficePhone;
	@BindView(R.id.iv_office_phone)ImageView mIvOfficePhone;
	@BindView(R.id.tv_agent_email) TextView mTvAgentEmail;
	@BindView(R.id.ll_agent_task_homepage) LinearLayout mLlAgentTaskHomepage;
	@BindView(R.id.tv_agent_task_homepage) TextView mTvAgentTaskHomepage;
	@BindView(R.id.iv_viewstub) ImageView mBlurBackground;
	@BindView(R.id.ll_bottom_btn) LinearLayout mLlBottomBtn;
	@BindView(R.id.btn_block) Button mBtnBlock;
	@BindView(R.id.btn_mark_peer) Button mBtnMarkPeer;
	@BindView(R.id.btn_contact) Button mBtnContact;
	
	/**
	 * Filled in initIntentData before onCreate loads the profile. updateVocation also reuses it to
	 * reload.
	 */
	private String mUserId;
	/**
	 * Set only by a successful detail response. Afterwards the remark, block, avatar and add-info
	 * paths modify it in place rather than reloading.
	 */
	private AgentInfoVo mUserInfo;
	
	/**
	 * Each request is kept in a field so onDestroy can cancel it. A new request replaces the
	 * field, so only the most recent call of each kind is cancelled.
	 */
	private LinkCall<BaseResultDataInfo<AgentInfoVo>> mUserProfileCall;
	private LinkCall<BaseResultDataInfo> mRemarkCall;
	private LinkCall<BaseResultDataInfo<CommonResultVo>> mUserBlockCall;
	private LinkCall<BaseResultDataInfo<CommonResultVo>> mRemarkPeerCall;
	
	/**
	 * Kept so the peer-mark response can dismiss the dialog after a valid server reply.
	 */
	private RemarkPeerDialog mRemarkDialog;

    /**
     * Computed lazily on the first avatar tap and reused afterwards. The root's position on screen
     * is assumed not to change.
     */
    private Point mGlobalOffset = null;
    
    /**
     * Wraps the id under key "id" in a Bundle, stored as extra "intentData". The key matches the
     * one initIntentData reads from its bundle argument.
     */
    public static void goToUserProfileDetailActivity(Activity from, String userId) {
    	Bundle data = new Bundle();
		data.putString("id", userId);
		Intent intent = new Intent(from, UserProfileDetailActivity.class);
		intent.putExtra("intentData", data);
		from.startActivity(intent);
    }
    
    @OnClick({R.id.tv_back, R.id.tv_back_no_data})
    void onBackClick() {
    	finish();
    }
    
    @OnClick(R.id.iv_user_img)
    void onUserImgClick(ImageView view) {
    	showUserPicture(view);
    }
    
    @OnClick(R.id.tv_user_remark)
    void onUserRemarkClick() {
    	editRemark();
    }
    
    @OnClick(R.id.tv_add_info)
    void onAddInfoClick() {
		// Passes the current add-info text for editing. The edited value comes back through an
		// AddinfoEvent handled by refreshAddInfo.
		ProfileAddInfoEditActivity.goToEditUsefulExpression(this, mUserInfo.id, mUserInfo.addInfo);
    }
    
    @OnClick(R.id.iv_mobile)
    void onMobileClick(ImageView view) {
		ContactUtils.goToCall(UserProfileDetailActivity.this, mUserInfo.mobile);
    }
    
    @OnClick(R.id.iv_sms)
    void onSmsClick(ImageView view) {
		// The SMS path trims the mobile number, while onMobileClick passes it to goToCall
		// untrimmed.
		ContactUtils.goToSms(UserProfileDetailActivity.this, Tools.trim(mUserInfo.mobile), "");
    }
    
    @OnClick(R.id.iv_office_phone)
    void onOfficePhoneClick(ImageView view) {
		ContactUtils.goToCall(UserProfileDetailActivity.this, mUserInfo.compPhone);
    }
    
    @OnClick(R.id.tv_agent_task_homepage)
    void onAgentHomepageClick(TextView view) {
    	// Only a null URL is skipped here. A blank URL already hides the homepage row in
    	// initAgentDetailView.
    	if(mUserInfo.taskHomepageUrl != null) {
    		CommonWebviewActivity.startActivity(this, mUserInfo.taskHomepageUrl, mUserInfo.name + "的个人主页");
    	}
    }
    
    @OnClick(R.id.btn_block)
    void onBlockClick(Button view)  {
    	showBlockDialog();
    }
    
    @OnClick(R.id.btn_mark_peer)
    void onMarkPeerClick(Button view) {
    	markPeer();
    }
    
    @OnClick(R.id.btn_contact)
    void onContackClick(Button view) {
    	// Chat opens only when both name and id are present. The chat entry is built from the
    	// loaded profile, including its type and remark.
    	if(mUserInfo.name != null && mUserInfo.id != null) {
    		ChatPersonBean chatPerson = new ChatPersonBean(mUserInfo.name, mUserInfo.avatar, mUserInfo.id, null, 0, mUserInfo.type, mUserInfo.remark);
    		ChatActivity.startChatActivity(this, chatPerson);
    	}
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // mIsHasContainer is set before setContentView: true on KitKat or earlier, false on newer
		 // releases.
		 if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			 mIsHasContainer = true;
		 } else {
			 mIsHasContainer = false;
		 }

		// The order matters. The layout must exist before ButterKnife.bind, and bind must finish
		// before loadUserDetail, whose response writes to the bound views.
		setContentView(R.layout.activity_user_profile_detail);
		EventBus.getDefault().register(this);
		mUnbinder = ButterKnife.bind(this);

		loadUserDetail(mUserId);
	}
	
	@Override
	protected void initIntentData(Bundle savedInstanceState) {
		super.initIntentData(savedInstanceState);
		// A link's user_id query parameter takes precedence. When it is absent or empty, the id
		// comes from the "id" key of the bundle passed in.
		Uri uri = getIntent().getData();
		if(uri != null) {
			mUserId = uri.getQueryParameter("user_id");
		}
		if(TextUtils.isEmpty(mUserId)) {
			mUserId = savedInstanceState.getString("id");
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling lets the profile callback skip its UI work through isCanceled once the
		// activity is gone.
		super.onDestroy();
		if (mUserProfileCall != null) {
			mUserProfileCall.cancel();
		}
		
		if(mRemarkCall != null) {
			mRemarkCall.cancel();
		}
		
		if(mUserBlockCall != null) {
			mUserBlockCall.cancel();
		}
		
		if(mRemarkPeerCall != null) {
			mRemarkPeerCall.cancel();
		}
		
		EventBus.getDefault().unregister(this);
		// Views are unbound last, after the EventBus subscription ends, so no event handler runs
		// against nulled fields.
		mUnbinder.unbind();
	}
	
	@Override
	protected void onPostResume() {
		// On returning from the avatar screen, this undoes what showUserPicture and
		// goToPortraitActivity did: it hides the blur overlay and shows the avatar again.
		super.onPostResume();
		//从模糊Activity返回
		if(mBlurBackground != null) {
			mBlurBackground.setVisibility(View.GONE);
			mIvUserImg.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The progress bar is shown before the request is queued. The response hides it and shows
	 * either the content pane or the no-data pane.
	 */
	private void loadUserDetail(String userId) {
		UserApi userApi = ServiceGenerator.createService(UserApi.class);
		mUserProfileCall = userApi.getDetail(userId);
		mProgressBar .show();
		mUserProfileCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AgentInfoVo>>() {
			@Override
			public void onResponse(BaseResultDataInfo<AgentInfoVo> entity, Response<?> response, Throwable throwable) {
				super.onResponse(entity, response, throwable);
				// After onDestroy cancels the call, this check stops the callback from touching
				// dismissed or unbound views.
				if(!mUserProfileCall.isCanceled()) {
					mProgressBar .dismiss();
					// Success means a non-null body with errno 0 and non-null data. Anything else,
					// including a network failure giving a null entity, shows the no-data pane.
					if(entity != null && 0 == entity.errno && entity.data != null) {
						mUserInfo = entity.data;
						mRlContentView.setVisibility(View.VISIBLE);
						mLlNoDataView.setVisibility(View.GONE);
						initView(mUserInfo);
					} else {
						mRlContentView.setVisibility(View.GONE);
						mLlNoDataView.setVisibility(View.VISIBLE);
					}	
				}
			}

		});
	}
	
	/**
	 * The remark replaces the name as the title when it is not blank. For example, remark "  "
	 * with name "Li" shows "Li". type 1 selects the agent section and any other type selects the
	 * user section.
	 */
	private void initView(AgentInfoVo userInfo) {
		setUserImg(userInfo);
		mTvUserName.setText(Tools.isEmpty(Tools.trim(userInfo.remark)) ? userInfo.name : userInfo.remark);

		if(userInfo.type == 1) {
			initAgentDetailView(userInfo);
		} else {
			initUserDetailView(userInfo);
		}
		
		// For one's own profile the whole button bar is hidden. Type 1 profiles get block and
		// contact only, and others also get the mark button.
		if(userInfo.self) {
			mLlBottomBtn.setVisibility(View.GONE);
		} else {
			mLlBottomBtn.setVisibility(View.VISIBLE);
			if(userInfo.type == 1) {
				mBtnBlock.setVisibility(View.VISIBLE);
				mBtnMarkPeer.setVisibility(View.GONE);
				mBtnContact.setVisibility(View.VISIBLE);
			} else {
				mBtnBlock.setVisibility(View.VISIBLE);
				mBtnMarkPeer.setVisibility(View.VISIBLE);
				mBtnContact.setVisibility(View.VISIBLE);
				// vocationType 3 gives the mark button its detail label. markPeer sends both 2 and
				// 3 to VocationListActivity.
				mBtnMarkPeer.setText((mUserInfo.vocationType == 3) ? R.string.mark_detail : R.string.mark_peer);
			}
			
			// The block label reflects the current status, and loadUserBlock refreshes it after
			// each successful toggle.
			mBtnBlock.setText(userInfo.blockStatus ? R.string.remove_block : R.string.block_user);
		}
	}

	private void initUserDetailView(AgentInfoVo userInfo) {
		mTvUserCode.setVisibility(View.GONE);
		mTvUserRemark.setVisibility(View.VISIBLE);
		// With no remark, the link shows the edit_remark string. Once a remark exists, it shows
		// profile_set_remark.
		mTvUserRemark.setText(Tools.isEmpty(Tools.trim(userInfo.remark)) ? R.string.edit_remark : R.string.profile_set_remark);
		mLlUserDetail.setVisibility(View.VISIBLE);
		mTvFirstChatTime.setText(Tools.isEmpty(Tools.trim(userInfo.firstChatTime))? getString(R.string.profile_default_text) :  DateUtil.getFirstChatTime(userInfo.firstChatTime));
		mTvAddInfo.setText(Tools.isEmpty(Tools.trim(userInfo.addInfo)) ? getString(R.string.profile_default_text) : Tools.trim(userInfo.addInfo));
		mLlAgentDetail.setVisibility(View.GONE);
	}
	
	private void initAgentDetailView(AgentInfoVo userInfo) {
		mTvUserCode.setVisibility(View.VISIBLE);
		mTvUserCode.setText("系统号："+ userInfo.usercode);
		mTvUserRemark.setVisibility(View.GONE);
		mLlUserDetail.setVisibility(View.GONE);
		mLlAgentDetail.setVisibility(View.VISIBLE);
		mTvAgentOrg.setText(Tools.isEmpty(Tools.trim(userInfo.orgName)) ? getString(R.string.profile_workmate_default) : Tools.trim(userInfo.orgName));
		// When the level is non-blank it is appended directly to the position name with no
		// separator. Position "Manager" with level "A" shows "ManagerA". A blank position shows
		// the default text whatever the level.
		mTvAgentTitle.setText(Tools.isEmpty(Tools.trim(userInfo.positionName)) ? getString(R.string.profile_workmate_default) : (userInfo.positionName + (Tools.isEmpty(Tools.trim(userInfo.level))?"":userInfo.level)));
		mTvAgentMobile.setText(Tools.isEmpty(Tools.trim(userInfo.mobile)) ? getString(R.string.profile_workmate_default) : userInfo.mobile);
		// INVISIBLE rather than GONE keeps the row layout unchanged while hiding call and SMS on
		// one's own profile.
		mIvMobile.setVisibility(userInfo.self ? View.INVISIBLE : View.VISIBLE);
		mIvSms.setVisibility(userInfo.self ? View.INVISIBLE : View.VISIBLE);
		mTvAgentOfficePhone.setText(Tools.isEmpty(Tools.trim(userInfo.compPhone)) ? getString(R.string.profile_workmate_default) : userInfo.compPhone);
		// The office-call icon is also hidden when there is no company phone, so
		// onOfficePhoneClick is never offered a blank number.
		mIvOfficePhone.setVisibility((userInfo.self || Tools.isEmpty(Tools.trim(userInfo.compPhone))) ? View.INVISIBLE : View.VISIBLE);
		mTvAgentEmail.setText(Tools.isEmpty(Tools.trim(userInfo.email)) ? getString(R.string.profile_workmate_default) : userInfo.email);
		
		// Optional agent rows (task experience, title, homepage) are hidden as whole rows when
		// their value is blank.
		if(Tools.isEmpty(Tools.trim(userInfo.taskExp))) {
			mLlAgentTaskExp.setVisibility(View.GONE);
		} else {
			mLlAgentTaskExp.setVisibility(View.VISIBLE);
			mTvAgentTaskExp.setText(userInfo.taskExp);
		}
		
		if(Tools.isEmpty(Tools.trim(userInfo.taskLevelTitle))) {
			mLlAgentTaskTitle.setVisibility(View.GONE);
		} else {
			mLlAgentTaskTitle.setVisibility(View.VISIBLE);
			mTvAgentTaskTitle.setText(userInfo.taskLevelTitle);
		}
		
		if(Tools.isEmpty(Tools.trim(userInfo.taskHomepageUrl))) {
			mLlAgentTaskHomepage.setVisibility(View.GONE);
		} else {
			mLlAgentTaskHomepage.setVisibility(View.VISIBLE);
			mTvAgentTaskHomepage.setText(userInfo.name + "的个人主页");
		}
	}
	
	private void setUserImg(AgentInfoVo agentInfoVo) {
		// The default avatar picked from sex and type serves as both placeholder and error image.
		// checkAndHandleUrl prepares the avatar URL before it is loaded into a circle crop that
		// fits the view.
		mDefaultAvator = Tools.getDefaultAvator(agentInfoVo.sex, agentInfoVo.type);
		CydetecImageLoader.getInstance(MyApplication.getInstance())
				.load(CydetecImageLoader.checkAndHandleUrl(agentInfoVo.avatar))
				.placeholder(mDefaultAvator)
				.error(mDefaultAvator)
				.transform(new CropCircleTransformation())
				.centerInside()
				.fit()
				.into(mIvUserImg);
	}
	
	/**
	 * The clicked view argument is not used. The blur overlay is shown first and then handed to
	 * goToPortraitActivity.
	 */
	public void showUserPicture(View view) {
    	mBlurBackground.setVisibility(View.VISIBLE);
        goToPortraitActivity(mBlurBackground);

    }
    
    /**
     * The avatar is hidden and its on-screen rectangle is converted to coordinates relative to
     * mRootView by subtracting the root's global offset. An avatar at (100, 300) with a root
     * offset of (0, 75) becomes (100, 225). Those bounds, the offset and the profile are passed to
     * UserAvatorActivity. The default window transition is disabled with zero animations.
     */
    private void goToPortraitActivity(View inflated) {
        //将AvatorView的子view顶起来,消失掉
        mIvUserImg.setVisibility(View.INVISIBLE);
        //Calculate the starting bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        mIvUserImg.getGlobalVisibleRect(startBounds);
        if (mGlobalOffset == null) {
            mGlobalOffset = new Point();
            final Rect globalOffsetRect = new Rect();
            mRootView.getGlobalVisibleRect(globalOffsetRect, mGlobalOffset);
        }
        startBounds.offset(-mGlobalOffset.x, -mGlobalOffset.y);
        //Start an intent to make the photo show in the ImageView
        UserAvatorActivity.goToAvatorActivity(UserProfileDetailActivity.this, startBounds, mGlobalOffset, mUserInfo, mUserInfo.self);
        overridePendingTransition(0, 0);
    }
    
    /**
     * The dialog is prefilled with the current remark, with the cursor at the end. The title
     * depends on whether the remark is null, not blank, unlike the other remark checks here. On
     * confirm, the trimmed text goes to setRemark.
     */
    private void editRemark() {
		final View remarkView = View.inflate(this, R.layout.view_remark, null);
		final EditText remarkEdit = (EditText) remarkView.findViewById(R.id.et_remark);
		remarkEdit.setText(mUserInfo.remark);
		remarkEdit.setSelection(remarkEdit.getText().length());
        final String remarkTitle = getString(mUserInfo.remark != null ? R.string.edit_remark : R.string.add_remark);
        new MyAlertDialog(this).setSubTitle(remarkTitle)
            .setView(remarkView)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setRemark(mUserInfo.id, Tools.trim(remarkEdit.getText().toString()));
                }
            })
            .show();
    }

    /**
     * On success it posts a RemarkEvent, then stores the trimmed remark in mUserInfo and refreshes
     * both the title and the remark link with the same rules as initView. Finally it writes an
     * id-to-remark map through MyProviderHelp so the stored copy matches.
     */
    public void setRemark(final String ucid, final String remark) {
		ImApi imApi = ServiceGenerator.createService(ImApi.class);
        mRemarkCall = imApi.setUserRemark(ucid, remark);
        mRemarkCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo>() {
            @Override
            public void onResponse(BaseResultDataInfo result, Response<?> response, Throwable throwable) {
				super.onResponse(result, response, throwable);
				if(result != null && 0 == result.errno && result.data != null) {
					//Notify subscribers of the new remark
					EventBus.getDefault().post(new RemarkEvent(remark));
					mUserInfo.remark = remark.trim();
					//Update current activity
					mTvUserName.setText(Tools.isEmpty(Tools.trim(mUserInfo.remark)) ? mUserInfo.name : mUserInfo.remark);
					mTvUserRemark.setText(Tools.isEmpty(Tools.trim(mUserInfo.remark)) ? R.string.edit_remark : R.string.profile_set_remark);
					//Update the stored remark
					Map<String, String> map = new HashMap<String, String>();
					map.put(mUserInfo.id, remark);
					MyProviderHelp.updateUserRemark(map);
				}
            }
        });
    }
    
    /**
     * The message is chosen from the current blockStatus. Confirming sends the opposite status
     * through loadUserBlock and dismisses the dialog.
     */
    private void showBlockDialog() {
    	final String promptBlock = "屏蔽后将不会再收到此人消息";
    	final String promptRemove = "解除后可以进行聊天,屏蔽期间的消息无法恢复";

        final MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setMessage(mUserInfo.blockStatus ? promptRemove : promptBlock)
            .setIcon(R.drawable.icon_alert_prompt)
            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    loadUserBlock();
                    dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });
        dialog.show();
    }
    
    private void loadUserBlock() {
    	UserApi userApi = ServiceGenerator.createService(UserApi.class);
    	// The request asks for the opposite of the status held locally, so the server toggles it.
    	mUserBlockCall = userApi.setBlock(mUserInfo.id, !mUserInfo.blockStatus);
    	mProgressBar.show();
    	mUserBlockCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonResultVo>>() {
    		@Override
    		public void onResponse(BaseResultDataInfo<CommonResultVo> entity, Response<?> response, Throwable throwable) {
				mProgressBar.dismiss();
				super.onResponse(entity, response, throwable);
				if(entity != null && 0 == entity.errno && entity.data != null) {
					if(entity.data.success) {
						//Notify subscribers that the block status changed
						EventBus.getDefault().post(new BlockedNofityEvent());
						String mSuccessMsg;
						// The success text is picked from the old status before it is flipped, so
						// it describes the change just made.
						if (mUserInfo.blockStatus) {
                            mSuccessMsg = "解除屏蔽成功";
                        } else {
                            mSuccessMsg = "屏蔽成功";
                        }
						// Local state and the button label are flipped only after the server
						// reports success. A reply with success false shows the server's message
						// and leaves both unchanged.
						mUserInfo.blockStatus = !mUserInfo.blockStatus;
						mBtnBlock.setText(mUserInfo.blockStatus ? R.string.remove_block : R.string.block_user);
						ToastUtil.toast(mSuccessMsg);
					} else {
						ToastUtil.toast(entity.data.message);
					}
				}
    		}
    	});
    }
    
    /**
     * vocationType 1 opens a RemarkPeerDialog, and choosing item 0 fills the form's ucId and
     * submits it. Types 2 and 3 open VocationListActivity for this user. Any other value does
     * nothing.
     */
    public void markPeer() {
    	switch (mUserInfo.vocationType) {
		case 1:
			mRemarkDialog = new RemarkPeerDialog(UserProfileDetailActivity.this, new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data, View child) {
                    switch (position) {
                        case 0: //认证
                            VocationForm requestData = (VocationForm) data;
                            requestData.ucId = mUserInfo.id;
                            remarkPeer(requestData);
                            break;
                        default:
                            break;
                    }
                }
                
            }, mUserInfo.displayMobile);
			mRemarkDialog.show();
			break;
		case 2:
		case 3:
			VocationListActivity.startActivity(this, mUserInfo.id);
			break;
		default:
			break;
		}
    }
    
    /**
     * The form is sent with a first argument of 1. Success posts VocationNotifyEvent, which this
     * activity also receives in updateVocation, so the profile is reloaded as well as the list
     * being opened. The dialog stays open only when no valid reply arrives.
     */
    private void remarkPeer(VocationForm formData) {
    	mRemarkPeerCall = ServiceGenerator.createService(UserApi.class).setRemark(1, formData);
    	mProgressBar.show();
    	mRemarkPeerCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommonResultVo>>() {
    		@Override
    		public void onResponse(BaseResultDataInfo<CommonResultVo> entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                mProgressBar.dismiss();
                if (entity != null && 0 == entity.errno && entity.data != null) {
                    if (entity.data.success) {
                        ToastUtil.toast("成功标记为同业");
                        EventBus.getDefault().post(new VocationNotifyEvent());
                        VocationListActivity.startActivity(UserProfileDetailActivity.this, mUserInfo.id);
                    } else {
                        ToastUtil.toast(entity.data.message);
                    }
                    mRemarkDialog.dismiss();
                } else {
                    ToastUtil.toast(R.string.no_data);
                }
            }
    	});
    }
    
    /**
     * Runs on the main thread. The new avatar URI replaces the stored one and setUserImg reloads
     * the image with the same default and crop.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshAvator(AvatorEvent event) {
		mUserInfo.avatar = event.uri;
    	setUserImg(mUserInfo);
	}
    
    @Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshAddInfo(AddinfoEvent event) {
    	// Applies the edited add-info with the same blank-to-default rule as initUserDetailView.
    	if(event != null) {
    		mUserInfo.addInfo = event.content;
    		mTvAddInfo.setText(Tools.isEmpty(Tools.trim(mUserInfo.addInfo)) ? getString(R.string.profile_default_text) : Tools.trim(mUserInfo.addInfo));
    	}
	}
    
    /**
     * Refetches the whole profile so the mark-button label and vocation state match the server
     * after any peer change, including one made from this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVocation(VocationNotifyEvent event) {
        loadUserDetail(mUserId);
    }
}
