/*
 * Start screen: it loads activity_root, creates the presence cache, and answers contact selection
 * by adding or updating a details fragment. Selection and back work as a pair. The new details
 * fragment goes onto the fragment manager's back stack, and back pops that stack and clears the
 * list's checked row.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elvalio.itelmobiledialer.customview.PresenceCache;
import com.elvalio.itelmobiledialer.phonebook.ContactListFragment;
import com.elvalio.itelmobiledialer.phonebook.OnContactClickedListener;
import com.elvalio.itelmobiledialer.phonebook.OnContactSelectedListener;
import com.elvalio.itelmobiledialer.phonebook.ShowDetailsFragment;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

/**
 * The start: the contacts list, with the selected contact's details beside it.
 */
public class RootActivity extends FragmentActivity implements OnContactSelectedListener, OnContactClickedListener {

	PresenceCache presenceCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_root);
		presenceCache = new PresenceCache(this);
	}

	/**
	 * The first contact goes to a new details fragment, which back removes again; later ones
	 * replace the contact it shows.
	 */
	@Override
	public void onContactSelected(Bundle contact) {
		ShowDetailsFragment details = (ShowDetailsFragment) getSupportFragmentManager().a(R.id.showdetails_fragment);
		if (details == null) {
			details = new ShowDetailsFragment();
			ShowDetailsFragment.reloaded = false;
			// The bundle holds "name" and "_id", as ContactRowClickListener builds it.
			details.setArguments(contact);
			getFragmentManager().beginTransaction().add(R.id.showdetails_fragment, details).addToBackStack(null)
					.commit();
		} else {
			details.showContact(contact);
		}
	}

	/**
	 * Back first leaves the details, as the platform does; Robolectric's host would finish.
	 */
	@Override
	public void onBackPressed() {
		// The list's selection is cleared only when a details fragment was popped; with nothing to
		// pop, the default back handling runs.
		if (getFragmentManager().popBackStackImmediate()) {
			((ContactListFragment) getSupportFragmentManager().a(R.id.contact_list)).clearSelection();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Opens AboutActivity; the clicked view is not used.
	 */
	public void onAbout(View view) {
		startActivity(new Intent(this, AboutActivity.class));
	}
}
