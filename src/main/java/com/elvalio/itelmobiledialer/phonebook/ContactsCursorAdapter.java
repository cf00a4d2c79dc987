/*
 * Binds contact cursor rows to the phonebook_contact_row layout. In bindView, photosPaused
 * (switched by ContactScrollListener) decides whether a photo is fetched through ContactUtil's
 * cache or the default picture is shown.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.util.ContactUtil;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

/**
 * The contacts list's rows: name and photo. Tapping a row checks it and shows the contact.
 */
public final class ContactsCursorAdapter extends CursorAdapter {

	final ContactListFragment fragment;
	/** While set, rows show the default picture instead of loading photos. */
	public boolean photosPaused;

	ContactsCursorAdapter(ContactListFragment fragment) {
		// Starts without a cursor; flag 0 means the adapter neither requeries nor watches the data
		// itself.
		super(fragment.j(), null, 0);
		this.fragment = fragment;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false because the list adds the row itself.
		return LayoutInflater.from(context).inflate(R.layout.phonebook_contact_row, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		long id = cursor.getLong(cursor.getColumnIndex("_id"));
		String name = cursor.getString(cursor.getColumnIndex("display_name"));
		((TextView) view.findViewById(R.id.contact_name)).setText(name);

		Bitmap photo = photosPaused || cursor.getLong(cursor.getColumnIndex("photo_id")) == 0 ? null
				: ContactUtil.getContactPhoto(context, id);
		ImageView photoView = view.findViewById(R.id.contact_photo);
		// Rows are recycled, so both branches set the picture; otherwise a reused row would keep
		// the previous contact's photo.
		if (photo != null) {
			photoView.setImageBitmap(photo);
		} else {
			photoView.setImageResource(R.drawable.contact_photo);
		}

		// Replaced on each bind, so the listener carries this row's position, name and id, not
		// those of the row the view showed before.
		view.setOnClickListener(new ContactRowClickListener(fragment, cursor.getPosition(), name, id));
	}
}
