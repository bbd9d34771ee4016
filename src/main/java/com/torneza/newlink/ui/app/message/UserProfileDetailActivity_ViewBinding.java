/*
 * Binds the user profile screen into UserProfileDetailActivity: layout containers, profile and
 * agent detail texts, contact icons and bottom action buttons. Every lookup here is required, so a
 * layout missing any id throws during construction. Twelve views get debounced click listeners.
 * Most of them pass the tapped view to their handler, cast to the handler's parameter type, while
 * the remark view, the add-info view and both back views call handlers that take no argument. The
 * twelve views are kept so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.torneza.newlink.ui.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torneza.newlink.R;

/**
 * Binds the views and clicks of UserProfileDetailActivity (ButterKnife 8 form); unbind() clears them once.
 */
public class UserProfileDetailActivity_ViewBinding implements Unbinder {
  private UserProfileDetailActivity target;

  /**
   * One field per view given a click listener, twelve in all; the two back views have no matching
   * activity field, so these are the only references to them here.
   */
  private View viewTvBack;
  private View viewTvBackNoData;
  private View viewIvUserImg;
  private View viewTvUserRemark;
  private View viewTvAddInfo;
  private View viewIvMobile;
  private View viewIvSms;
  private View viewIvOfficePhone;
  private View viewTvAgentTaskHomepage;
  private View viewBtnBlock;
  private View viewBtnMarkPeer;
  private View viewBtnContact;

