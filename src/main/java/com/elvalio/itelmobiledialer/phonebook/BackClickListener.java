/*
 * Routes the details' back button to onBackPressed on whatever the fragment's j() returns.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final ShowDetailsFragment fragment;

	BackClickListener(ShowDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.j().onBackPressed();
	}
}
