/*
 * Draws the image clipped to the largest circle that fits the view. When border_width is above 0,
 * it then strokes a ring in border_color, black by default, inside the view's edge.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renlenor.xianji.R;

/**
 * 圆形图片，可带边框（border_color、border_width；border_overlay为true时边框压在图片上，否则图片缩小让出边框）。
 */
public class CircleImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0xff000000));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        clip.reset();
        // Without overlay the clip shrinks by the border width so the ring does not cover the
        // image; a 100px view with a 4px border clips the image to radius 46.
        clip.addCircle(cx, cy, borderOverlay ? r : r - borderWidth, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its path, so radius r minus half the width keeps the whole ring
        // inside the view: 50 - 2 = 48 draws a ring spanning 46 to 50.
        if (borderWidth > 0) canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
    }
}
