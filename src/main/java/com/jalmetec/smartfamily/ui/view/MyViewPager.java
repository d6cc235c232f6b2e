/*
 * ViewPager that installs a MyScroller with duration 500 when constructed and decides per gesture
 * whether its parent may intercept. It keeps horizontal swipes for itself, but hands vertical
 * drags and swipes past the first or last page to the parent. Its onTouchEvent and
 * onInterceptTouchEvent catch exceptions from ViewPager and return false instead.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalmetec.smartfamily.MyApp;

public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext();
	}

	public MyViewPager(Context context) {
		super(context);
		initWithContext();
	}
	/**
	 * 滑动滤波值
	 */
	private static final float MIN_DISTANCE = 5f;
	/**
	 * 上一次touch事件获取的x坐标
	 */
	private float lastX;
	/**
	 * 上一次touch事件获取的y坐标
	 */
	private float lastY;
	/**
	 * 判断在该拦截才禁止
	 */
	private int temp;
	private void initWithContext() {
		// Uses the application context from MyApp rather than the context given to the
		// constructor.
		MyScroller scroller = new MyScroller(MyApp.getMycontext());
		scroller.setDuration(500);
		scroller.initViewPagerScroll(this);
	}
	
	
	/**
	 * 处理与父控件的滑动冲突
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		float nowX = ev.getX();
		float nowY = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			lastX = nowX;
			lastY = nowY;
			// temp 1 means the edge check may still hand the gesture over; it drops to 0 once
			// handed over and is reset only by the next down.
			temp = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastX and lastY are set only on down, so distances are measured from the touch-down
			// point.
			if(Math.abs(nowY-lastY) > Math.abs(nowX-lastX)){
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
			if (temp == 1) {
				// Example: on page 0, down at x 200 and a move to x 210 gives 10 > MIN_DISTANCE 5,
				// so the parent may take the swipe.
				if (nowX - lastX > MIN_DISTANCE
						&& this.getCurrentItem() == 0) {	// 后一个从首个向左
					temp = 0;
					// 允许父控件拦截事件
					getParent().requestDisallowInterceptTouchEvent(false);
				}
				if (nowX - lastX < -MIN_DISTANCE
						&& this.getCurrentItem() == this.getAdapter()
								.getCount() - 1) {		// 后一个从尾个向右
					temp = 0;
					getParent().requestDisallowInterceptTouchEvent(false);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * 捕获父类触摸处理中的异常
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returns false if ViewPager throws, so the event is treated as unhandled.
		boolean res = false;
		try {
			res = super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		boolean res = false;
		try {
			res = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
