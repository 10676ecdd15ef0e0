package com.renlenor.xianji.MyView;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 
 *该控件目的为实现轮播
 *在原来viewPager的基础上添加了自动轮播，修改了滚动速度。增加了定时跳转，定时时间。
 */
public class BinnerViewPager extends ViewPager {

	BinnerViewPager mContext;
	boolean isActionDown = false;
	int longTimeState = 3000;// 默认3000毫秒
	Runnable myRunnable;// 定义匿名内部类
	int currentIndex = 0;
	Context context;

	boolean isStart = false;

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public BinnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Only this constructor sets context and mContext; the XML constructor leaves both null.
	 */
	public BinnerViewPager(Context context) {
		super(context);
		this.context = context;
		mContext = this;

	}

	/**
	 *开始轮播，图片数量不能小于2
	 *
	 **/
	public void start() {
		// With fewer than two pages nothing is posted and isStart stays false.
		if (getAdapter() != null && getAdapter().getCount() > 1) {
			if (myRunnable != null) {
				mHandler.removeCallbacks(myRunnable);
			}
			myRunnable = new Runnable() {
				@Override
				public void run() {
					if (!isActionDown) {
						// currentIndex follows the page that is shown, so each tick advances from
						// the current item and wraps to page 0 after the last page.
						currentIndex = getCurrentItem() + 1;
						if (currentIndex == getAdapter().getCount()) {
							// 当跳转到最后一页时，重新跳到第一页
							currentIndex = 0;
						}

						setCurrentItem(currentIndex);
						currentIndex++;
						isStart = true;
					}
					// The runnable always reposts itself, even while a finger is down, so the loop
					// keeps running until stop() removes it.
					mHandler.postDelayed(this, longTimeState);
				}
			};
			// Each call to start() removes the previous runnable before posting a new one,
			// so only the latest loop runs and stop() can remove it.
			mHandler.postDelayed(myRunnable, longTimeState);
		}
	}

	/**
	 *停止图片轮播
	 **/
	public void stop() {
		if (myRunnable != null) {
			mHandler.removeCallbacks(myRunnable);
		}
		isStart = false;
	}

	/**
	 *设置图片停留的时间，默认3000毫秒
	 * 
	 */
	public void setLongTimeState(int longTimeState) {
		this.longTimeState = longTimeState;
	}

	/**
	 *重写这个方法的目的：手指按住时暂停自动轮播
	*/
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按住Viewpager时，延时任务跳过翻页
			isActionDown = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 手指松开后，延时任务恢复翻页
			isActionDown = false;
			break;
		default:
			break;
		}

		// The event is still passed to ViewPager so manual swiping keeps working.
		return super.onTouchEvent(ev);
	}

	public class FixedSpeedScroller extends Scroller {

		private int mDuration = 1500;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		public void setmDuration(int time) {
			mDuration = time;
		}

		public int getmDuration() {
			return mDuration;
		}
	}

	Handler mHandler = new Handler();

	// 通过反射替换ViewPager的Scroller，设置滚动速度
	public void setViewPagerScrollSpeed(ViewPager viewPager, final Context context) {
		try {
			Field mScroller = null;
			// Relies on ViewPager's private field name mScroller; if the lookup fails the
			// exception is printed and the default scroller stays.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(context, new AccelerateInterpolator());

			mScroller.set(viewPager, scroller);
			// The duration is set after installing, so the 1500 default is replaced by 1000 ms
			// before any scroll uses it.
			scroller.setmDuration(1000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
