/*
 * Toggles the shown contact's starred flag. It reads the current value through
 * ContactUtil.isFavourite, writes the opposite to that contact's row, and only then calls
 * updateFavouriteButton. A starred 1 becomes 0, and a missing contact reads as not starred.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.ContentValues;
import android.provider.ContactsContract.Contacts;
import android.view.View;

import com.elvalio.itelmobiledialer.util.ContactUtil;

final class FavouriteClickListener implements View.OnClickListener {

	final ShowDetailsFragment fragment;

	FavouriteClickListener(ShowDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String id = fragment.contactId + "";
		ContentValues values = new ContentValues();
		values.put(Contacts.STARRED, ContactUtil.isFavourite(fragment.j(), id) ? 0 : 1);
		fragment.j().getContentResolver().update(Contacts.CONTENT_URI, values, Contacts._ID + " = ?",
				new String[] {id});
		fragment.updateFavouriteButton();
	}
}
