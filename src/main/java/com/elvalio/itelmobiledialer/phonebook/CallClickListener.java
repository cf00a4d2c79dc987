/*
 * Tap handler for a number row's dial icon: keeps only the row's digits, stores them on the detail
 * fragment, then broadcasts "startcall" with their resolved form.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

final class CallClickListener implements View.OnClickListener {

	final NumberAdapter adapter;
	final ViewHolder holder;

	CallClickListener(NumberAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		// The stored digits are also what the fragment's own onClick later reads; e.g. "+1 (555)
		// 010-2000" becomes "15550102000".
		adapter.fragment.phoneNumber = holder.number.replaceAll("\\D", "");
		adapter.fragment.sendDialerIntent("startcall",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(adapter.fragment.phoneNumber));
	}

}
