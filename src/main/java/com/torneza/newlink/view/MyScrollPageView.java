/*
 * A FrameLayout carousel that wraps a ViewPager and a row of indicator dots. setPagerAdapter
 * builds one PageViewPointView per real item and starts the pager near size*10000, so a looping
 * adapter can be swiped both ways. onPageSelected maps pager positions back to real indices with a
 * modulo and updates the dots. Auto-scroll runs through a Handler: each MSG_WHAT message turns one
 * page and reposts itself after interval, and touches pause and resume it. Page animations are
 * slowed by a Scroller that reflection swaps into the ViewPager.
 */
package com.torneza.newlink.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.adapter.MyPagerViewAdapter;

import java.lang.reflect.Field;

public class MyScrollPageView extends FrameLayout implements ViewPager.OnPageChangeListener {
	
	public static final int SLIDE_BORDER_MODE_NONE = 0;//禁用循环
	public static final int SLIDE_BORDER_MODE_CYCLE = 1;//循环
	public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;//滑动父级
	
	/**
	 * Receives the forwarded pager callbacks, except that onPageSelected gets the real item index
	 * instead of the raw pager position.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener;
	
	/** 提示点容器 **/
	private ViewGroup viewGroup;
	/** 提示点对象集合 **/
	private PageViewPointView[] points;
	/** 翻页View **/
	private MyViewPager pager; // android-support-v4中的滑动组件
	
	/**
	 * Set by startAutoScroll and cleared by stopAutoScroll; onTouchEvent only pauses scrolling on
	 * ACTION_DOWN while this is true.
	 */
	private boolean isAutoScroll = false;
	/**
	 * Marks that a touch paused auto-scroll, so that ACTION_UP restarts it.
	 */
	private boolean isStopByTouch = false;
	/**
	 * Read from the XML attributes; setPagerAdapter starts auto-scroll when this is true and there
	 * is more than one item.
	 */
	private boolean isNeedAutoScroll = false;
	private float touchX = 0;
	
	/**
	 * Used for getRealCount and setLoop by initFirstPage, startAutoScroll and setInfinite, so
	 * those methods need setPagerAdapter to have run first.
	 */
	private MyPagerViewAdapter mRecyleAdapter;
	
	/** 当前pageview真实下标 **/
	private int index;
	/** 数据总数量 **/
	private int size;
	/**
	 * The only message code ScrollHandler acts on, and the one stopAutoScroll removes.
	 */
	public static final int MSG_WHAT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT = 0;
	/**
	 * Delay in milliseconds between automatic page turns.
	 */
	public static final int DEFAULT_INTERVAL = 4000;
	private float downX = 0;
	private float downY = 0;
	private float upY = 0;
	/** 滚动速度控制 **/
	private CustomDurationScroller scroller = null;
	/** 默认向右滑动 **/
	private int direction = RIGHT;
	/** 是否循环滑动 **/
	private boolean isInfinite = true;
	/** 触摸时停止自动滑动 **/
	private boolean isStopScrollWhenTouch = true;
	/** 滚动间隔时间 **/
	private long interval = DEFAULT_INTERVAL;
	/** 滑动到边界的模式 **/
	private int slideBorderMode = SLIDE_BORDER_MODE_NONE;

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that builds the view.
	 */
	private Handler handler;
	
	
	public MyScrollPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	public MyScrollPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public MyScrollPageView(Context context) {
		super(context);
		init(null);
	}

	private void init(AttributeSet attrs) {
		// The inflated layout must contain a MyViewPager with id pager and a ViewGroup with id
		// viewGroup; the casts below depend on it.
		View.inflate(getContext(), R.layout.view_scroll_page, this);
		pager = (MyViewPager) findViewById(R.id.pager);
		viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
		handler = new ScrollHandler();
        
		if(attrs != null){
			TypedArray styleTyped = getContext().obtainStyledAttributes(attrs, R.styleable.MyScrollPageView);
			
			// The styleable attributes are read by raw index: 1 is the auto-scroll flag, 3 the
			// interval, 4 the dot visibility, 0 the dot position and 2 the infinite flag.
			isNeedAutoScroll = styleTyped.getBoolean(1, false);
			interval = styleTyped.getInt(3, DEFAULT_INTERVAL);
			
			// A value of 0 hides the dots and 1 shows them; any other value keeps the visibility
			// set in the layout.
			int indicator_visibility = styleTyped.getInt(4, 1);
			switch (indicator_visibility) {
				case 0:
					viewGroup.setVisibility(GONE);
					break;
				case 1:
					viewGroup.setVisibility(VISIBLE);
					break;

			}

			int indicator_type = styleTyped.getInt(0, 0);
			
			// The cast assumes the dot container's parent is a FrameLayout.
			LayoutParams params = (LayoutParams)viewGroup.getLayoutParams();
	        params.gravity = getIndicatorPosition(indicator_type).getGravityStyle();
	        
	        isInfinite = styleTyped.getBoolean(2, true);
			
			styleTyped.recycle();
		}
		
		// Runs for every constructor, including the one that passes null attrs.
		setViewPagerScroller();
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener){
		this.onPageChangeListener = listener;
	}



