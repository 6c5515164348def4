/*
 * Radio button that paints its own segment background, so a RadioGroup of them looks like one
 * segmented bar. Its position in the parent picks the shape, and its checked state picks the fill.
 * getType maps position to 1 for first, 2 for middle, 3 for last and 4 for only child. onDraw
 * rounds only the group's outer corners and draws a divider at the right edge of first and middle
 * segments. Checked fills white and unchecked uses the action-bar color until setColor replaces
 * them.
 */
package com.shop.mdy.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.shop.mdy.R;

@SuppressLint("DrawAllocation")
public class MyRadioButton extends RadioButton {

	
	private int checkColor;
	private int uncheckColor;
	private int lineColor;
	
	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyRadioButton(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Assumes the parent is a RadioGroup, so the cast fails otherwise; if this view is not found,
	 * pos stays 0 and it is drawn as first.
	 */
	private int getType() {
		RadioGroup radioGroup = ((RadioGroup) getParent());
		if (radioGroup.getChildCount() != 1) {
			int pos = 0;
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				if (radioGroup.getChildAt(i) == this) {
					pos = i;
					break;
				}
			}
			if (pos == 0) {
				return 1; // 第一个
			} else if (pos == radioGroup.getChildCount() - 1) {
				return 3; // 最后一个
			} else {
				return 2; // 中间
			}
		} else {
			return 4; // 只有一个
		}
	}

	private void init() {
		checkColor = getContext().getResources().getColor(R.color.white);
		uncheckColor = getContext().getResources().getColor(R.color.actionbar_bgcolor);
		lineColor = getContext().getResources().getColor(R.color.white);
		
	}

	 
	@Override
	protected void onDraw(Canvas canvas) {
		int start_x = getPaddingLeft();
		int start_y = getPaddingTop();
		
		int end_x = getWidth() - getPaddingRight();
		int end_y = getHeight() - getPaddingBottom();  
		int type = getType();
		
		Paint paint = new Paint();
		paint.setColor(isChecked() ? checkColor : uncheckColor);
		if ( type == 2) {
			canvas.drawRect(start_x, start_y, end_x, end_y, paint);
		} else {
			RectF rect = new RectF(start_x, start_y, end_x, end_y);   
			canvas.drawRoundRect( rect,  10 ,10,paint);
			// Type 1 squares off its right half and type 3 its left half; with content bounds
			// 0..100, type 1 redraws 50..100 as a plain rectangle.
			if (type != 4) {
				if (type == 1) {
					canvas.drawRect((start_x + end_x) / 2, start_y,
							end_x, end_y, paint);
				} else {
					canvas.drawRect(start_x, start_y,
							(start_x + end_x) / 2, end_y, paint);
				}
			}
		}
		
		if ( type == 1 || type == 2) {
			paint.setColor(lineColor);
			// The divider sits in the last pixel column of the content area, between this segment
			// and the next.
			canvas.drawLine(end_x - 1, start_y, end_x - 1, end_y, paint);
		}
		super.onDraw(canvas);
	}
	
	public void setColor(int checkColor, int uncheckColor, int lineColor) {
		this.checkColor = checkColor;
		this.uncheckColor = uncheckColor;
		this.lineColor= lineColor;
	}
}
