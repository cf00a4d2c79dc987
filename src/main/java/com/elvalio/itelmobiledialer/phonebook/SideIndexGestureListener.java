/*
 * Turns presses and drags on the side index into section jumps. Each callback stores the finger's
 * current position in ContactListFragment's static downX and downY, then calls jumpToSection.
 * onDown returns true, which SideIndexTouchListener passes back, so the rest of the gesture keeps
 * coming to the index view.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ContactListFragment fragment;

	SideIndexGestureListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		ContactListFragment.downX = e.getX();
		ContactListFragment.downY = e.getY();
		fragment.jumpToSection();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		ContactListFragment.downX = e2.getX();
		ContactListFragment.downY = e2.getY();
		fragment.jumpToSection();
		return true;
	}
}
