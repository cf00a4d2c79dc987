/*
 * Does nothing before a draw except return true, which lets every draw go ahead.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.ViewTreeObserver;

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
