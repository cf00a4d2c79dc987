/*
 * Hides the keyboard on any touch on the list. It returns false, so the list still scrolls and
 * handles taps.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.MotionEvent;
import android.view.View;

final class ContactListTouchListener implements View.OnTouchListener {

	final ContactListFragment fragment;

	ContactListTouchListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.hideKeyboard();
		return false;
	}
}
