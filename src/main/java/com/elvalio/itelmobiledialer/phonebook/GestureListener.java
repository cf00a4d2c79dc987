/*
 * Overrides no callback, so every gesture gets SimpleOnGestureListener's defaults, which are false
 * for the boolean ones.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.GestureDetector;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final ContactListFragment fragment;

	GestureListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}
}
