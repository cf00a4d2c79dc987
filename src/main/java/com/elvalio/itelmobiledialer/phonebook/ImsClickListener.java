/*
 * Tap handler for a number row's IMS button; NumberAdapter shows that button only while SIP is
 * registered and the row's digits belong to a subscriber.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

final class ImsClickListener implements View.OnClickListener {

	final NumberAdapter adapter;
	final ViewHolder holder;

	ImsClickListener(NumberAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		// Sends "startims" with the resolved form of this row's digits.
		adapter.fragment.sendDialerIntent("startims",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(holder.number.replaceAll("\\D", "")));
	}

}
