/*
 * Hides the fragment's scrollText. INVISIBLE keeps the view's space in the layout, so nothing
 * around it moves.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

final class HideScrollTextTask implements Runnable {

	final ContactListFragment fragment;

	HideScrollTextTask(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollText.setVisibility(View.INVISIBLE);
	}
}
