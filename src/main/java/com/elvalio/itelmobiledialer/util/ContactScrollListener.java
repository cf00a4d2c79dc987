/*
 * Acts only when the fling state changes. Entering a fling sets photosPaused. Leaving it, for idle
 * or a touch scroll, clears the flag and refreshes the rows, so rows bound during the fling load
 * their photos.
 */
package com.elvalio.itelmobiledialer.util;

import android.widget.AbsListView;

import com.elvalio.itelmobiledialer.phonebook.ContactsCursorAdapter;

/**
 * Holds back the adapter's photo loading while the list flings, and redraws the rows when it
 * stops.
 */
public final class ContactScrollListener implements AbsListView.OnScrollListener {

	private final ContactsCursorAdapter adapter;

	public ContactScrollListener(ContactsCursorAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean flinging = scrollState == SCROLL_STATE_FLING;
		if (adapter.photosPaused != flinging) {
			adapter.photosPaused = flinging;
			if (!flinging) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
