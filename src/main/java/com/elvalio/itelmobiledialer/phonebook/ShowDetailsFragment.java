/*
 * Shows one contact: name, photo behind a parallax scroll view, favourite state and a list of
 * phone numbers. The contact comes from the h() bundle or the saved "dataKey" bundle when the view
 * is built, or from showContact(Bundle) later; both paths read "name" and "_id". Calls, SMS and
 * IMS leave through sendDialerIntent as local broadcasts. The dialpad receiver is registered when
 * the view is built and unregistered in A(), and d(Bundle) saves the contact bundle so a rebuilt
 * view can read it back.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.customview.ParallaxScrollView;
import com.elvalio.itelmobiledialer.data.PhoneNumberEntry;
import com.elvalio.itelmobiledialer.util.ContactCache;
import com.elvalio.itelmobiledialer.util.ContactUtil;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import java.util.ArrayList;

public class ShowDetailsFragment extends Fragment implements View.OnClickListener {

    private TextView displayName;
    private ListView phoneNumberList;
    private ImageButton favButton = null;
    private ImageButton editButton = null;
    private String name = null;
    /**
     * -1 when the bundle has no "_id"; null until a contact is loaded.
     */
    Long contactId = null;
    /**
     * Static; set by showContact.
     */
    public static boolean reloaded = false;
    /**
     * Written by CallClickListener and read by onClick, which strips it to digits before sending.
     */
    String phoneNumber = "";
    private LinearLayout optionsLayout = null;
    private ImageButton callButton = null;
    private ImageButton smsButton = null;
    private ImageButton imsButton = null;
    private Bitmap contactPhoto = null;
    private ImageView contactImage;
    private View rootView;
    /**
     * Static and rewritten each time the view is built; true when neither arguments nor saved
     * state gave a bundle.
     */
    public static boolean noArguments;
    ParallaxScrollView scrollView;
    /**
     * Saved under "dataKey" by d(Bundle), which a(LayoutInflater, ...) reads back when h() is
     * null.
     */
    private Bundle dataBundle;
    private Handler uiHandler;

    @Override
    @SuppressLint("NewApi")
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.phonebook_show_details, container, false);

        Bundle argumentBundle = null;
        // h() takes priority; the saved bundle is used only when h() is null.
        if (h() != null) {
            argumentBundle = h();
        }
        else if (savedInstanceState != null) {
            argumentBundle = savedInstanceState.getBundle("dataKey");
        }

        noArguments = argumentBundle == null;
        if (!noArguments) {
            dataBundle = argumentBundle;
            name = dataBundle.getString("name");
            contactId = dataBundle.getLong("_id", -1L);
        }

        uiHandler = new Handler(j().getMainLooper());

        optionsLayout = rootView.findViewById(R.id.show_options_layout);
        callButton = optionsLayout.findViewById(R.id.call_button);
        callButton.setOnClickListener(this);
        smsButton = optionsLayout.findViewById(R.id.sms_button);
        smsButton.setOnClickListener(this);
        imsButton = optionsLayout.findViewById(R.id.ims_button);
        imsButton.setOnClickListener(this);
        // The option buttons start hidden, and onClick hides them again after every tap.
        optionsLayout.setVisibility(LinearLayout.GONE);

        // Pairs with the unregister in A(); the receiver object already exists because the field
        // initializer creates it.
        LocalBroadcastManager.getInstance(j()).registerReceiver(dialpadReceiver,
                new IntentFilter("com.elvalio.dialer.dialpad_intent_filter"));

        displayName = rootView.findViewById(R.id.display_name);
        phoneNumberList = rootView.findViewById(R.id.phoneno);

        favButton = rootView.findViewById(R.id.fav);
        editButton = rootView.findViewById(R.id.edit);

        favButton.setOnClickListener(new FavouriteClickListener(this));

        editButton.setOnClickListener(new EditClickListener(this));

        contactImage = rootView.findViewById(R.id.contact_image);

        // Without a contact the view stays empty until showContact() supplies one.
        if (!noArguments) {
            scrollView = rootView.findViewById(R.id.scrollView);
            loadContactImage();
        }

        if (!noArguments) {
            updateFavouriteButton();
            // The id goes to ContactUtil as text, e.g. 42 becomes "42".
            ArrayList<PhoneNumberEntry> phoneDataList = ContactUtil.getPhoneNumbers(j(), contactId + "");
            displayName.setText(name);
            NumberAdapter contactListAdapter = new NumberAdapter(this, j(), phoneDataList);
            phoneNumberList.setAdapter(contactListAdapter);
        }

        // BackClickListener receives this fragment.
        rootView.findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));

        return rootView;
    }

    /**
     * Any failure in the favourite lookup is logged and the button shows the not-favourite state.
     */
    final void updateFavouriteButton() {
        boolean isFav = false;
        try {
            isFav = ContactUtil.isFavourite(j(), contactId + "");
        } catch (Exception e) {
            Log.e("ShowDetailsActivity", "Could not load favourite data. cause (" + e.getMessage()
                    + ")");
        }

        if (isFav) {
            favButton.setBackgroundResource(R.drawable.favourite_down);
        } else {
            favButton.setBackgroundResource(R.drawable.favourite_up);

        }
    }

    private BroadcastReceiver dialpadReceiver = new DialpadReceiver(this);

    @Override
    public final void A() {
        // Unregisters before super.A() so no dialpad broadcast arrives after this point.
        LocalBroadcastManager.getInstance(j()).unregisterReceiver(dialpadReceiver);
        super.A();
    }

    @Override
    public final void y() {
        super.y();
        // Clears ContactCache on every call.
        ContactCache.clear();
    }

    @Override
    public void onClick(View v) {

        // "+44 20 7946" becomes "44207946" before any of the three actions.
        phoneNumber = phoneNumber.replaceAll("\\D", "");
        switch (v.getId()) {

            case R.id.call_button:
                sendDialerIntent("startcall", phoneNumber);
                Log.d("Call", phoneNumber);

                break;
            case R.id.sms_button:
                sendDialerIntent("startsms", phoneNumber);
                Log.d("Call", phoneNumber);
                break;

            case R.id.ims_button:
                sendDialerIntent("startims", phoneNumber);
                Log.d("Call", phoneNumber);
                break;

            default:
                break;
        }

        // Runs for every click, including ids the switch ignores.
        optionsLayout.setVisibility(View.GONE);

    }

    /**
     * The mode is used as the extra's key, so "startsms" with "15550102000" sends one extra named
     * "startsms" holding that number.
     */
    void sendDialerIntent(String mode, String number) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra(mode, number);

        LocalBroadcastManager.getInstance(j()).sendBroadcast(intent);

    }

    public void onCall(View view) {

    }

    public void onSMS(View view) {

    }

    public void onChat(View view) {

    }

    private void loadContactImage() {

        // Devices newer than API 14 use getContactPhoto; others use the compat path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            contactPhoto = ContactUtil.getContactPhoto(j(), contactId);
        } else {
            contactPhoto = ContactUtil.getContactPhotoCompat(j(), contactId);
        }

        // With no photo, the layout's default image shows.
        if (contactPhoto != null) {
            contactImage.setImageBitmap(contactPhoto);
        } else {
            contactImage.setImageResource(R.drawable.contact_photo);
        }

        // showContact() can reach here after a() found no arguments and skipped this lookup.
        if (scrollView == null) {
            scrollView = rootView.findViewById(R.id.scrollView);
        }

        // The image view is handed to the scroll view after its bitmap or fallback is set.
        scrollView.setParallaxImage(contactImage);
    }

    /**
     * Reuses the views built in a(LayoutInflater, ...), so it needs them to exist; it reloads the
     * favourite state, the numbers and the photo for the new bundle.
     */
    public final void showContact(Bundle bundle) {
        reloaded = true;

        dataBundle = bundle;
        name = dataBundle.getString("name");
        contactId = dataBundle.getLong("_id", -1L);

        updateFavouriteButton();

        ArrayList<PhoneNumberEntry> phoneDataList = ContactUtil.getPhoneNumbers(j(), contactId + "");
        displayName.setText(name);
        NumberAdapter contactListAdapter = new NumberAdapter(this, j(), phoneDataList);
        phoneNumberList.setAdapter(contactListAdapter);

        loadContactImage();

    }

    @Override
    public final void d(Bundle outState) {
        super.d(outState);
        // Saves only when a contact has been loaded, so with no contact the saved state holds no
        // "dataKey".
        if (dataBundle != null) {
            outState.putBundle("dataKey", dataBundle);
        }
    }

    @Override
    public final void e() {
        super.e();
    }
}