	/**
	 * 当前轮播页页码
	 */
	public void setPagerIndex(int index) {
		// The index is always stored, and setPagerAdapter later uses it for the first dot and
		// position. For example, with size 3 and index 2 the pager jumps to 30002, and 30002 % 3
		// gives back 2.
		this.index = index;
		if (size > 1)
			pager.setCurrentItem(size * 10000 + index);
	}

	/**
	 * 当前轮播页页码
	 */
	public int getPagerIndex() {
		return index;
	}
	
	public void setPagerAdapter(MyPagerViewAdapter adapter, final int size){
		// size is the real item count, which is kept apart from the adapter's own getCount.
		this.size = size;
		// A null adapter or a size of 0 or less leaves the pager untouched, but the adapter is
		// still stored below.
		if(adapter != null && size > 0){
			viewGroup.removeAllViews();//清空容器
			
			// Dots are built only for more than one item; a single item gets no dots and has
			// looping turned off.
			if(size > 1){
				points = new PageViewPointView[size];
				for(int i=0; i<size; i++){
					PageViewPointView point = new PageViewPointView(getContext());
					points[i] = point;
					if(i == this.index){
						points[i].setSelected(true);
					}else{
						points[i].setSelected(false);
					}
					viewGroup.addView(points[i]);
				}
			}
			
			pager.setAdapter(adapter);
			pager.setOnPageChangeListener(this);
			if(size > 1){
				// Starts on a large multiple of size so the user can swipe backwards a long way.
				// For example, size 4 with index 0 starts at 40000.
				pager.setCurrentItem(size * 10000 + index);
			} else {
				adapter.setLoop(false);
			}
		}
		
		mRecyleAdapter = adapter;
		
		if (isNeedAutoScroll && size > 1) {
			startAutoScroll();
		}
	}

