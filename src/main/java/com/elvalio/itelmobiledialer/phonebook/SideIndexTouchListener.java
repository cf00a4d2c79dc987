/*
 * Feeds every touch to the fragment's gestureDetector, whose result decides whether this view
 * takes the touch.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.MotionEvent;
import android.view.View;

final class SideIndexTouchListener implements View.OnTouchListener {

	final ContactListFragment fragment;

	SideIndexTouchListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fragment.gestureDetector.onTouchEvent(event);
	}
}
