package com.elvalio.itelmobiledialer.customview;

final class ImageSetupRunnable implements Runnable {

	final ParallaxScrollView view;

	ImageSetupRunnable(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// No image is set while the details have no contact.
		if (view.parallaxImage == null) {
			return;
		}
		if (view.parallaxImage.getWidth() == 0) {
			view.post(this);
		} else {
			view.computeImageHeight(view.parallaxFactor);
		}
	}
}
