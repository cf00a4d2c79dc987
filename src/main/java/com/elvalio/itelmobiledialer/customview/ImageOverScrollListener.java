/*
 * Resizes the parallax image while a touch drags past the scroll edge, keeping its height between
 * initialImageHeight and imageHeight.
 */
package com.elvalio.itelmobiledialer.customview;

import android.view.ViewGroup;

final class ImageOverScrollListener implements OnOverScrollListener {

	final ParallaxScrollView view;

	ImageOverScrollListener(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onOverScroll(int deltaY, boolean isTouchEvent) {
		// Nothing to do before ImageSetupRunnable has measured the image.
		if (!isTouchEvent || view.initialImageHeight == -1) {
			return false;
		}
		ViewGroup.LayoutParams params = view.parallaxImage.getLayoutParams();
		// Example: at height 200 with imageHeight 300, deltaY -40 grows the image to 240. From
		// 240, deltaY 60 shrinks it, but only down to an initialImageHeight of 200.
		if (deltaY < 0 && params.height < view.imageHeight) {
			params.height = Math.min(params.height - deltaY, view.imageHeight);
		} else if (deltaY > 0 && params.height > view.initialImageHeight) {
			params.height = Math.max(params.height - deltaY, view.initialImageHeight);
		} else {
			return false;
		}
		view.parallaxImage.requestLayout();
		return true;
	}
}
