/*
 * Tap handler for a number row's video-call button; NumberAdapter shows that button only for
 * registered subscribers when video is supported and the VIDEO flag is set.
 */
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

		// Sends "startvideocall" with the resolved form of this row's digits.
		adapter.fragment.sendDialerIntent("startvideocall",
				DatabaseHelper.getInstance(adapter.fragment.j()).resolveNumber(holder.number.replaceAll("\\D", "")));
	}

}
