package com.elvalio.itelmobiledialer.phonebook;

import android.view.GestureDetector;

/**
 * The contacts list's gestures: the defaults, which handle none.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final ContactListFragment fragment;

	GestureListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}
}
