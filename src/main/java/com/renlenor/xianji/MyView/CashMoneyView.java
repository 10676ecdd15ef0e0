/*
 * Draws a square dial: a thick 270-degree arc on a white background, with week labels such as "8周"
 * placed around it. onMeasure settles one side length into mWidth and mHeight. onDraw and drawTex
 * use that length to place the arc and the labels, so they depend on measurement having run first.
 * onDraw builds a new paint and shader on every pass and calls drawTex once per label. getArc is a
 * separate helper that fills a pie slice of a circle.
 */
package com.renlenor.xianji.MyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renlenor.xianji.R;

import utils.LogUtil;

public class CashMoneyView extends View {
	private Shader mShader;
	private Matrix mMatrix;

	// 画笔
	private Paint mPaint;

	private int mHeight;
	private int mWidth;
	private float mRotate;

	Canvas canvasT = new Canvas();
	Context context;

	public CashMoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CashMoneyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CashMoneyView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 根据角度计算直角坐标系内扇形的坐标，用来做扇形效果
	 * 
	 * @param cxt
	 * @param x
	 *            圆心的坐标x，
	 * @param y
	 *            圆心的坐标y
	 * @param r
	 *            半径
	 * @param startAngle
	 *            //起始角度
	 * @param x_Angle
	 *            //结束角度
	 * @param paint
	 *            画笔
	 */
	public void getArc(Canvas cxt, float x, float y, float r, float startAngle, float x_Angle, Paint paint) {
		RectF oval = new RectF(x - r, y - r, x + r, y + r);
		Path path = new Path();

		// The wedge runs from the centre to the start point to the end point. Adding r·sin to y
		// gives the same clockwise screen angles that addArc uses, so 90 degrees lands directly
		// below the centre.
		path.moveTo(x, y);
		path.lineTo((float) (x + r * Math.cos(startAngle * Math.PI / 180)),
				(float) (y + r * Math.sin(startAngle * Math.PI / 180)));

		path.lineTo((float) (x + r * Math.cos(x_Angle * Math.PI / 180)),
				(float) (y + r * Math.sin(x_Angle * Math.PI / 180)));

		path.addArc(oval, startAngle, x_Angle - startAngle);

		// The clip stays on the canvas after this method returns, so later drawing on cxt is
		// limited to the wedge unless the caller saves and restores around the call.
		cxt.clipPath(path);
		cxt.drawCircle(x, y, r, paint);
	}

	protected void onDraw(Canvas canvas) {

		canvasT = canvas;
		setFocusable(true);
		mMatrix = new Matrix();
		setFocusableInTouchMode(true);

		mPaint = new Paint();

		mPaint.setAntiAlias(true);// 去除锯齿

		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		// All six gradient stops share one color, so the stroke is painted in a single color
		// whatever its sweep position.
		mShader = new SweepGradient(mWidth / 2 - 1, mHeight / 2 - 1, new int[] { 0xFFF3A536, 0xFFF3A536, 0xFFF3A536,
				0xFFF3A536, 0xFFF3A536, 0xFFF3A536, }, null);
		mPaint.setShader(mShader);
		mPaint.setStyle(Paint.Style.STROKE);
		DashPathEffect pe = new DashPathEffect(new float[] { 0, 0, 0, 0 }, 0);
		mPaint.setPathEffect(pe);
		mPaint.setStrokeWidth(20);

		Paint p = mPaint;
		canvas.drawColor(Color.WHITE);
		// The arc starts at 135 degrees (lower left) and sweeps 270 degrees clockwise through the
		// top to 45 degrees (lower right), which leaves the bottom quarter open.
		canvas.drawArc(new RectF(0, 0, mWidth, mHeight), 90 + 45, 360 - 90, false, p);

		LogUtil.e("ondraw_canvas,mHeight=" + mHeight, getClass());

		// Only these indices get a label, and drawTex maps each index to its own spot along the
		// arc.
		drawTex(8, canvasT);
		drawTex(9, canvasT);
		drawTex(3, canvasT);
		drawTex(2, canvasT);
		drawTex(6, canvasT);
		drawTex(12, canvasT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int wm = MeasureSpec.getMode(widthMeasureSpec);
		int hm = MeasureSpec.getMode(heightMeasureSpec);

		int ws = MeasureSpec.getSize(widthMeasureSpec);
		int hs = MeasureSpec.getSize(heightMeasureSpec);

		// 宽度或高度指定了精确值时，使用测量得到的尺寸
		if (wm == MeasureSpec.EXACTLY || hm == MeasureSpec.EXACTLY) {
			this.mWidth = ws;
			this.mHeight = hs;
		} else {
			// 都未指定精确值时，默认200dp
			this.mHeight = this.mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
					getContext().getResources().getDisplayMetrics());
		}

		// 取较小边，保持正方形
		if (this.mWidth < this.mHeight) {
			this.mHeight = this.mWidth;
		} else {
			this.mWidth = this.mHeight;
		}

		LogUtil.e("mHeight,mWidth" + mHeight + "," + mWidth, getClass());
		// Width and height always end up equal, which lets drawTex use mWidth for both axes.
		setMeasuredDimension(mWidth, mHeight);
	}

	// 绘画需要的文本
	public void drawTex(int index, Canvas canvas) {
		Paint p = new Paint();

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		p.setColor(Color.BLACK);

		double y = 0;

		// The angle starts at 225 degrees, where the arc begins, and steps back 22.5 degrees per
		// index; for index 1 the angle is 225 - 22.5 = 202.5 degrees.
		y = mWidth / 2 - Math.sin(Math.toRadians(225 - 22.5 - 22.5 * (index - 1))) * mWidth / 2;

		double x = 0;

		// The angle 225 - 22.5·index follows the math convention, hence the minus on sin for y.
		// Index 0 sits at the arc start and index 12 at its end, because 12 steps of 22.5 degrees
		// cover the 270-degree sweep. For index 2 the angle is 180, giving x = 0 and y = mWidth/2,
		// the middle of the left edge.
		x = mWidth / 2 + Math.cos(Math.toRadians(225 - 22.5 - 22.5 * (index - 1))) * mWidth / 2;
		LogUtil.e("x=" + x + "+y=" + y, getClass());

		// The label is measured with UNSPECIFIED specs so it takes its natural size, then laid out
		// so the drawing cache has content to copy. The bitmap's top-left corner, not its centre,
		// is placed at (x, y).
		TextView tv = new TextView(context);
		tv.setText(index + "周");
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(10);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundResource(R.drawable.icon_jiekuanqixian);
		// 让在屏幕外的view开启drawcache功能
		tv.setDrawingCacheEnabled(true);
		// 测量该view
		tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// 指定该view的宽高
		tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

		// 获取该view的drawcache，并把drawcache的值赋给一个bitmap对象。
		Bitmap b = Bitmap.createBitmap(tv.getDrawingCache());
		// 销毁该存储器的绘制视图，释放视图使用的内存
		tv.destroyDrawingCache();

		/** 在当前视图中画出刚才bitmap */
		canvas.drawBitmap(b, (int) x, (int) y, p);
	}
}
