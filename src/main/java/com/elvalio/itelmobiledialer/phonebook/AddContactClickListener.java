/*
 * Opens the device's new-contact screen with an ACTION_INSERT intent on the contacts URI. The
 * intent is started through the fragment, which must therefore be attached.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class AddContactClickListener implements View.OnClickListener {

	final ContactListFragment fragment;

	AddContactClickListener(ContactListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
	}
}
