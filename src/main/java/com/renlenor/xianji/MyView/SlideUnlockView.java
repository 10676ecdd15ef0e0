/*
 * Draws a square white thumb, as tall as the view, on a track filled up to the thumb's right edge,
 * and lets the user drag the thumb horizontally. Reaching the right end sets currentState to
 * STATE_UNLOCK and reports true. Letting go earlier resets the thumb and reports false.
 */
package com.renlenor.xianji.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动验证条：按住左侧滑块拖到最右端即验证通过（currentState为STATE_UNLOCK），中途松手滑块退回。
 */
public class SlideUnlockView extends View {
    private static final int STATE_LOCK = 0, STATE_MOVING = 1, STATE_UNLOCK = 2;
    public int currentState = STATE_LOCK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnUnLockListener listener;
    /**
     * offset is the thumb's left edge, kept between 0 and maxOffset. downX is the finger position
     * minus offset at press time.
     */
    private float offset, downX;

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnUnLockListener {
        void setUnLocked(boolean unLocked);
    }

    public void setOnUnLockListener(OnUnLockListener listener) {
        this.listener = listener;
    }

    /** 滑块回到起点，恢复未验证状态 */
    public void reset() {
        currentState = STATE_LOCK;
        offset = 0;
        invalidate();
    }

    private float maxOffset() {
        // The thumb is a square whose side equals the height, so a 600 by 100 view, for example,
        // can slide 500.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the view is unlocked, every touch is ignored until reset is called.
        if (currentState == STATE_UNLOCK) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press starts a drag only at or to the left of the thumb's right edge.
                if (event.getX() > offset + getHeight()) return false;
                currentState = STATE_MOVING;
                // Example: with offset 0, a press at 40 gives downX 40, so a move to 300 puts the
                // thumb at 260.
                downX = event.getX() - offset;
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                // The offset is clamped, so the >= check holds only when the finger reached or
                // passed the end.
                boolean unlocked = offset >= maxOffset();
                if (unlocked) {
                    currentState = STATE_UNLOCK;
                } else {
                    reset();
                }
                if (listener != null) listener.setUnLocked(unlocked);
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(currentState == STATE_UNLOCK ? 0xff4cd964 : 0x553a8ee6);
        rect.set(0, 0, offset + h, h);
        canvas.drawRect(rect, paint);
        paint.setColor(0xffffffff);
        rect.set(offset + 2, 2, offset + h - 2, h - 2);
        canvas.drawRoundRect(rect, 6, 6, paint);
    }
}