	/**
	 * 监听滑动状态的改变
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrollStateChanged(arg0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrolled(arg0, arg1, arg2);
		}
	}

	/**
	 * 监听页面选择的变化
	 */
	@Override
	public void onPageSelected(int arg0) {
		// With one item or none there is no dots array, so both the listener call and the dot
		// update are skipped. For example, position 40005 with size 4 gives index 1.
		if(size > 1){
			// 得到当前正显示的图片的真实索引
			index = arg0 % size;
			// 回调监听器
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageSelected(index);
			}
			// 切换小圆点的状态
			for (int i = 0; i < size; i++) {
				if (i == index) {
					points[i].setSelected(true);
				} else {
					points[i].setSelected(false);
				}
			}
		}
	}

	public void setPointsVisible(boolean visible){
		if(visible){
			viewGroup.setVisibility(VISIBLE);
		}else{
			viewGroup.setVisibility(INVISIBLE);
		}
	}

	/**
	 * 发送翻频信号
	 */
	private void sendScrollMessage(long delayTimeInMills) {
		/** remove messages before,keeps one message is running at most **/
		handler.removeMessages(MSG_WHAT);
		// Removing the pending message first keeps at most one scroll message queued at a time.
		handler.sendEmptyMessageDelayed(MSG_WHAT, delayTimeInMills);
	}
	

	/**
	 * 循环滚动一次
	 */
	public void scrollOnce() {
		// Works on raw adapter positions, not on the real index kept in index.
		PagerAdapter adapter = pager.getAdapter();
		int currentItem = pager.getCurrentItem();
		int totalCount;
		if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
			return;
		}
		// LEFT steps back; any other direction value steps forward.
		int nextItem = (direction == LEFT) ? --currentItem : ++currentItem;
		// At either end the pager wraps only when isInfinite is true. Otherwise it stays where it
		// is, while ScrollHandler keeps reposting the message.
		if (nextItem < 0) {
			if (isInfinite) {
				pager.setCurrentItem(totalCount - 1); // 处于第一个视图时，切换到最后一个视图
			}
		} else if (nextItem == totalCount) {
			if (isInfinite) {
				pager.setCurrentItem(0); // 处于最后一个视图时，切换到第一个视图
			}
		} else {
			pager.setCurrentItem(nextItem, true);
		}
	}
	
	private void setViewPagerScroller() {
		try {
			// Replaces the ViewPager's private mScroller with a CustomDurationScroller that uses
			// the ViewPager's static interpolator. This depends on those private field names; a
			// failure is only printed, and the default scroller is kept.
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			
			scroller = new CustomDurationScroller(getContext(), (Interpolator)interpolatorField.get(null));
			scrollerField.set(pager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public long getInterval() {
		return interval;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
	
	public int getDirection() {
		// Any value other than LEFT is reported as RIGHT, which matches how scrollOnce treats it.
		return direction == LEFT ? LEFT : RIGHT;
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	public boolean isInfinite() {
		return isInfinite;
	}
	
	public void initFirstPage(){
		// With looping and more than one real item, the pager starts at realCount*50 (for example,
		// 3 items give 150). Otherwise looping is turned off and page 0 is shown.
		if(isInfinite && mRecyleAdapter.getRealCount()>1)
			pager.setCurrentItem(mRecyleAdapter.getRealCount()*50);
		else{
			setInfinite(false);
			pager.setCurrentItem(0);
		}
	}
	
	public void startAutoScroll() {
		if (mRecyleAdapter.getRealCount() > 1) {
			isAutoScroll = true;
			// A delay of 0 makes the first page turn happen at once; ScrollHandler then repeats
			// every interval.
			sendScrollMessage(0);
		}
	}
	
	/**
	 * start auto scroll, first scroll delay time is setted.
	 * @param delayTimeInMills first scroll delay time
	 */
	public void startAutoScroll(int delayTimeInMills) {
		if (mRecyleAdapter.getRealCount() > 1) {
			isAutoScroll = true;
			sendScrollMessage(delayTimeInMills);
		}
	}
	
	/**
	 * stop auto scroll
	 */
	public void stopAutoScroll() {
		isAutoScroll = false;
		// Removing message 0 removes MSG_WHAT, which ends the self-reposting loop.
		handler.removeMessages(0);
	}
	
	/** 
     * set the factor by which the duration of sliding is changed  
     *  
     * @param scrollFactor factor applied to the scroll duration
     */    
    public void setScrollDurationFactor(double scrollFactor) {    
        // The factor multiplies every scroll duration; the default of 2 doubles it.
        scroller.setScrollDurationFactor(scrollFactor);   
    } 
    
	public void setInfinite(boolean isInfinite) {
		this.isInfinite = isInfinite;
		// Keeps the adapter's loop flag in step with scrollOnce's wrapping rule.
		mRecyleAdapter.setLoop(isInfinite);
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent ev) {
		int action = MotionEventCompat.getActionMasked(ev);
		// isStopScrollWhenTouch starts as true. A press pauses auto-scroll, and release resumes it
		// after 2000 ms.
		if (isStopScrollWhenTouch) {
			if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
				isStopByTouch = true;
				stopAutoScroll();
			} else if (action == MotionEvent.ACTION_UP && isStopByTouch) {
				startAutoScroll(2000);
			}
		}
		return super.onTouchEvent(ev);
	}
	

	/**
	 * startScroll multiplies the requested duration by scrollFactor and truncates the result to an
	 * int. For example, 600 ms with a factor of 2 becomes 1200 ms.
	 */
	class CustomDurationScroller extends Scroller {

		private double scrollFactor = 2;

		public CustomDurationScroller(Context context) {
			super(context);
		}

		public CustomDurationScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		/**
		 * Set the factor by which the duration will change
		 */
		public void setScrollDurationFactor(double scrollFactor) {
			this.scrollFactor = scrollFactor;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
		}
	}
	
	/**
	 * 自动滚动处理
	 *
	 */
	private class ScrollHandler extends Handler{
		
		/**
		 * Each MSG_WHAT turns one page and then schedules the next, so the loop runs until
		 * stopAutoScroll removes the pending message.
		 */
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_WHAT:
				scrollOnce();
				sendScrollMessage(interval);
				break;
			}
		}
	}
	
	/**
	 * Pairs a display name with the Gravity flags that are applied to the dot container.
	 */
	public enum IndicatorPosition{
        Center("Center", Gravity.CENTER),
        Center_Bottom("Center_Bottom", Gravity.CENTER | Gravity.BOTTOM),
        Right_Bottom("Right_Bottom", Gravity.RIGHT | Gravity.BOTTOM),
        Left_Bottom("Left_Bottom", Gravity.LEFT | Gravity.BOTTOM),
        Center_Top("Center_Top", Gravity.CENTER | Gravity.TOP),
        Right_Top("Right_Top", Gravity.RIGHT | Gravity.TOP),
        Left_Top("Left_Top", Gravity.LEFT | Gravity.TOP);
        
        private final String name;
        private final int gravityStyle;
 
        IndicatorPosition(String name, int style){
            this.name = name;
            this.gravityStyle = style;
        }
 
        @Override
        public String toString() {
            return name;
        }
        
        public int getGravityStyle(){
            return this.gravityStyle;
        }
    }
	
	/**
	 * Maps the styleable value 0 to 6 to a position, despite the parameter's name; unknown values
	 * fall back to Center_Bottom, the same as 0.
	 */
	public IndicatorPosition getIndicatorPosition(int gravityStyle){
        IndicatorPosition currPointPosition;
        switch (gravityStyle) {
            case 0:
                currPointPosition = IndicatorPosition.Center_Bottom;
                break;
            case 1:
                currPointPosition = IndicatorPosition.Center;
                break;
            case 2:
                currPointPosition = IndicatorPosition.Center_Top;
                break;
            case 3:
                currPointPosition = IndicatorPosition.Right_Bottom;
                break;
            case 4:
                currPointPosition = IndicatorPosition.Right_Top;
                break;
            case 5:
                currPointPosition = IndicatorPosition.Left_Bottom;
                break;
            case 6:
                currPointPosition = IndicatorPosition.Left_Top;
                break;
            default: 
            	currPointPosition = IndicatorPosition.Center_Bottom;
            	break;
        }
        
        return currPointPosition;
    }
}
