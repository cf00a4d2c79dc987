/*
 * After each change to the search text, calls b(0, fragment) on whatever the fragment's t()
 * returns. The other two hooks do nothing, so the call happens once per change, after the text is
 * updated.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	final ContactListFragment fragment;

	SearchTextWatcher(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.t().b(0, fragment);
	}
}
