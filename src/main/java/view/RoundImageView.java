/*
 * A CircleImageView that reads the same attributes and adds no behaviour, so it draws a border
 * only when one is set.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，即不带边框的CircleImageView。
 */
public class RoundImageView extends CircleImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
