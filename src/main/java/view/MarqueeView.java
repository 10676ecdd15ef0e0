/*
 * Reads the interval, animation length, line mode, text size, colour and alignment from attributes
 * once, in the constructor. startWithList then builds one TextView per notice, and ViewFlipper
 * swaps them using the in and out animations.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import com.renlenor.xianji.R;

/**
 * 公告跑马灯：每条文字一行，按mvInterval的间隔自下而上轮换。
 */
public class MarqueeView extends ViewFlipper {
    private int animDuration, textSize, textColor, gravity;
    private boolean singleLine;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        // The defaults are 3000 ms between flips, 1000 ms per animation, a single line and colour
        // 0xff333333.
        int interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, 3000);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, 1000);
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, true);
        textSize = a.getDimensionPixelSize(R.styleable.MarqueeViewStyle_mvTextSize, 0);
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, 0xff333333);
        // mvGravity 1 centres the text and 2 aligns it right; any other value, including the
        // default 0, aligns it left. Every case except centre is also centred vertically.
        int g = a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        gravity = g == 1 ? Gravity.CENTER : g == 2 ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.LEFT | Gravity.CENTER_VERTICAL;
        a.recycle();
        setFlipInterval(interval);
        setInAnimation(anim(R.anim.anim_marquee_in));
        setOutAnimation(anim(R.anim.anim_marquee_out));
    }

    /**
     * Both animations take animDuration, overriding the duration set in the anim resource.
     */
    private Animation anim(int id) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), id);
        animation.setDuration(animDuration);
        return animation;
    }

    /** 用给定的文字重新开始轮播，多于一条时才滚动 */
    public void startWithList(List<String> notices) {
        // Stopped and cleared first, so a second call replaces the old notices instead of adding
        // to them.
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setGravity(gravity);
            tv.setTextColor(textColor);
            // mvTextSize is read in pixels, so it is applied in px; 0 keeps the TextView's default
            // size.
            if (textSize > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (singleLine) {
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
            }
            addView(tv);
        }
        // A single notice stays still, and an empty list leaves the view empty.
        if (notices.size() > 1) startFlipping();
    }
}
