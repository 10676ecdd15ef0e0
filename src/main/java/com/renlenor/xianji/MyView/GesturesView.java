/*
 * Draws a three-by-three grid of points and records the points the finger crosses as digits 1 to 9
 * in password, in order and without repeats. Touch events feed hit, which appends each newly
 * reached point. onDraw paints rings, filled centres for chosen points, connecting lines, and a
 * trailing line to the finger while drawing is under way. On lift the string goes to the listener,
 * and callers can then mark it wrong, show a given pattern, or clear it now or after a delay.
 */
package com.renlenor.xianji.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势密码九宫格：点从左上到右下编号1-9，手指抬起时把经过的点按顺序拼成字符串交给OnCompleteListener。
 */
public class GesturesView extends View {
    private static final int NORMAL = 0xffcccccc, SELECTED = 0xff3a8ee6, ERROR = 0xffe64340;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This holds digits 1 to 9 in visit order, each at most once. onDraw maps each digit back to a
     * grid index by subtracting '1'.
     */
    private final StringBuilder password = new StringBuilder();
    private OnCompleteListener listener;
    private boolean touchable = true, isError, drawing;
    private float moveX, moveY;
    /**
     * A single shared task lets any later clear or drowPoint call cancel a pending delayed clear.
     */
    private final Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            clearPassword();
        }
    };

    public GesturesView(Context context) {
        this(context, null);
    }

    public GesturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCompleteListener {
        void onComplete(String password);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** 只用于展示，不再响应触摸 */
    public void disableTouch() {
        touchable = false;
    }

    /** 按给定的点序号显示一个手势 */
    public void drowPoint(String points) {
        removeCallbacks(clearTask);
        password.setLength(0);
        isError = false;
        // Non-digit characters and repeats are dropped, so "12a25" is shown as 125.
        for (char c : points.toCharArray()) {
            if (c >= '1' && c <= '9' && password.indexOf(String.valueOf(c)) < 0) password.append(c);
        }
        invalidate();
    }

    public void clearPassword() {
        removeCallbacks(clearTask);
        password.setLength(0);
        isError = false;
        drawing = false;
        invalidate();
    }

    public void clearPassword(long delayMillis) {
        removeCallbacks(clearTask);
        postDelayed(clearTask, delayMillis);
    }

    public void error() {
        isError = true;
        invalidate();
    }

    private float cell() {
        // The cell side is one third of the smaller padded dimension. For example, a 300 by 400
        // view with no padding gives 100.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float cx(int index) {
        // The grid is centred in the full view. In that 300 by 400 view, point 5 (index 4) sits at
        // 150, 250.
        return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
    }

    private float cy(int index) {
        return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
    }

    private void hit(float x, float y) {
        // The hit radius is 0.35 of a cell, against a drawn radius of 0.3. Centres are a whole
        // cell apart, so at most one point can match.
        float r = cell() * 0.35f;
        for (int i = 0; i < 9; i++) {
            String n = String.valueOf(i + 1);
            if (Math.hypot(x - cx(i), y - cy(i)) <= r && password.indexOf(n) < 0) {
                password.append(n);
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch unconsumed.
        if (!touchable) return false;
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPassword();
                drawing = true;
                hit(moveX, moveY);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(moveX, moveY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                hit(moveX, moveY);
                drawing = false;
                invalidate();
                // The listener gets the string even when it is empty or has a single point, and
                // judging it is left to the caller.
                if (listener != null) listener.onComplete(password.toString());
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPassword();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cell() * 0.3f;
        int color = isError ? ERROR : SELECTED;
        paint.setStrokeWidth(Math.max(2, r / 12));
        for (int i = 0; i < 9; i++) {
            boolean on = password.indexOf(String.valueOf(i + 1)) >= 0;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? color : NORMAL);
            canvas.drawCircle(cx(i), cy(i), r, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx(i), cy(i), r / 3, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < password.length(); i++) {
            int a = password.charAt(i - 1) - '1', b = password.charAt(i) - '1';
            canvas.drawLine(cx(a), cy(a), cx(b), cy(b), paint);
        }
        if (drawing && password.length() > 0) {
            int last = password.charAt(password.length() - 1) - '1';
            canvas.drawLine(cx(last), cy(last), moveX, moveY, paint);
        }
    }
}
