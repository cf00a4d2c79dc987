package com.elvalio.itelmobiledialer.phonebook;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

final class BackClickListener implements View.OnClickListener {

	final ShowDetailsFragment fragment;

	BackClickListener(ShowDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		FragmentActivity activity = fragment.j();
		activity.onBackPressed();
		((ContactListFragment) activity.getSupportFragmentManager().a(R.id.contact_list)).clearSelection();
	}
}
