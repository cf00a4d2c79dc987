/*
 * Queries the contacts provider for the list's contacts, a contact's phone numbers and starred
 * flag, and contact photos, which go through ContactCache. The two list queries share one
 * projection, selection and sort, so a search cursor has the same columns and order as the full
 * list.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.elvalio.itelmobiledialer.data.PhoneNumberEntry;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads contacts from the device's contacts provider.
 */
public final class ContactUtil {

	/**
	 * The adapter reads _id, display_name and photo_id from these columns by name.
	 */
	private static final String[] LIST_PROJECTION = {"_id", "display_name", "lookup", "photo_id"};
	// The contacts list's own selection and sort, so these cursors hold the rows the list shows.
	private static final String LIST_SELECTION =
			"((display_name NOTNULL) AND (has_phone_number=1) AND (display_name != '' ))";
	/**
	 * Sorting by name keeps each first letter in one run, which CustomLinearLayout.getIndexList
	 * needs to give one section per letter.
	 */
	private static final String LIST_SORT = "display_name COLLATE LOCALIZED ASC";

	public static Cursor getAllContacts(Context context) {
		return context.getContentResolver().query(Contacts.CONTENT_URI, LIST_PROJECTION, LIST_SELECTION, null,
				LIST_SORT);
	}

	public static Cursor searchContacts(Context context, String text) {
		// The text is encoded as one path segment, so spaces or slashes in it stay part of the
		// filter.
		return context.getContentResolver().query(Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(text)),
				LIST_PROJECTION, LIST_SELECTION, null, LIST_SORT);
	}

	public static ArrayList<PhoneNumberEntry> getPhoneNumbers(Context context, String contactId) {
		ArrayList<PhoneNumberEntry> numbers = new ArrayList<>();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] {Phone.NUMBER, Phone.TYPE, Phone.LABEL}, Phone.CONTACT_ID + " = ?",
				new String[] {contactId}, null);
		try {
			while (cursor.moveToNext()) {
				int kind = cursor.getInt(1);
				numbers.add(new PhoneNumberEntry(cursor.getString(0),
						Phone.getTypeLabel(context.getResources(), kind, cursor.getString(2)).toString(), kind));
			}
		} finally {
			cursor.close();
		}
		return numbers;
	}

	public static boolean isFavourite(Context context, String contactId) {
		Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI, new String[] {Contacts.STARRED},
				Contacts._ID + " = ?", new String[] {contactId}, null);
		try {
			return cursor.moveToFirst() && cursor.getInt(0) == 1;
		} finally {
			cursor.close();
		}
	}

	/**
	 * The contact's photo, or null where it has none; kept in ContactCache until it is cleared.
	 */
	public static Bitmap getContactPhoto(Context context, Long contactId) {
		synchronized (ContactCache.photos) {
			// Checks containsKey rather than get, since a null value means no photo. Each contact
			// is therefore looked up only once until ContactCache.clear.
			if (!ContactCache.photos.containsKey(contactId)) {
				InputStream photo = Contacts.openContactPhotoInputStream(context.getContentResolver(),
						ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId));
				// Reading and decoding happen under the lock, so other photo calls wait for them.
				ContactCache.photos.put(contactId, photo == null ? null : BitmapFactory.decodeStream(photo));
			}
			return ContactCache.photos.get(contactId);
		}
	}

	/**
	 * The same photo: openContactPhotoInputStream(resolver, uri) is there on every release.
	 */
	public static Bitmap getContactPhotoCompat(Context context, Long contactId) {
		return getContactPhoto(context, contactId);
	}
}