  /**
   * Starts the search at the window's decor view, so call it after the content view is set.
   */
  @UiThread
  public UserProfileDetailActivity_ViewBinding(UserProfileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners capture the target parameter, not the field, so they keep calling the activity
   * until unbind removes them from the views.
   */
  @UiThread
  public UserProfileDetailActivity_ViewBinding(final UserProfileDetailActivity target, View source) {
    this.target = target;

    View view;
    // The root, content and no-data containers are all required, so one layout must contain both
    // the content container and the no-data container.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRlContentView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContentView'", RelativeLayout.class);
    target.mLlNoDataView = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoDataView'", LinearLayout.class);
    // The click hands the tapped view to onUserImgClick through castParam, which throws if the
    // view is not an ImageView. The icons and buttons below follow the same pattern, each with its
    // own type.
    view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg' and method 'onUserImgClick'");
    target.mIvUserImg = Utils.castView(view, R.id.iv_user_img, "field 'mIvUserImg'", ImageView.class);
    viewIvUserImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam's extra arguments only name the listener and handler methods for its error
        // message.
        target.onUserImgClick(Utils.castParam(p0, "doClick", 0, "onUserImgClick", 0, ImageView.class));
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
    // The remark text is both a field and a click target, but its handler takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_user_remark, "field 'mTvUserRemark' and method 'onUserRemarkClick'");
    target.mTvUserRemark = Utils.castView(view, R.id.tv_user_remark, "field 'mTvUserRemark'", TextView.class);
    viewTvUserRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserRemarkClick();
      }
    });
    // The user detail row and first chat time, then the agent block's organization, title, task
    // and contact texts, are plain required fields with no listeners.
    target.mLlUserDetail = Utils.findRequiredViewAsType(source, R.id.ll_user_detail, "field 'mLlUserDetail'", LinearLayout.class);
    target.mTvFirstChatTime = Utils.findRequiredViewAsType(source, R.id.tv_first_chat, "field 'mTvFirstChatTime'", TextView.class);
    // A tap on add-info calls onAddInfoClick with no view argument.
    view = Utils.findRequiredView(source, R.id.tv_add_info, "field 'mTvAddInfo' and method 'onAddInfoClick'");
    target.mTvAddInfo = Utils.castView(view, R.id.tv_add_info, "field 'mTvAddInfo'", TextView.class);
    viewTvAddInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInfoClick();
      }
    });
    target.mLlAgentDetail = Utils.findRequiredViewAsType(source, R.id.ll_agent_detail, "field 'mLlAgentDetail'", LinearLayout.class);
    target.mTvAgentOrg = Utils.findRequiredViewAsType(source, R.id.tv_agent_org, "field 'mTvAgentOrg'", TextView.class);
    target.mTvAgentTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_title, "field 'mTvAgentTitle'", TextView.class);
    target.mLlAgentTaskExp = Utils.findRequiredViewAsType(source, R.id.ll_agent_task_exp, "field 'mLlAgentTaskExp'", LinearLayout.class);
    target.mTvAgentTaskExp = Utils.findRequiredViewAsType(source, R.id.tv_agent_task_exp, "field 'mTvAgentTaskExp'", TextView.class);
    target.mLlAgentTaskTitle = Utils.findRequiredViewAsType(source, R.id.ll_agent_task_title, "field 'mLlAgentTaskTitle'", LinearLayout.class);
    target.mTvAgentTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_agent_task_title, "field 'mTvAgentTaskTitle'", TextView.class);
    target.mTvAgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_agent_mobile, "field 'mTvAgentMobile'", TextView.class);
    // The mobile, SMS and office phone icons each have their own handler typed as ImageView, so
    // the activity receives the exact icon tapped.
    view = Utils.findRequiredView(source, R.id.iv_mobile, "field 'mIvMobile' and method 'onMobileClick'");
    target.mIvMobile = Utils.castView(view, R.id.iv_mobile, "field 'mIvMobile'", ImageView.class);
    viewIvMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileClick(Utils.castParam(p0, "doClick", 0, "onMobileClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'mIvSms' and method 'onSmsClick'");
    target.mIvSms = Utils.castView(view, R.id.iv_sms, "field 'mIvSms'", ImageView.class);
    viewIvSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsClick(Utils.castParam(p0, "doClick", 0, "onSmsClick", 0, ImageView.class));
      }
    });
    // The office phone text is bound between the SMS icon and the office phone icon. The order of
    // binding only decides which missing id is reported first.
    target.mTvAgentOfficePhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_office_phone, "field 'mTvAgentOfficePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_office_phone, "field 'mIvOfficePhone' and method 'onOfficePhoneClick'");
    target.mIvOfficePhone = Utils.castView(view, R.id.iv_office_phone, "field 'mIvOfficePhone'", ImageView.class);
    viewIvOfficePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficePhoneClick(Utils.castParam(p0, "doClick", 0, "onOfficePhoneClick", 0, ImageView.class));
      }
    });
    target.mTvAgentEmail = Utils.findRequiredViewAsType(source, R.id.tv_agent_email, "field 'mTvAgentEmail'", TextView.class);
    // The homepage row container is bound separately from the homepage text, and only the text
    // takes clicks.
    target.mLlAgentTaskHomepage = Utils.findRequiredViewAsType(source, R.id.ll_agent_task_homepage, "field 'mLlAgentTaskHomepage'", LinearLayout.class);
    // Unlike the icons, the homepage handler receives a TextView, matching the field's type.
    view = Utils.findRequiredView(source, R.id.tv_agent_task_homepage, "field 'mTvAgentTaskHomepage' and method 'onAgentHomepageClick'");
    target.mTvAgentTaskHomepage = Utils.castView(view, R.id.tv_agent_task_homepage, "field 'mTvAgentTaskHomepage'", TextView.class);
    viewTvAgentTaskHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgentHomepageClick(Utils.castParam(p0, "doClick", 0, "onAgentHomepageClick", 0, TextView.class));
      }
    });
    // The field mBlurBackground is bound from id iv_viewstub and must be an ImageView when binding
    // runs, or castView throws.
    target.mBlurBackground = Utils.findRequiredViewAsType(source, R.id.iv_viewstub, "field 'mBlurBackground'", ImageView.class);
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
    // The block, mark-peer and contact buttons pass the tapped view as a Button. The contact
    // handler is called onContackClick here, so renaming it in the activity breaks this call.
    view = Utils.findRequiredView(source, R.id.btn_block, "field 'mBtnBlock' and method 'onBlockClick'");
    target.mBtnBlock = Utils.castView(view, R.id.btn_block, "field 'mBtnBlock'", Button.class);
    viewBtnBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick(Utils.castParam(p0, "doClick", 0, "onBlockClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark_peer, "field 'mBtnMarkPeer' and method 'onMarkPeerClick'");
    target.mBtnMarkPeer = Utils.castView(view, R.id.btn_mark_peer, "field 'mBtnMarkPeer'", Button.class);
    viewBtnMarkPeer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkPeerClick(Utils.castParam(p0, "doClick", 0, "onMarkPeerClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'mBtnContact' and method 'onContackClick'");
    target.mBtnContact = Utils.castView(view, R.id.btn_contact, "field 'mBtnContact'", Button.class);
    viewBtnContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContackClick(Utils.castParam(p0, "doClick", 0, "onContackClick", 0, Button.class));
      }
    });
    // Both back views are bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The no-data back view calls the same onBackClick, so both back views behave the same.
    view = Utils.findRequiredView(source, R.id.tv_back_no_data, "method 'onBackClick'");
    viewTvBackNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target and nulls it first, so a second unbind throws IllegalStateException before any
    // view is touched.
    UserProfileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views; afterwards any access to
    // them in the activity sees null.
    target.mRootView = null;
    target.mRlContentView = null;
    target.mLlNoDataView = null;
    target.mIvUserImg = null;
    target.mTvUserName = null;
    target.mTvUserCode = null;
    target.mTvUserRemark = null;
    target.mLlUserDetail = null;
    target.mTvFirstChatTime = null;
    target.mTvAddInfo = null;
    target.mLlAgentDetail = null;
    target.mTvAgentOrg = null;
    target.mTvAgentTitle = null;
    target.mLlAgentTaskExp = null;
    target.mTvAgentTaskExp = null;
    target.mLlAgentTaskTitle = null;
    target.mTvAgentTaskTitle = null;
    target.mTvAgentMobile = null;
    target.mIvMobile = null;
    target.mIvSms = null;
    target.mTvAgentOfficePhone = null;
    target.mIvOfficePhone = null;
    target.mTvAgentEmail = null;
    target.mLlAgentTaskHomepage = null;
    target.mTvAgentTaskHomepage = null;
    target.mBlurBackground = null;
    target.mLlBottomBtn = null;
    target.mBtnBlock = null;
    target.mBtnMarkPeer = null;
    target.mBtnContact = null;

    // Each listener view is detached and then forgotten in turn. The order differs from binding
    // order and has no effect, since the views are independent.
    if (viewTvBack != null) {
      viewTvBack.setOnClickListener(null);
    }
    viewTvBack = null;

    if (viewTvBackNoData != null) {
      viewTvBackNoData.setOnClickListener(null);
    }
    viewTvBackNoData = null;

    if (viewIvUserImg != null) {
      viewIvUserImg.setOnClickListener(null);
    }
    viewIvUserImg = null;

    if (viewTvUserRemark != null) {
      viewTvUserRemark.setOnClickListener(null);
    }
    viewTvUserRemark = null;

    if (viewTvAddInfo != null) {
      viewTvAddInfo.setOnClickListener(null);
    }
    viewTvAddInfo = null;

    if (viewIvMobile != null) {
      viewIvMobile.setOnClickListener(null);
    }
    viewIvMobile = null;

    if (viewIvSms != null) {
      viewIvSms.setOnClickListener(null);
    }
    viewIvSms = null;

    if (viewIvOfficePhone != null) {
      viewIvOfficePhone.setOnClickListener(null);
    }
    viewIvOfficePhone = null;

    if (viewTvAgentTaskHomepage != null) {
      viewTvAgentTaskHomepage.setOnClickListener(null);
    }
    viewTvAgentTaskHomepage = null;

    if (viewBtnBlock != null) {
      viewBtnBlock.setOnClickListener(null);
    }
    viewBtnBlock = null;

    if (viewBtnMarkPeer != null) {
      viewBtnMarkPeer.setOnClickListener(null);
    }
    viewBtnMarkPeer = null;

    if (viewBtnContact != null) {
      viewBtnContact.setOnClickListener(null);
    }
    viewBtnContact = null;
  }
}
