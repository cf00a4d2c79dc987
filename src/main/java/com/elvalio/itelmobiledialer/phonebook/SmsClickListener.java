/*
 * Tap handler for a number row's SMS button; it broadcasts "startsms" through the detail fragment
 * with the row's number reduced to digits.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

final class SmsClickListener implements View.OnClickListener {

	final NumberAdapter adapter;
	final ViewHolder holder;

	SmsClickListener(NumberAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Sends this row's digits as they are, without resolveNumber.
		adapter.fragment.sendDialerIntent("startsms", holder.number.replaceAll("\\D", ""));
	}

}
