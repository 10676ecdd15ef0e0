/*
 * Animates a number from one value to another over a set duration, one second by default. Each
 * frame is written as text with two decimals, and the end listener is called when the animation
 * ends.
 */
package com.renlenor.xianji.MyView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 金额滚动文字：在给定时长内把数字从起始值递增到结束值（保留两位小数），结束时回调EndListener。
 */
public class TyperText extends TextView {
    private float from, end;
    private long duration = 1000;
    private EndListener endListener;
    private ValueAnimator animator;

    public TyperText(Context context) {
        this(context, null);
    }

    public TyperText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface EndListener {
        void onEndFinish();
    }

    public void setOnEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Set these before start, because both default to 0.
     */
    public void setFromAndEndNumber(float from, float end) {
        this.from = from;
        this.end = end;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would call the end listener for the abandoned run.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A fixed locale keeps the decimal point the same on every device, so 12.5 shows
                // as 12.50.
                setText(String.format(Locale.CHINA, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) endListener.onEndFinish();
            }
        });
        animator.start();
    }
}
