package com.elvalio.itelmobiledialer.phonebook;

import android.view.View;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

final class VideoCallClickListener implements View.OnClickListener {

	final NumberAdapter adapter;

	VideoCallClickListener(NumberAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		v.getTag();
		// Sends "startvideocall" with the resolved form of the fragment's shared number.
		ShowDetailsFragment.dispatchDialerIntent(adapter.fragment, "startvideocall",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(adapter.fragment.phoneNumber));
	}

}
