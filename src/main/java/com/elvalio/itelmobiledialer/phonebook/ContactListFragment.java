/*
 * Shows the phone contacts in a searchable list with a letter side index that jumps the list to a
 * section. a(LayoutInflater, ...) inflates the layout and stores the application context.
 * c(Bundle) then wires the search box, the add button, the index, and the touch and scroll
 * listeners around one ContactsCursorAdapter, so it must run after rootView exists. a(Bundle)
 * passes this object to t().a(0, this). After that, b_() builds the contacts query from the
 * current search text, and a(Loader, Object) swaps the result into the adapter and rebuilds the
 * index, which needs the views that c(Bundle) set. Touch coordinates and the reload and visibility
 * flags are static, so every instance shares them.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.be;
import android.support.v4.app.bi;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.customview.CustomLinearLayout;
import com.elvalio.itelmobiledialer.util.ContactScrollListener;
import com.elvalio.itelmobiledialer.util.ContactUtil;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import java.util.ArrayList;

public final class ContactListFragment extends be implements bi {

    /**
     * Filled by b_() with the four columns the query returns.
     */
    private String[] projection;
    private ViewGroup rootView = null;
    ListView contactList = null;
    /**
     * Index entries built by CustomLinearLayout.getIndexList: jumpToSection reads each as an
     * Object[] holding the label text at [0] and a list position at [1].
     */
    private ArrayList sections = null;
    TextView scrollText = null;
    private RelativeLayout mainWindow = null;
    ContactScrollListener scrollListener;
    private ViewTreeObserver treeObserver = null;
    CustomLinearLayout sideIndex = null;
    EditText searchText = null;
    private ImageView addContactButton = null;
    /**
     * Taken from the attached activity in a(Activity); an activity of any other type makes that
     * method throw.
     */
    OnContactSelectedListener contactSelectedListener;
    /**
     * Taken from n() in e(), with the same casting rule.
     */
    OnContactClickedListener contactClickedListener;
    ContactsCursorAdapter cursorAdapter;
    /**
     * Swapped with contactList by setListVisible and must be set before that runs.
     */
    View placeholderView = null;
    GestureDetector gestureDetector;
    /**
     * Last search text that b_() copied from searchText; null or empty selects the unfiltered
     * contacts URI.
     */
    String filter;

    /**
     * Cleared in z().
     */
    public static boolean isActive;

    /**
     * Static touch coordinates shared across instances; jumpToSection reads downY as the offset
     * down the side index.
     */
    static float lastX, lastY, downX, downY;

    Bundle savedState;

    private Handler handler = null;

    /**
     * Application context, set in a(LayoutInflater, ...) before c(Bundle) passes it to ContactUtil
     * and the gesture detectors.
     */
    static Context appContext;
    /**
     * Set to true before each index rebuild check and again after every load result.
     */
    public static boolean needsReload = true;
    /**
     * Static, so the "already in this state" check in setListVisible applies across instances.
     */
    private static boolean showingList = false;
    public static String lastQuery = "";

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before c(Bundle), which uses appContext for the contact queries.
        appContext = inflater.getContext().getApplicationContext();

        rootView = (ViewGroup) inflater.inflate(R.layout.phonebook_contacts, null);

        return rootView;
    }

    @Override
    public void c(Bundle savedInstanceState) {

        super.c(savedInstanceState);

        savedState = savedInstanceState;

        // The same adapter goes to a(cursorAdapter) here and to ContactScrollListener below, so
        // both see the cursor that a(Loader, Object) swaps in.
        cursorAdapter = new ContactsCursorAdapter(this);

        a(cursorAdapter);

        needsReload = true;
        handler = new Handler();
        mainWindow = rootView.findViewById(R.id.main_window);

        searchText = rootView.findViewById(R.id.searchText);
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        // Looked up through j(), not rootView, and given focus so the search box does not take it
        // first.
        addContactButton = j().findViewById(R.id.add_contact);
        addContactButton.requestFocus();
        addContactButton.setOnClickListener(new AddContactClickListener(this));

        scrollText = rootView.findViewById(R.id.scroll_text);
        scrollText.setVisibility(View.INVISIBLE);

        // The pre-draw listener is attached to the main window's tree and receives this fragment,
        // so it can reach sideIndex and the other fields.
        treeObserver = mainWindow.getViewTreeObserver();
        sideIndex = rootView.findViewById(R.id.side_index);
        treeObserver.addOnPreDrawListener(new IndexPreDrawListener(this));

        if (needsReload) {
            needsReload = false;
            // An empty search box indexes all contacts; any text indexes only the search results,
            // e.g. "an" indexes only names that ContactUtil matches for "an".
            Cursor cursor =
                    searchText.getText().toString().equals("") ? ContactUtil.getAllContacts(appContext) : ContactUtil
                            .searchContacts(appContext, searchText.getText().toString());
            // This index comes from a direct ContactUtil query; the load result later replaces it
            // in a(Loader, Object).
            sideIndex.setIndexList(CustomLinearLayout.getIndexList(cursor, "display_name"));
            scrollText.setVisibility(View.INVISIBLE);
            sideIndex.setBackgroundResource(android.R.color.transparent);
        }

        contactList = rootView.findViewById(android.R.id.list);

        contactList.setOnTouchListener(new ContactListTouchListener(this));
        scrollListener = new ContactScrollListener(cursorAdapter);
        contactList.setOnScrollListener(scrollListener);

        // Kept in a field so the side-index touch listener can feed events to
        // SideIndexGestureListener.
        gestureDetector = new GestureDetector(appContext, new SideIndexGestureListener(this));
        sideIndex.setOnTouchListener(new SideIndexTouchListener(this));

        new GestureDetector(appContext, new GestureListener(this));

    }

    @Override
    public void a(Activity activity) {
        super.a(activity);

        try {
            // Fails fast with a message naming the activity instead of a bare cast error.
            contactSelectedListener = (OnContactSelectedListener) activity;
        } catch (ClassCastException E) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnContactSelectedListener");
        }

    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        savedState = savedInstanceState;

        // Id 0 pairs with the b_() and a(Loader, ...) callbacks below.
        t().a(0, this);
    }

    @Override
    public void y() {
        super.y();

        Log.d("ContactViewFragment", "onResume: ");

        // Focus goes to the main window and the keyboard is hidden before the index is rebuilt
        // from whatever text remains in the search box.
        needsReload = true;

        mainWindow.requestFocus();
        scrollText.setVisibility(View.INVISIBLE);
        hideKeyboard();

        if (needsReload) {
            needsReload = false;
            Cursor cursor = searchText.getText().toString().equals("") ? ContactUtil.getAllContacts(appContext)
                    : ContactUtil.searchContacts(appContext, searchText.getText().toString());
            sideIndex.setIndexList(CustomLinearLayout.getIndexList(cursor, "display_name"));
            scrollText.setVisibility(View.INVISIBLE);

            sideIndex.setBackgroundResource(android.R.color.transparent);

        }
    }

    @Override
    public void z() {
        super.z();

        scrollText.setVisibility(View.INVISIBLE);
        hideKeyboard();
        isActive = false;
        Log.d("ContactViewFrqagmnt", "onPause: ");

    }

    @Override
    public void e() {

        super.e();
        // Single choice lets one row stay checked while a fragment is present in the
        // showdetails_fragment container; clearSelection unchecks it.
        if (j().getSupportFragmentManager().a(R.id.showdetails_fragment) != null) {
            contactList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        try {
            // Same fail-fast cast as in a(Activity), but against n().
            contactClickedListener = (OnContactClickedListener) n();
        } catch (ClassCastException E) {
            throw new ClassCastException(n().toString()
                    + " must implement OnContactClickedListener");
        }
    }

    @Override
    public android.support.v4.content.Loader b_() {
        // Columns read back by the adapter and index code: _id, display_name, lookup and photo_id.
        projection = new String[] {"_id", "display_name", "lookup", "photo_id"};

        if (searchText != null) {
            filter = searchText.getText().toString();
        }

        // An empty or null filter uses the plain contacts URI; "ann lee" is encoded into the
        // filter path as "ann%20lee".
        Uri uri =
                (filter == null || filter.equals("")) ? ContactsContract.Contacts.CONTENT_URI
                        : Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
                                Uri.encode(filter));

        // The selection keeps only contacts with a non-empty name that have a phone number, sorted
        // by display_name with the locale's collation.
        return new android.support.v4.content.h(j(), uri, projection,
                "((display_name NOTNULL) AND (has_phone_number=1) AND (display_name != '' ))",
                "display_name COLLATE LOCALIZED ASC");
    }

    @Override
    public void a(android.support.v4.content.Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // The adapter takes the new cursor before the index is rebuilt from that same cursor, so
        // section positions match the list rows.
        cursorAdapter.swapCursor(cursor);
        needsReload = true;
        sections = CustomLinearLayout.getIndexList(cursor, "display_name");
        sideIndex.setIndexList(sections);
        // GONE here, where the other paths use INVISIBLE, so the label takes no layout space until
        // jumpToSection shows it.
        scrollText.setVisibility(View.GONE);
    }

    /**
     * Jumps the list to the section under the last touch.
     */
    public void jumpToSection() {

        if (sections != null && sections.size() > 0) {

            // Each section gets an equal band of the index height; with a height of 520 and 26
            // sections each band is 20 px.
            double indexLength = (double) sideIndex.getHeight() / sections.size();
            // With 20 px bands, a downY of 95 gives 4, the fifth section; the cast truncates
            // toward zero, so -5 also gives 0.
            int itemPosition = (int) (downY / indexLength);

            // A touch below the last band, e.g. a downY of 600 giving 30, is clamped to 25.
            if (itemPosition >= sections.size()) {
                itemPosition = sections.size() - 1;
                Log.d("itemPosition converted", String.valueOf(itemPosition));
            }

            if (itemPosition < 0) {
                Log.d("itemPosition converted", "0");
                itemPosition = 0;
            }

            Log.d("IndexItemPosition", String.valueOf(itemPosition));
            Object[] scrollObject = (Object[]) sections.get(itemPosition);
            String sectionText = (String) scrollObject[0];
            Log.d("IndexItemPosition", sectionText);
            scrollText.setText(sectionText);
            scrollText.setVisibility(View.VISIBLE);
            // HideScrollTextTask runs one second later and receives this fragment.
            handler.postDelayed(new HideScrollTextTask(this), 1000);
            // The list position is stored as an object and parsed from its text; a negative value
            // falls back to the first row.
            int listPosition = Integer.parseInt(scrollObject[1].toString());

            a().setSelection(listPosition >= 0 ? listPosition : 0);
        }

    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
    }

    @Override
    public void a(android.support.v4.content.Loader loader) {

        // Releases the adapter's cursor when the loader resets, so the list holds no stale rows.
        cursorAdapter.swapCursor(null);
    }

    public void clearSelection() {
        contactList.setItemChecked(contactList.getCheckedItemPosition(), false);
    }

    private void setListVisible(boolean visible, boolean animate) {

        // Does nothing when the requested state matches showingList, so repeated calls neither
        // restart animations nor reset visibility.
        if (showingList != visible) {
            showingList = visible;
            if (visible) {
                if (animate) {
                    // Cross-fades the placeholder out and the list in; the opposite branch
                    // reverses both.
                    placeholderView.startAnimation(AnimationUtils.loadAnimation(j(),
                            android.R.anim.fade_out));
                    contactList.startAnimation(AnimationUtils.loadAnimation(j(),
                            android.R.anim.fade_in));
                }
                placeholderView.setVisibility(View.GONE);
                contactList.setVisibility(View.VISIBLE);
            } else {
                if (animate) {
                    placeholderView.startAnimation(AnimationUtils.loadAnimation(j(),
                            android.R.anim.fade_in));
                    contactList.startAnimation(AnimationUtils.loadAnimation(j(),
                            android.R.anim.fade_out));
                }
                placeholderView.setVisibility(View.VISIBLE);
                contactList.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void c(boolean visible) {
        // Animates the change; b() below makes the list visible without animation.
        setListVisible(visible, true);
    }

    @Override
    public void b() {
        setListVisible(true, false);
    }

    final void hideKeyboard() {

        // The null check skips the keyboard call when j() is null; the token comes from
        // searchText, the field that takes typing.
        if (j() != null) {
            InputMethodManager imm =
                    (InputMethodManager) j()
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    @Override
    public void b(boolean isVisibleToUser) {
        super.b(isVisibleToUser);
        // Hides the keyboard only when visibility is turned off.
        if (!isVisibleToUser) {
            hideKeyboard();
        }

    }

}
