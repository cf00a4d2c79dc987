/*
 * Tapping a number row stores that row's number as the fragment's phoneNumber and shows the
 * options layout. The number is read from the holder at click time.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

final class NumberRowClickListener implements View.OnClickListener {

	final NumberAdapter adapter;
	final ViewHolder holder;

	NumberRowClickListener(NumberAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.phoneNumber = holder.number;
		adapter.fragment.getView().findViewById(R.id.show_options_layout).setVisibility(View.VISIBLE);
	}
}
