/*
 * RootActivity implements this callback, and ContactRowClickListener calls it with the tapped
 * row's name and id.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.os.Bundle;

/**
 * The host of the contacts list: it shows the contact ("name", "_id") tapped in the list.
 */
public interface OnContactSelectedListener {
	void onContactSelected(Bundle contact);
}
