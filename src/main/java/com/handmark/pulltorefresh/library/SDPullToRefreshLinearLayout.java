/*
 * Supplies a pull-to-refresh container whose refreshable content is a plain LinearLayout that
 * scrolls vertically. The base class decides when a pull may begin by asking the two readiness
 * checks below, which compare the layout's own scroll offset with its first child's height.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import git.dzc.okhttputilslib.R;

public class SDPullToRefreshLinearLayout extends PullToRefreshBase<LinearLayout> {

	public SDPullToRefreshLinearLayout(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	public SDPullToRefreshLinearLayout(Context context, Mode mode) {
		super(context, mode);
	}

	public SDPullToRefreshLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SDPullToRefreshLinearLayout(Context context) {
		super(context);
	}

	@Override
	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
		// Attributes from XML are passed to the inner layout, and it gets a fixed id from the
		// library's resources.
		LinearLayout view = new LinearLayout(context, attrs);
		view.setId(R.id.linearlayout);
		return view;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// With no child, this check always returns false, so a pull from this end is never
		// allowed.
		View scrollViewChild = mRefreshableView.getChildAt(0);
		if (null != scrollViewChild) {
			// Holds once scrollY reaches child height minus container height; for example, a child
			// of 1200 in a container of 800 needs scrollY of at least 400.
			return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}

}
