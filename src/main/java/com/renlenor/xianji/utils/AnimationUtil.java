/*
 * Builds vertical slide animations measured in multiples of the view's own height; -1f means one
 * full height above its laid-out position.
 */
package com.renlenor.xianji.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图向上收起 / 向下展开的位移动画
 */
public class AnimationUtil {
    /**
     * Both animations run for 300 ms.
     */
    private static final long DURATION = 300;

    public static Animation moveToHidden() {
        return move(0f, -1f);
    }

    public static Animation moveToShow() {
        return move(-1f, 0f);
    }

    private static Animation move(float fromY, float toY) {
        // X stays at 0, and Y moves between fractions of the view height: for a 200 px tall view,
        // moveToHidden slides it from 0 to -200 px. Without setFillAfter the view returns to its
        // laid-out position when the animation ends, so callers must set visibility themselves.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
