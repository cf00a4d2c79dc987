/*
 * Button that draws its own primary line and optional secondary line of text, sizing and placing
 * them as fractions of the view's height and width, then lets Button draw on top. Text, colours
 * and alignment come from XML attributes in the constructor, and getText reports the primary text
 * instead of the Button's own text.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.Button;

import com.elvalio.itelmobiledialer.dialer.StyleableAttrs;

public class TwoTextButton extends Button {

	public TwoTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.twoTextButton, 0, 0);
		try {
			this.primaryText = a.getString(0);
			// Without attribute 1 the secondary text stays empty, which makes onDraw draw only the
			// primary line.
			if (a.hasValue(1)) {
				this.secondaryText = a.getString(1);
			}
			this.primaryColor = a.getColor(2, Color.WHITE);
			this.secondaryColor = a.getColor(3, 0xFFFD8D01);
			this.leftAligned = a.getBoolean(4, false);
		} finally {
			a.recycle();
		}
		this.primaryPaint = new Paint();
		this.secondaryPaint = new Paint();
	}
	
	@Override
	@ViewDebug.CapturedViewProperty
	public CharSequence getText() {
		return this.primaryText;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.primaryPaint.setAntiAlias(true);
		this.primaryPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.primaryPaint.setColor(this.primaryColor);
		// Sizes follow the height: in a 100 px tall button the primary text is 50 px and the
		// secondary text 18 px.
		this.primaryPaint.setTextSize(this.getHeight()*0.5f);
		
		this.secondaryPaint.setAntiAlias(true);
		this.secondaryPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.secondaryPaint.setColor(this.secondaryColor);
		this.secondaryPaint.setTextSize(this.getHeight()*0.18f);
		
		// While pressed, fixed colours replace the XML colours; the paints are reset on every
		// draw, so the next unpressed draw brings the XML colours back.
		if (this.isPressed()) {
			this.primaryPaint.setColor(0xFFF7F9FD);
			this.secondaryPaint.setColor(0xFF545454);
		}
		
		// Centred mode stacks the two lines at 60% and 84% of the height; left mode puts them side
		// by side on one baseline at 67%, starting at 20% and 45% of the width.
		if (!this.leftAligned) {
			this.primaryPaint.setTextAlign(Paint.Align.CENTER);
			this.secondaryPaint.setTextAlign(Paint.Align.CENTER);
			if (this.secondaryText.length()!=0) {
				canvas.drawText(this.primaryText, this.getWidth()/2, (float)(this.getHeight()*0.6), this.primaryPaint);
				canvas.drawText(this.secondaryText, this.getWidth()/2, (float)(this.getHeight()*0.84), this.secondaryPaint);
			} else {
				canvas.drawText(this.primaryText, this.getWidth()/2, (float)(this.getHeight()*0.6), this.primaryPaint);
			}
		} else {
			this.primaryPaint.setTextAlign(Paint.Align.LEFT);
			this.secondaryPaint.setTextAlign(Paint.Align.LEFT);
			if (this.secondaryText.length()!=0) {
				canvas.drawText(this.primaryText, this.getWidth()*0.2f, this.getHeight()*0.67f, this.primaryPaint);
				canvas.drawText(this.secondaryText, this.getWidth()*0.45f, this.getHeight()*0.67f, this.secondaryPaint);
			} else {
				canvas.drawText(this.primaryText, this.getWidth()*0.2f, this.getHeight()*0.67f, this.primaryPaint);
			}
		}
		
		super.onDraw(canvas);
	}
	
	private String primaryText = null;
	private String secondaryText = "";
	
	private Paint primaryPaint;
	private Paint secondaryPaint;
	private int primaryColor;
	private int secondaryColor;
	private boolean leftAligned;

}
