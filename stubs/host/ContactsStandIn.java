/*
 * Stand-in for the device's contacts provider (authority com.android.contacts), kept in an
 * in-memory SQLite database. It answers the URIs the app uses: the contacts, the name filter, the
 * phone rows and a contact's photo. Tests and the start register it with
 * Robolectric.setupContentProvider and seed it through insert.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactsStandIn extends ContentProvider {

    private static final int CONTACTS = 1;
    private static final int FILTER = 2;
    private static final int PHOTO = 3;
    private static final int PHONES = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/filter/*", FILTER);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " lookup TEXT, photo_id INTEGER DEFAULT 0, has_phone_number INTEGER DEFAULT 0,"
                        + " starred INTEGER DEFAULT 0, data15 BLOB)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " data1 TEXT, data2 INTEGER, data3 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                cursor = db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case FILTER:
                // Names that hold the filter text, within the caller's selection.
                cursor = db.query("contacts", projection,
                        "display_name LIKE ?" + (selection == null ? "" : " AND (" + selection + ")"),
                        new String[] {"%" + uri.getLastPathSegment() + "%"}, null, null, sortOrder);
                break;
            case PHOTO:
                // Returns the contact's own row, with the photo in its data15 column; the contacts
                // provider answers this URI from the photo data row.
                cursor = db.query("contacts", projection, "_id = ?",
                        new String[] {uri.getPathSegments().get(1)}, null, null, null);
                break;
            case PHONES:
                cursor = db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    /** Seeds a contact (contacts URI) or a phone row (phones URI, which marks its contact as having a number). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                id = db.insert("contacts", null, values);
                break;
            case PHONES:
                id = db.insert("data", null, values);
                ContentValues hasNumber = new ContentValues();
                hasNumber.put("has_phone_number", 1);
                db.update("contacts", hasNumber, "_id = ?", new String[] {values.getAsString("contact_id")});
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Updates contacts: the app writes only to the contacts URI. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Writes to the contacts table whatever the URI, where the contacts provider chooses the
        // table by URI.
        int count = db.update("contacts", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes are refused in this stub, where the contacts provider removes the matching rows.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any URI, unlike the contacts provider, which reports one for each
        // kind of URI.
        return null;
    }
}
