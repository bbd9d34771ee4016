/*
 * Shows a bottom-styled dialog with an optional title row and a single-choice ListView of items of
 * type D. Subclasses supply the list adapter. onCreate inflates the layout. initView then finds
 * the views and applies the height and title flags. initData then binds the title, adapter,
 * selected index and data. A row tap moves the selection, reports it to the registered listener
 * and dismisses the dialog, and a click on the root layout only dismisses. Both click handlers
 * first hand the event to AnalyticsEventsBridge and do nothing more when it returns 1.
 */
package com.torneza.newlink.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * @Description Dialog基础类
 */
@Deprecated
public abstract class BaseDialog<D> extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
	public CommonTextView tv_dialog_title ;
	public ListView lv_item_list ;
	public RelativeLayout rl_base_dialog ;
	public RelativeLayout rl_dialog_title;
	public BaseDialogListAdapter<D> mAdapter ;
	public OnItemClickListener<D> mOnItemClickListener ;
	/**
	 * A value of 0 makes initData show mDialogTitle instead. The String constructor leaves it at
	 * 0, so that path is the one it takes.
	 */
	public int mDialogTitleId ;
	public String mDialogTitle;
	/**
	 * Only the constructor without a title clears this flag. initView reads it once to show or
	 * hide the title row.
	 */
	private boolean isShowTitle = true ;
	/**
	 * Read only in initView. setHeightWrapContent therefore has to be called before the dialog is
	 * first shown, or it has no effect.
	 */
	public boolean isHeightWrapContent ;
	private LinearLayout mWrapperLayout;// 内容区，可设置高度为 wrap_content

	/**
	 * Starts as the constructor's index and is then updated by row taps and setCurrentPosition, so
	 * it always holds the last selected row.
	 */
	public int mIndex ;
	public List<D> mData ;
	public BaseDialog(Context context, int dialogTitleId, List<D> data,int index) {
		super(context, R.style.dialog_bottom);
		this.mDialogTitleId = dialogTitleId ;
		this.mData = data ;
		this.mIndex = index ;
	}

	public BaseDialog(Context context, String dialog_title, List<D> data,
			int index) {
		super(context, R.style.dialog_bottom);
		this.mDialogTitle = dialog_title ;
		this.mData = data ;
		this.mIndex = index ;
	}
	public void setDialogItemClickListener(OnItemClickListener<D> onItemClickListener){
		mOnItemClickListener = onItemClickListener ;
	}
	public BaseDialog(Context context, List<D> data,int index) {
		// The title row is hidden, so the no_txt title passed here is never visible.
		this(context, R.string.no_txt, data,index);
		isShowTitle = false ;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_base_list);
		initView();
		initData() ;
	}

	public void initView(){
		rl_base_dialog = (RelativeLayout)findViewById(R.id.base_dialog) ;
		tv_dialog_title = (CommonTextView)findViewById(R.id.tv_dialog_title);
		lv_item_list = (ListView)findViewById(R.id.lv_item_list);
		rl_dialog_title = (RelativeLayout)findViewById(R.id.rl_dialog_title);
		mWrapperLayout = (LinearLayout)findViewById(R.id.ll_content);
		// Replaces the content area's layout height with wrap_content, so the list is only as tall
		// as its rows.
		if (isHeightWrapContent) {
			heightWrapContent();
		}

		if(isShowTitle){
			rl_dialog_title.setVisibility(View.VISIBLE);
		}else{
			rl_dialog_title.setVisibility(View.GONE);
		}
	}
	protected abstract BaseDialogListAdapter<D> initAdapter() ;

	public void initData() {
		rl_base_dialog.setOnClickListener(this);
		if(mDialogTitleId == 0){
			tv_dialog_title.setText(mDialogTitle);
		}else{
			tv_dialog_title.setText(mDialogTitleId);
		}
		// The adapter is created here, once per onCreate. Methods that touch mAdapter depend on
		// this step having run.
		mAdapter = initAdapter();
		mAdapter.setCurrentPosition(mIndex);
		lv_item_list.setAdapter(mAdapter);
		lv_item_list.setSelection(mIndex);
		mAdapter.setDatas(mData);

		lv_item_list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)){
			return;
		}
		mAdapter.setCurrentPosition(position);
		mIndex = position ;
		// The listener is skipped when none was set or the row view is null, but the dialog is
		// dismissed in every case.
		if(mOnItemClickListener !=null&&view!=null){
			mOnItemClickListener.onItemClick(mIndex, mAdapter.getItem(mIndex), view);
		}
		dismiss();
	}
	/**
	 * mAdapter only exists after initData, so this may be called only once the dialog has been
	 * created.
	 */
	public void setCurrentPosition(int position){
		mAdapter.setCurrentPosition(position);
		mIndex = position ;
	}
	@Override
	public void onClick(View v) {
		if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
			return;
		}
		dismiss();
	}
//	将内容区高度设置为 wrap_content
	private void heightWrapContent() {
		ViewGroup.LayoutParams lp = mWrapperLayout.getLayoutParams();
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		mWrapperLayout.setLayoutParams(lp);
	}

	public void setHeightWrapContent(boolean isHeightWrapContent) {
		this.isHeightWrapContent = isHeightWrapContent;
	}
}
