package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

final class VideoCallClickListener implements View.OnClickListener {

	final NumberAdapter adapter;
	final ViewHolder holder;

	VideoCallClickListener(NumberAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		v.getTag();
		// Sends "startvideocall" with the resolved form of this row's digits.
		ShowDetailsFragment.dispatchDialerIntent(adapter.fragment, "startvideocall",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(holder.number.replaceAll("\\D", "")));
	}

}
