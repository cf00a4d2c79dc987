/*
 * Click handler for one contact row, built in bindView with that row's position, name and id. On a
 * click it checks the row in the fragment's list and sends a bundle with "name" and "_id" to the
 * fragment's contactSelectedListener.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.os.Bundle;
import android.view.View;

final class ContactRowClickListener implements View.OnClickListener {

	final ContactListFragment fragment;
	final int position;
	final String name;
	final long id;

	ContactRowClickListener(ContactListFragment fragment, int position, String name, long id) {
		this.fragment = fragment;
		this.position = position;
		this.name = name;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		fragment.contactList.setItemChecked(position, true);
		Bundle contact = new Bundle();
		contact.putString("name", name);
		contact.putLong("_id", id);
		fragment.contactSelectedListener.onContactSelected(contact);
	}
}
