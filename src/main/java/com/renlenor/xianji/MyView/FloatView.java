/*
 * Turns an overlay image added through the window manager into a draggable button. A drag moves
 * the shared layout params by the finger's travel and pushes them to the window manager, while a
 * touch that never passes the slop counts as a click.
 */
package com.renlenor.xianji.MyView;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renlenor.xianji.HApplication;

/**
 * 悬浮按钮：加在WindowManager上，拖动时跟随手指移动（位置写回HApplication的窗口参数），轻点时当作点击。
 */
public class FloatView extends ImageView {
    /**
     * Raw screen coordinates are used because the view itself moves under the finger, which would
     * skew view-relative positions.
     */
    private float downX, downY, startX, startY;
    private boolean moved;

    public FloatView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = ((HApplication) getContext().getApplicationContext()).getWindowParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Only the first crossing of the touch slop is checked, and after that every move
                // follows the finger.
                if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) break;
                moved = true;
                params.x = (int) (startX + dx);
                params.y = (int) (startY + dy);
                if (isAttachedToWindow()) {
                    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) performClick();
                break;
        }
        return true;
    }
}
