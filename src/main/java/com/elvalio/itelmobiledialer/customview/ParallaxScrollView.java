/*
 * Scroll view that lets a list of listeners see, and optionally swallow, over-scroll and touch
 * events, and holds a header image whose height comes from a parallax factor. The factor is read
 * from XML attributes at construction, and an image setup runnable is posted to run after
 * construction. setParallaxImage registers the two built-in listeners unless
 * ShowDetailsFragment.reloaded is set, in which case it reapplies the stored imageHeight instead.
 * computeImageHeight fills both height fields once, on its first run.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.elvalio.itelmobiledialer.dialer.StyleableAttrs;
import com.elvalio.itelmobiledialer.phonebook.ShowDetailsFragment;

import java.util.ArrayList;

public class ParallaxScrollView extends ScrollView {
	private ArrayList<OnOverScrollListener> scrollListeners = new ArrayList<>();
	private ArrayList<OnTouchEventListener> touchListeners = new ArrayList<>();
	ImageView parallaxImage;
	/**
	 * -1 means not yet computed; computeImageHeight only calculates while initialImageHeight is
	 * still -1.
	 */
	int imageHeight = -1;
	int initialImageHeight = -1;
	private OnOverScrollListener scrollListener = new ImageOverScrollListener(this);

	private OnTouchEventListener touchListener = new ImageTouchListener(this);

	double parallaxFactor = 1.0;

	public ParallaxScrollView(Context context){
		super(context);
		readAttributes(context, null);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.parallaxScrollView, 0, 0);
			parallaxFactor = a.getFloat(0, 1f);
			a.recycle();
		}
		// Posting runs the setup after the constructor has returned instead of inside it, and it
		// is queued even when attrs is null.
		post(new ImageSetupRunnable(this));

	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		boolean intercepted = false;

		for (int i=0; i<scrollListeners.size(); i++) {
			// The listener call comes before || so every listener runs even after an earlier one
			// has intercepted; true from any of them skips the default over-scroll handling below.
			intercepted = scrollListeners.get(i).onOverScroll(deltaY, isTouchEvent) || intercepted;
		}


		return intercepted ? true : super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		for (int i=0; i<this.touchListeners.size(); i++) {
			this.touchListeners.get(i).onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	public final void setParallaxImage(ImageView image) {
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);

		parallaxImage = image;
		if (ShowDetailsFragment.reloaded){
			parallaxImage.getLayoutParams().height = imageHeight;
			parallaxImage.requestLayout();
		}
		else {
			this.scrollListeners.add(this.scrollListener);
			this.touchListeners.add(this.touchListener);
		}
	}

	public final void computeImageHeight(final double parallaxFactor) {
		if(initialImageHeight == -1){
			this.initialImageHeight = this.parallaxImage.getHeight();
			double imageViewRatio = (double)parallaxImage.getDrawable().getIntrinsicWidth()/parallaxImage.getWidth();
			// Fits the drawable to the view width, then stretches it by the factor, which is never
			// taken below 1; for a 1000x500 drawable in a 500 px wide view the ratio is 2.0,
			// giving 250, and a factor of 1.5 gives 375.
			this.imageHeight = (int)(parallaxImage.getDrawable().getIntrinsicHeight() / imageViewRatio * (parallaxFactor > 1.0 ? parallaxFactor : 1.0));
		}
	}
}
