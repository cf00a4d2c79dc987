package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

final class ImsClickListener implements View.OnClickListener {

	final NumberAdapter adapter;

	ImsClickListener(NumberAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		v.getTag();
		// Sends "startims" with the resolved form of the fragment's shared number, not a number of
		// its own.
		ShowDetailsFragment.dispatchDialerIntent(adapter.fragment, "startims",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(adapter.fragment.phoneNumber));
	}

}
