/*
 * Detects the soft keyboard from layout changes: each global layout compares the root view's
 * height with the bottom of the visible frame and reports only when the shown or hidden state
 * flips.
 */
package com.renlenor.xianji.listeners;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 根据可见区域高度的变化判断软键盘弹出 / 收起
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean isShow;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // Registers during construction, so layouts are watched even before a listener is set.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int height = contentView.getRootView().getHeight() - r.bottom;
        // 超过屏幕高度的 1/4 视为键盘弹出
        boolean show = height > contentView.getRootView().getHeight() / 4;
        // Example: a root of 1920 with a visible bottom of 1000 gives 920, which is above 480, so
        // the keyboard is shown with 920. A bottom of 1800 gives 120, so it is hidden with height
        // 0.
        if (show != isShow) {
            isShow = show;
            if (keyBoardListener != null) keyBoardListener.onKeyboardChange(show, show ? height : 0);
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
