/*
 * ListView meant to sit inside a ScrollView given by setParent. On touch down it stops the
 * ScrollView from intercepting, lets it take over once the list is dragged past its top or bottom
 * edge, and releases it again on up or cancel. onMeasure can cap the list's height through
 * listViewHeight.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class MyListview extends ListView {
	private ScrollView mParent;
	private float mDownY;
	/**
	 * -1 means no cap; any value from 0 up becomes the maximum height in pixels used by onMeasure.
	 */
	private int listViewHeight = -1;
	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}


	public MyListview(Context context) {
		super(context);
	}

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 外面的scrollview
	public void setParent(ScrollView parent) {
		// Must be set before the first touch, because every touch phase calls into mParent.
		this.mParent = parent;
	}

	/**
	 * 触摸事件(处理滑动冲突)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			setParentScrollAble(false);// 请求listview获得焦点
			// mDownY is kept for the whole gesture, so each move is compared with the down point,
			// not the previous move.
			mDownY = ev.getY();
			break;
		// Example: at the top with mDownY 100, a move to 130 gives 30 > 0, so the ScrollView may
		// intercept and scroll; a move to 80 keeps the touch in the list.
		case MotionEvent.ACTION_MOVE:// 移动
			// 判断listview是否拉到顶部了
			if (isListViewReachTop() && ev.getY() - mDownY > 0) {
				// 允许
				setParentScrollAble(true);
			} else if (isListViewReachBottom() && ev.getY() - mDownY < 0) {// 判断listview是否拉到底部了
				setParentScrollAble(true);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:// 松开
			// 其他情况 焦点一直在listview上
			setParentScrollAble(true);
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * flag true lets the parent intercept; false calls requestDisallowInterceptTouchEvent(true) to
	 * keep events in the list.
	 */
	private void setParentScrollAble(boolean flag) {
		// requestDisallowInterceptTouchEvent 这个方法告诉父类 告诉父元素，“不要打断我的触摸事件的传递，请把触摸事件交给我来处理”。
		mParent.requestDisallowInterceptTouchEvent(!flag);
	}

	/**
	 * 判断listview是否到底部
	 * 
	 * @return
	 */
	public boolean isListViewReachBottom() {
		// True only when the last item is visible and its bottom edge lies within the list's
		// height.
		boolean result = false;
		// 判断最后一个可见的item是否是最后一条数据
		if (this.getLastVisiblePosition() == (this.getCount() - 1)) {
			// 获取最后一个可见的view
			View bottomChildView = this.getChildAt(this
					.getLastVisiblePosition()
					- this.getFirstVisiblePosition());
			if(bottomChildView!=null){
				result = (this.getHeight() >= bottomChildView.getBottom());
			}
			
			
		}
		return result;
	}

	/**
	 * 判断listview是否到顶部
	 * 
	 * @return
	 */
	public boolean isListViewReachTop() {
		// 判断可见的第一个是不是第一条数据
		boolean result = false;
		// True only when item 0 is visible and its view's top is exactly 0, so a partly scrolled
		// first row counts as not at the top.
		if (this.getFirstVisiblePosition() == 0) {
			//获取第一个view
			View topChildView = this.getChildAt(0);
			if(topChildView!=null){
				result = (topChildView.getTop() == 0);
			}
			
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  

        int expandSpec = heightMeasureSpec;  
        // AT_MOST lets the list be smaller than the cap; e.g. setListViewHeight(600) limits it to
        // 600 px whatever the parent offers.
        if (listViewHeight > -1) {
            expandSpec = MeasureSpec.makeMeasureSpec(listViewHeight,  
                    MeasureSpec.AT_MOST);  
        }  

        super.onMeasure(widthMeasureSpec, expandSpec);  

    } 
}
