/*
 * Callback that gets each over-scroll step, with its deltaY and whether a touch caused it.
 */
package com.elvalio.itelmobiledialer.customview;

interface OnOverScrollListener {

	/**
	 * Returns true to claim the over-scroll, so the view skips its own edge handling.
	 */
	boolean onOverScroll(int deltaY, boolean isTouchEvent);
}
