/*
 * Connects each view field and click handler of UserProfileDetailActivity to the views in its
 * layout through ButterKnife's Finder, and clears those fields again on unbind. bind works through
 * the layout ids in a fixed sequence. For each id it fetches a required view and casts it into the
 * matching field on the target. For ids that carry a handler, it also attaches a debouncing click
 * listener that forwards the click to the activity method. unbind nulls every field that bind
 * assigned but leaves the listeners attached to the views, so it is meant to run once, after bind.
 */
package com.torneza.newlink.ui.app.message;

import android.view.View;

import com.torneza.newlink.R;

/**
 * T is bounded to the activity type so that bind can write its package-private view fields and
 * call its click methods directly.
 */
public class UserProfileDetailActivity$$ViewBinder<T extends com.torneza.newlink.ui.app.message.UserProfileDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call attaches to whichever
    // view was fetched just before it.
    View view;
    // The description string is used only to build the error message when the id is absent from
    // the source. Here it names the target field so the failure points at mRootView.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // castView converts the found View to the declared type of mRootView. If the layout holds a
    // different widget class under root_view, the error names this field.
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContentView'");
    target.mRlContentView = finder.castView(view, R.id.rl_content, "field 'mRlContentView'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoDataView'");
    target.mLlNoDataView = finder.castView(view, R.id.ll_no_data, "field 'mLlNoDataView'");
    // This description names both the field and the handler because one view backs both. A missing
    // iv_user_img therefore reports both bindings.
    view = finder.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg' and method 'onUserImgClick'");
    target.mIvUserImg = finder.castView(view, R.id.iv_user_img, "field 'mIvUserImg'");
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, then
    // clears the flag until a re-enable posted to the view runs. Rapid repeat taps on this or any
    // other debounced view are dropped meanwhile.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // castParam turns the clicked View into the ImageView parameter that onUserImgClick
          // declares. The name and index arguments identify the listener method, the handler and
          // the parameter position for the error raised on a type mismatch.
          target.onUserImgClick(
            finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "onUserImgClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_code, "field 'mTvUserCode'");
    target.mTvUserCode = finder.castView(view, R.id.tv_user_code, "field 'mTvUserCode'");
    view = finder.findRequiredView(source, R.id.tv_user_remark, "field 'mTvUserRemark' and method 'onUserRemarkClick'");
    target.mTvUserRemark = finder.castView(view, R.id.tv_user_remark, "field 'mTvUserRemark'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // onUserRemarkClick declares no parameter, so the clicked view is not cast or passed on.
          target.onUserRemarkClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_detail, "field 'mLlUserDetail'");
    target.mLlUserDetail = finder.castView(view, R.id.ll_user_detail, "field 'mLlUserDetail'");
    view = finder.findRequiredView(source, R.id.tv_first_chat, "field 'mTvFirstChatTime'");
    target.mTvFirstChatTime = finder.castView(view, R.id.tv_first_chat, "field 'mTvFirstChatTime'");
    view = finder.findRequiredView(source, R.id.tv_add_info, "field 'mTvAddInfo' and method 'onAddInfoClick'");
    target.mTvAddInfo = finder.castView(view, R.id.tv_add_info, "field 'mTvAddInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAddInfoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_agent_detail, "field 'mLlAgentDetail'");
    target.mLlAgentDetail = finder.castView(view, R.id.ll_agent_detail, "field 'mLlAgentDetail'");
    view = finder.findRequiredView(source, R.id.tv_agent_org, "field 'mTvAgentOrg'");
    target.mTvAgentOrg = finder.castView(view, R.id.tv_agent_org, "field 'mTvAgentOrg'");
    view = finder.findRequiredView(source, R.id.tv_agent_title, "field 'mTvAgentTitle'");
    target.mTvAgentTitle = finder.castView(view, R.id.tv_agent_title, "field 'mTvAgentTitle'");
    view = finder.findRequiredView(source, R.id.ll_agent_task_exp, "field 'mLlAgentTaskExp'");
    target.mLlAgentTaskExp = finder.castView(view, R.id.ll_agent_task_exp, "field 'mLlAgentTaskExp'");
    view = finder.findRequiredView(source, R.id.tv_agent_task_exp, "field 'mTvAgentTaskExp'");
    target.mTvAgentTaskExp = finder.castView(view, R.id.tv_agent_task_exp, "field 'mTvAgentTaskExp'");
    view = finder.findRequiredView(source, R.id.ll_agent_task_title, "field 'mLlAgentTaskTitle'");
    target.mLlAgentTaskTitle = finder.castView(view, R.id.ll_agent_task_title, "field 'mLlAgentTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_agent_task_title, "field 'mTvAgentTaskTitle'");
    target.mTvAgentTaskTitle = finder.castView(view, R.id.tv_agent_task_title, "field 'mTvAgentTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_agent_mobile, "field 'mTvAgentMobile'");
    target.mTvAgentMobile = finder.castView(view, R.id.tv_agent_mobile, "field 'mTvAgentMobile'");
    view = finder.findRequiredView(source, R.id.iv_mobile, "field 'mIvMobile' and method 'onMobileClick'");
    target.mIvMobile = finder.castView(view, R.id.iv_mobile, "field 'mIvMobile'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onMobileClick(
            finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "onMobileClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sms, "field 'mIvSms' and method 'onSmsClick'");
    target.mIvSms = finder.castView(view, R.id.iv_sms, "field 'mIvSms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onSmsClick(
            finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "onSmsClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agent_office_phone, "field 'mTvAgentOfficePhone'");
    target.mTvAgentOfficePhone = finder.castView(view, R.id.tv_agent_office_phone, "field 'mTvAgentOfficePhone'");
    view = finder.findRequiredView(source, R.id.iv_office_phone, "field 'mIvOfficePhone' and method 'onOfficePhoneClick'");
    target.mIvOfficePhone = finder.castView(view, R.id.iv_office_phone, "field 'mIvOfficePhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onOfficePhoneClick(
            finder.<android.widget.ImageView>castParam(p0, "doClick", 0, "onOfficePhoneClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agent_email, "field 'mTvAgentEmail'");
    target.mTvAgentEmail = finder.castView(view, R.id.tv_agent_email, "field 'mTvAgentEmail'");
    view = finder.findRequiredView(source, R.id.ll_agent_task_homepage, "field 'mLlAgentTaskHomepage'");
    target.mLlAgentTaskHomepage = finder.castView(view, R.id.ll_agent_task_homepage, "field 'mLlAgentTaskHomepage'");
    view = finder.findRequiredView(source, R.id.tv_agent_task_homepage, "field 'mTvAgentTaskHomepage' and method 'onAgentHomepageClick'");
    target.mTvAgentTaskHomepage = finder.castView(view, R.id.tv_agent_task_homepage, "field 'mTvAgentTaskHomepage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onAgentHomepageClick(
            finder.<android.widget.TextView>castParam(p0, "doClick", 0, "onAgentHomepageClick", 0)
          );
        }
      });
    // The iv_viewstub id feeds the field mBlurBackground. The field name and the id differ, so
    // layout edits must keep this id.
    view = finder.findRequiredView(source, R.id.iv_viewstub, "field 'mBlurBackground'");
    target.mBlurBackground = finder.castView(view, R.id.iv_viewstub, "field 'mBlurBackground'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'");
    target.mLlBottomBtn = finder.castView(view, R.id.ll_bottom_btn, "field 'mLlBottomBtn'");
    view = finder.findRequiredView(source, R.id.btn_block, "field 'mBtnBlock' and method 'onBlockClick'");
    target.mBtnBlock = finder.castView(view, R.id.btn_block, "field 'mBtnBlock'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBlockClick(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "onBlockClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_mark_peer, "field 'mBtnMarkPeer' and method 'onMarkPeerClick'");
    target.mBtnMarkPeer = finder.castView(view, R.id.btn_mark_peer, "field 'mBtnMarkPeer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onMarkPeerClick(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "onMarkPeerClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'mBtnContact' and method 'onContackClick'");
    target.mBtnContact = finder.castView(view, R.id.btn_contact, "field 'mBtnContact'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onContackClick(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "onContackClick", 0)
          );
        }
      });
    // tv_back has a click handler but no field, so only a listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    // The no-data pane's back view routes to the same onBackClick as tv_back, so the screen can be
    // closed whichever pane is visible.
    view = finder.findRequiredView(source, R.id.tv_back_no_data, "method 'onBackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * unbind nulls the fields in the same set bind filled. Any field added to bind needs a matching
   * line here, or the activity keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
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
  }
}
