/*
 * A FrameLayout holding one ImageView dot, 8dp square with 4dp margins on each side. setSelected
 * swaps the dot's background between two drawables. MyScrollPageView creates one of these per page
 * and toggles it as pages change.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.DensityUtil;

public class PageViewPointView extends FrameLayout {
	
	public static final int VIEW_DIP_SIZE = 8;
	public static final int VIEW_DIP_MARGIN = 4;
	
	private int viewSize;
	private int margin;
	private ImageView point;
	
	/**
	 * Index 0 is the selected look and index 1 the unselected look.
	 */
	private static final int[] BGS = {
		R.drawable.pageview_pointer_pressed, R.drawable.pageview_pointer_normal};
	
	public PageViewPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PageViewPointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PageViewPointView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		point = new ImageView(getContext());
		viewSize = DensityUtil.dip2px(getContext(), VIEW_DIP_SIZE);
		margin = DensityUtil.dip2px(getContext(),VIEW_DIP_MARGIN);
		
		addView(point);
		// addView has already given the ImageView FrameLayout params, so they can be cast and
		// edited in place before the first layout pass.
		LayoutParams parasParams = (LayoutParams) point.getLayoutParams();
		parasParams.height = viewSize;
		parasParams.width = viewSize;
		parasParams.setMargins(margin, margin, margin, margin);
		
		// Every dot starts unselected.
		point.setBackgroundResource(BGS[1]);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public void setSelected(boolean selected) {
		if(selected){
			point.setBackgroundResource(BGS[0]);
		}else{
			point.setBackgroundResource(BGS[1]);
		}
	}
}
