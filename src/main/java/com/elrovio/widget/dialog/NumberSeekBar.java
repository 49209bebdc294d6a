/*
 * A seek bar that draws a number above its thumb. The constructor reads text color and size from
 * styled attributes. setupPaint then builds a centered paint and pads the top by the text size so
 * the text fits above the track. onDraw places the number at the x position that matches the
 * progress. onTouchEvent invalidates on every touch so the number follows a drag.
 */
package com.elrovio.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
 * 自定义带有文字的 seek bar
 * <p>
 */
public class NumberSeekBar extends AppCompatSeekBar {
	private int textColor;
	private int textSize;
	private Paint textPaint;
	/**
	 * Pixels the text is moved to the left of the progress position; set to 2 dp in setupPaint.
	 */
	private int textOffset;

	public NumberSeekBar(Context context) {
		this(context, null);
	}

	public NumberSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 默认颜色
		textColor = Color.BLACK;
		// 默认大小
		textSize = DeviceUtils.dpToPxInt(25);

		// 获取自定义属性和默认值
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, ResSTYLEABLE.NumberSeekBar, defStyleAttr, 0);
		// Only attributes that are present are visited; getIndex gives the position in the
		// styleable array, so cases 0 and 1 read its first two entries as color and size.
		final int cnt = mTypedArray.getIndexCount();
		for (int i = 0; i < cnt; i++) {
			int attr = mTypedArray.getIndex(i);
			switch (attr) {
				case 0:
					textColor = mTypedArray.getColor(i, Color.BLACK);
					break;
				case 1:
					textSize = (int) mTypedArray.getDimension(i, DeviceUtils.dpToPx(25));
					break;
			}
		}
		mTypedArray.recycle();

		setupPaint();
	}

	private void setupPaint() {
		ANRTrace.enter(25851);
		// 创建画笔
		textPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// 设置文字上方留白处理
		final int paddingLeft = super.getPaddingRight() > textSize / 2 ? super.getPaddingRight() : textSize / 2;
		final int paddingRight = super.getPaddingRight() > textSize / 2 ? super.getPaddingRight() : textSize / 2;
		// A top padding equal to the text size leaves a band for the text baseline. Side padding
		// of at least half the text size keeps a centered number at either end from being cut off.
		this.setPadding(paddingLeft, textSize, paddingRight, 0);
		// 设置文字左右偏移量
		textOffset = DeviceUtils.dpToPxInt(2);
		ANRTrace.exit(25851);
	}

	/**
	 * Progress below 20 gives 0; from 20 up it is progress / 10 − 1 with integer division, e.g. 20
	 * gives 1, 35 gives 2, 100 gives 9.
	 */
	public int getNumber() {
		ANRTrace.enter(25854);
		int p = this.getProgress();
		if (p >= 20) {
			int number = p / 10 - 1;
			ANRTrace.exit(25854);
			return number;
		}
		ANRTrace.exit(25854);
		return 0;
	}

	@Override
	synchronized protected void onDraw(Canvas canvas) {
		ANRTrace.enter(25852);
		super.onDraw(canvas);
		// 获得每段的宽度
		Rect bounds = this.getProgressDrawable().getBounds();
		int thumbWid = this.getThumb().getIntrinsicWidth();
		// The track width scaled by progress over max, e.g. progress 50 of max 100 on a 400 px
		// track gives 200 px.
		float value = (1.0F * this.getProgress() * bounds.width()) / (this.getMax());
		// Adds the left padding and the track's left bound to turn that offset into a view x.
		float x = this.getPaddingLeft() + bounds.left + value;

		float y = textOffset;
		// 设置是否加粗
		textPaint.setFakeBoldText(true);

		// Draws getNumber() + 1, so progress 0 to 29 shows 1 and 30 to 39 shows 2. The baseline
		// sits at textSize, inside the top padding.
		canvas.drawText(String.valueOf(getNumber() + 1), x - y, textSize, textPaint);
		ANRTrace.exit(25852);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ANRTrace.enter(25853);
		// 每次拖动时更新 UI 以刷新进度
		this.invalidate();
		boolean onTouchEvent = super.onTouchEvent(event);
		ANRTrace.exit(25853);
		return onTouchEvent;
	}

}
