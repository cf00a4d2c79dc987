/*
 * Binds a contact's phone numbers into rows of the detail list, inflating each row once and
 * reusing it through a ViewHolder stored as its tag. Each bind copies the entry's number, type
 * label and kind into the holder. It then sets the free-call icon and the visibility of the IMS,
 * video and SMS buttons from SIP registration, a subscriber lookup on the digits and config flags.
 * Last, it attaches new click listeners that send dialer broadcasts through the owning
 * ShowDetailsFragment.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;
import com.elvalio.itelmobiledialer.data.PhoneNumberEntry;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.video.VideoCapability;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import java.util.ArrayList;

final class NumberAdapter extends ArrayAdapter<PhoneNumberEntry> {

	/**
	 * The listeners reach sendDialerIntent and j() through this field.
	 */
	final ShowDetailsFragment fragment;

	public NumberAdapter(ShowDetailsFragment fragment, final Context context, final ArrayList<PhoneNumberEntry> list) {
		super(context, R.layout.phonebook_number_row, list);

		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View row = convertView;
		final ViewHolder holder;

		// Only new rows are inflated and searched for their views; recycled rows get the same
		// holder back from their tag.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.j());
			row = inflater.inflate(R.layout.phonebook_number_row, parent, false);

			holder = new ViewHolder();
			holder.numberView = row.findViewById(R.id.number);
			holder.typeView = row.findViewById(R.id.type);
			holder.callFreeIcon = row.findViewById(R.id.callfree);
			holder.dialIcon = row.findViewById(R.id.dial);
			holder.smsButton = row.findViewById(R.id.sms_button);
			holder.imsButton = row.findViewById(R.id.ims_button);
			holder.videoCallButton = row.findViewById(R.id.video_call_button);
			holder.smsDivider = row.findViewById(R.id.divider_one);
			holder.imsDivider = row.findViewById(R.id.divider_two);
			holder.videoDivider = row.findViewById(R.id.divider_three);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// The number is kept in its formatted form; the subscriber check and the listeners strip
		// non-digits themselves.
		holder.number = getItem(position).number;
		holder.numberView.setText(getItem(position).number);
		// A type such as "Mobile" is shown as "Mobile: ".
		holder.typeView.setText(getItem(position).type + ": ");
		holder.kind = getItem(position).kind;

		// A subscriber number while registered gets the free-call icon and IMS; video also needs
		// VideoCapability.isSupported() and the VIDEO config flag.
		if (SIPProvider.registered && DatabaseHelper.getInstance(fragment.j()).isSubscriber(holder.number.replaceAll("\\D", ""))) {
			holder.callFreeIcon.setImageResource(R.drawable.ic_phonebook_inaani);

			holder.imsButton.setVisibility(View.VISIBLE);
			holder.imsDivider.setVisibility(View.VISIBLE);

			if (VideoCapability.isSupported() && SIPProvider.getConfig().VIDEO) {
				holder.videoCallButton.setVisibility(View.VISIBLE);
				holder.videoDivider.setVisibility(View.VISIBLE);
			} else {
				holder.videoCallButton.setVisibility(View.GONE);
				holder.videoDivider.setVisibility(View.GONE);
			}

		} else {
			// Every branch sets every button explicitly, because a recycled row still shows the
			// state of the number bound to it before.
			holder.callFreeIcon.setImageResource(R.drawable.ic_phonebook_transparent);
			holder.imsButton.setVisibility(View.GONE);
			holder.imsDivider.setVisibility(View.GONE);
			holder.videoCallButton.setVisibility(View.GONE);
			holder.videoDivider.setVisibility(View.GONE);
		}

		// SMS depends only on registration and the SMS flag, not on whether the number belongs to
		// a subscriber.
		if (SIPProvider.registered && SIPProvider.getConfig().SMS) {
			holder.smsButton.setVisibility(View.VISIBLE);
			holder.smsDivider.setVisibility(View.VISIBLE);
		} else {
			holder.smsButton.setVisibility(View.GONE);
			holder.smsDivider.setVisibility(View.GONE);
		}

		// Each listener keeps the holder, so it reads the number bound at click time.
		holder.imsButton.setOnClickListener(new ImsClickListener(this, holder));
		holder.videoCallButton.setOnClickListener(new VideoCallClickListener(this, holder));
		holder.dialIcon.setOnClickListener(new CallClickListener(this, holder));
		holder.smsButton.setOnClickListener(new SmsClickListener(this, holder));
		row.setOnClickListener(new NumberRowClickListener(this, holder));

		return row;
	}

}
