/*
 * Draws 27 index entries, # followed by A to Z, top to bottom in equal rows. It maps the touch
 * height to a row and calls the listener each time the row under the finger changes.
 */
package com.renlenor.xianji.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母条：手指按下或滑到某个字母时回调该字母。
 */
public class SideTouchBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * This is the highlighted row, or -1 when no finger is down, and the listener fires only when
     * it changes.
     */
    private int choose = -1;

    public SideTouchBar(Context context) {
        this(context, null);
    }

    public SideTouchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String word);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(h * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xff3a8ee6 : 0xff666666);
            // Text is centred horizontally, with its baseline at 80% of the row height.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 540 and a y of 45 give 45 / 540 * 27 = 2.25, which is row 2, or B.
        // The bounds check below covers a finger dragged past the bottom or well above the top.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                // A light tint shows while the bar is touched and is removed on lift or cancel.
                setBackgroundColor(0);
                break;
            default:
                setBackgroundColor(0x22000000);
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
                }
        }
        invalidate();
        return true;
    }
}
