package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

final class SmsClickListener implements View.OnClickListener {

	final NumberAdapter adapter;

	SmsClickListener(NumberAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		v.getTag();
		// Sends the shared digits as they are, without resolveNumber.
		ShowDetailsFragment.dispatchDialerIntent(adapter.fragment, "startsms", adapter.fragment.phoneNumber);
	}

}
