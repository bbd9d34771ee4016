/*
 * Looks up each view of a RecordVisationItemView layout by resource id and stores it in the
 * matching field of the target, then sets all of those fields back to null when unbind is called.
 * The two-argument constructor searches the given source view, and the one-argument form uses the
 * target itself as the source. Every lookup is required: the Butter Knife Utils helpers fail at
 * construction if an id is absent or the view has a different class. The stored target reference
 * records whether bindings are live, so unbind works once per instance.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.cydetec.common.ui.view.CommonTextView;

public class RecordVisationItemView_ViewBinding implements Unbinder {
  /**
   * Holds the view whose fields were filled; it stays non-null from construction until unbind,
   * which uses null here to detect a second call.
   */
  private RecordVisationItemView target;

  /**
   * Binds against the target's own view tree, so the target must itself be the root that contains
   * every id listed below.
   */
  @UiThread
  public RecordVisationItemView_ViewBinding(RecordVisationItemView target) {
    this(target, target);
  }

  /**
   * source is the root searched for ids and target receives the results; the two may be the same
   * object, as the constructor above passes.
   */
  @UiThread
  public RecordVisationItemView_ViewBinding(RecordVisationItemView target, View source) {
    this.target = target;

    // The quoted string names the field in the error message if the lookup fails, and the class
    // argument is the type the view is cast to, so renaming an id or changing a widget's type in
    // the layout fails here rather than at first use.
    target.mTvFragmentRecordDetailProjectName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_record_detail_project_name, "field 'mTvFragmentRecordDetailProjectName'", CommonTextView.class);
    target.mTvFragmentRecordDetailProjectDelete = Utils.findRequiredViewAsType(source, R.id.tv_fragment_record_detail_project_delete, "field 'mTvFragmentRecordDetailProjectDelete'", CommonTextView.class);
    target.mTvRecordDetailCustomer = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_customer, "field 'mTvRecordDetailCustomer'", CommonTextView.class);
    target.mRecordCustomerAddLayout = Utils.findRequiredViewAsType(source, R.id.record_customer_add_layout, "field 'mRecordCustomerAddLayout'", LinearLayout.class);
    target.mTvFragmentRecordDetailCustomerAdd = Utils.findRequiredViewAsType(source, R.id.tv_fragment_record_detail_customer_add, "field 'mTvFragmentRecordDetailCustomerAdd'", CommonTextView.class);
    target.mCustomerAddRelative = Utils.findRequiredViewAsType(source, R.id.customer_add_relative, "field 'mCustomerAddRelative'", RelativeLayout.class);
    target.mTvRecordDetailDataSelect = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_data_select, "field 'mTvRecordDetailDataSelect'", CommonTextView.class);
    target.mTvRecordDetailDaikanName = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_daikan_name, "field 'mTvRecordDetailDaikanName'", CommonTextView.class);
    target.mGvUploadImg = Utils.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'mGvUploadImg'", SpreadGridView.class);
    target.mTvUploadImgOption = Utils.findRequiredViewAsType(source, R.id.tv_upload_img_option, "field 'mTvUploadImgOption'", TextView.class);
    target.mTvPhotoNo = Utils.findRequiredViewAsType(source, R.id.tv_photo_no, "field 'mTvPhotoNo'", TextView.class);
    target.mTvRecordDetailByPeople = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_by_people, "field 'mTvRecordDetailByPeople'", CommonTextView.class);
    target.mTvRecordDetailByPeopleSelect = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_by_people_select, "field 'mTvRecordDetailByPeopleSelect'", CommonTextView.class);
    target.mRecordByPeopleAddLayout = Utils.findRequiredViewAsType(source, R.id.record_by_people_add_layout, "field 'mRecordByPeopleAddLayout'", LinearLayout.class);
    target.mTvRecordDetailZhiye = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_zhiye, "field 'mTvRecordDetailZhiye'", CommonTextView.class);
    target.mTvRecordDetailZhiyeSelect = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_zhiye_select, "field 'mTvRecordDetailZhiyeSelect'", CommonTextView.class);
    target.mRlChannel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'mRlChannel'", RelativeLayout.class);
    target.mTvRecordDetailChannelSelect = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_channel_select, "field 'mTvRecordDetailChannelSelect'", CommonTextView.class);
    target.mTvShowLastThree = Utils.findRequiredViewAsType(source, R.id.tv_show_last_three, "field 'mTvShowLastThree'", CommonTextView.class);
    // Uses findRequiredView without a type, so only the view's presence is checked and the field
    // receives a plain View.
    target.mByPeopleViewId = Utils.findRequiredView(source, R.id.by_people_view_id, "field 'mByPeopleViewId'");
    target.mRelativeRecordDetailDataSelect = Utils.findRequiredViewAsType(source, R.id.relative_record_detail_data_select, "field 'mRelativeRecordDetailDataSelect'", RelativeLayout.class);
    target.mRelativeByPeople = Utils.findRequiredViewAsType(source, R.id.relative_by_people, "field 'mRelativeByPeople'", RelativeLayout.class);
    target.mRelativeRecordZhiye = Utils.findRequiredViewAsType(source, R.id.relative_record_zhiye, "field 'mRelativeRecordZhiye'", RelativeLayout.class);
    target.mEtRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mEtRemarkContent'", EditText.class);
    target.mtvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'mtvRemarkNum'", TextView.class);
    target.mTvRecordDetailCoperation = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_coperation, "field 'mTvRecordDetailCoperation'", CommonTextView.class);
    target.mTvRecordCoperationSelect = Utils.findRequiredViewAsType(source, R.id.tv_record_coperation_select, "field 'mTvRecordCoperationSelect'", CommonTextView.class);
    // Like mByPeopleViewId, this is bound untyped, so any view class in the layout satisfies it.
    target.mCooperationViewId = Utils.findRequiredView(source, R.id.cooperation_view_id, "field 'mCooperationViewId'");
    target.mRelativeCoperation = Utils.findRequiredViewAsType(source, R.id.relative_coperation, "field 'mRelativeCoperation'", RelativeLayout.class);
    target.mRecordCoopearationAddLayout = Utils.findRequiredViewAsType(source, R.id.record_coopearation_add_layout, "field 'mRecordCoopearationAddLayout'", LinearLayout.class);
    target.mTvRecordFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_feedback_title, "field 'mTvRecordFeedbackTitle'", CommonTextView.class);
    target.mLlFeedbackList = Utils.findRequiredViewAsType(source, R.id.ll_feedback_list, "field 'mLlFeedbackList'", LinearLayout.class);
    target.mTvFeedbackNo = Utils.findRequiredViewAsType(source, R.id.tv_feedback_no, "field 'mTvFeedbackNo'", CommonTextView.class);
    // The last binding; together with the assignments above, the constructor sets each view field
    // that unbind clears.
    target.mLlRecordFeedback = Utils.findRequiredViewAsType(source, R.id.ll_record_feedback, "field 'mLlRecordFeedback'", LinearLayout.class);
  }

  /**
   * Releases every view reference the constructor set, so the target no longer holds its views;
   * any later use of these fields sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordVisationItemView target = this.target;
    // A second call throws rather than silently doing nothing, because the first call already set
    // the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the exception above even if
    // one of the assignments below were to throw.
    this.target = null;

    // The assignments mirror the constructor one for one; a field bound there but not nulled here
    // would keep its view referenced after unbind.
    target.mTvFragmentRecordDetailProjectName = null;
    target.mTvFragmentRecordDetailProjectDelete = null;
    target.mTvRecordDetailCustomer = null;
    target.mRecordCustomerAddLayout = null;
    target.mTvFragmentRecordDetailCustomerAdd = null;
    target.mCustomerAddRelative = null;
    target.mTvRecordDetailDataSelect = null;
    target.mTvRecordDetailDaikanName = null;
    target.mGvUploadImg = null;
    target.mTvUploadImgOption = null;
    target.mTvPhotoNo = null;
    target.mTvRecordDetailByPeople = null;
    target.mTvRecordDetailByPeopleSelect = null;
    target.mRecordByPeopleAddLayout = null;
    target.mTvRecordDetailZhiye = null;
    target.mTvRecordDetailZhiyeSelect = null;
    target.mRlChannel = null;
    target.mTvRecordDetailChannelSelect = null;
    target.mTvShowLastThree = null;
    target.mByPeopleViewId = null;
    target.mRelativeRecordDetailDataSelect = null;
    target.mRelativeByPeople = null;
    target.mRelativeRecordZhiye = null;
    target.mEtRemarkContent = null;
    target.mtvRemarkNum = null;
    target.mTvRecordDetailCoperation = null;
    target.mTvRecordCoperationSelect = null;
    target.mCooperationViewId = null;
    target.mRelativeCoperation = null;
    target.mRecordCoopearationAddLayout = null;
    target.mTvRecordFeedbackTitle = null;
    target.mLlFeedbackList = null;
    target.mTvFeedbackNo = null;
    target.mLlRecordFeedback = null;
  }
}
