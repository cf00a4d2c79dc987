/*
 * When the finger lifts, sets the parallax image back to initialImageHeight, undoing any stretch
 * from over-scrolling. While that height is -1, it does nothing.
 */
package com.elvalio.itelmobiledialer.customview;

import android.view.MotionEvent;

final class ImageTouchListener implements OnTouchEventListener {

	final ParallaxScrollView view;

	ImageTouchListener(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public void onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && view.initialImageHeight != -1) {
			view.parallaxImage.getLayoutParams().height = view.initialImageHeight;
			view.parallaxImage.requestLayout();
		}
	}
}
