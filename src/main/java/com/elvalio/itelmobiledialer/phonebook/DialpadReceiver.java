/*
 * On any broadcast it receives, rebuilds the rows of the details' phone number list. It needs the
 * fragment's view: getView() returning null would make this throw, so the receiver may only be
 * registered while the view exists.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

final class DialpadReceiver extends BroadcastReceiver {

	final ShowDetailsFragment fragment;

	DialpadReceiver(ShowDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ListView rows = fragment.getView().findViewById(R.id.phoneno);
		// Setting the adapter again drops the recycled rows, so each row starts from its layout.
		rows.setAdapter(rows.getAdapter());
	}
}
