package com.elvalio.itelmobiledialer.phonebook;

import android.view.ViewTreeObserver;

/**
 * Lets the contacts window draw, side index included.
 */
final class IndexPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final ContactListFragment fragment;

	IndexPreDrawListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreDraw() {
		return true;
	}
}
