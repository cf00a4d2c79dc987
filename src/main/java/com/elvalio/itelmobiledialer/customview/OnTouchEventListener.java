/*
 * Receives touch events; it returns nothing, so it cannot consume them.
 */
package com.elvalio.itelmobiledialer.customview;

import android.view.MotionEvent;

interface OnTouchEventListener {

	void onTouchEvent(MotionEvent ev);
}
