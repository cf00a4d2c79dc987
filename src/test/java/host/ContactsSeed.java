/*
 * Each new ContactsSeed registers a fresh ContactsStandIn, so tests create one before they start
 * an activity. add inserts the contact row, then one phone row for each number and type pair, and
 * each phone insert marks the contact as having a number.
 */
package host;

import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import org.robolectric.Robolectric;

/**
 * Registers the contacts stand-in and adds contacts to it, as the device's address book would
 * hold them.
 */
public final class ContactsSeed {

	public final ContactsStandIn provider =
			Robolectric.setupContentProvider(ContactsStandIn.class, "com.android.contacts");

	/** Adds a contact; numbers come as number and type code in turn, such as "+1 555", "2". */
	public long add(String name, String... numbers) {
		ContentValues contact = new ContentValues();
		contact.put(Contacts.DISPLAY_NAME, name);
		long id = ContentUris.parseId(provider.insert(Contacts.CONTENT_URI, contact));
		// Steps through numbers in pairs. An odd count makes numbers[i + 1] throw
		// ArrayIndexOutOfBoundsException, and a type code that is not a number throws
		// NumberFormatException. add("Ann", "+1 555", "2") inserts one phone row of type 2.
		for (int i = 0; i < numbers.length; i += 2) {
			ContentValues phone = new ContentValues();
			phone.put(Phone.CONTACT_ID, id);
			phone.put(Phone.NUMBER, numbers[i]);
			phone.put(Phone.TYPE, Integer.parseInt(numbers[i + 1]));
			provider.insert(Phone.CONTENT_URI, phone);
		}
		// The id parsed from the returned URI, which tests use in contact URIs and selections.
		return id;
	}
}
