/*
 * Opens the device's contact editor for the shown contact, using an ACTION_EDIT intent on the
 * contacts URI with fragment.contactId appended as the row id.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract.Contacts;
import android.view.View;

final class EditClickListener implements View.OnClickListener {

	final ShowDetailsFragment fragment;

	EditClickListener(ShowDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_EDIT,
				ContentUris.withAppendedId(Contacts.CONTENT_URI, fragment.contactId)));
	}
}
