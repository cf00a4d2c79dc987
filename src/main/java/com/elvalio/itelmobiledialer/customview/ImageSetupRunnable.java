/*
 * Runs the scroll view's computeImageHeight with the view's own parallaxFactor, but only when a
 * parallax image is set.
 */
package com.elvalio.itelmobiledialer.customview;

final class ImageSetupRunnable implements Runnable {

	final ParallaxScrollView view;

	ImageSetupRunnable(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Posted before the view is attached, this runs after its first layout. No image is set
		// while the details have no contact.
		if (view.parallaxImage != null) {
			view.computeImageHeight(view.parallaxFactor);
		}
	}
}
