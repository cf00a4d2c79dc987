/*
 * Stand-in for the support library's CursorLoader (short name h): queries the content resolver
 * when started, and again when the content behind its cursor changes.
 */
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class h extends Loader {

    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String sortOrder;
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    private Cursor cursor;

    public h(Context context, Uri uri, String[] projection, String selection, String sortOrder) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.sortOrder = sortOrder;
    }

    @Override
    protected void onStartLoading() {
        if (cursor == null || takeContentChanged()) {
            forceLoad();
        } else {
            deliverResult(cursor);
        }
    }

    @Override
    protected void onForceLoad() {
        Cursor old = cursor;
        // Queries synchronously on the calling thread with no selection arguments; the support
        // library's CursorLoader loads on a background thread.
        cursor = getContext().getContentResolver().query(uri, projection, selection, null, sortOrder);
        if (cursor != null) {
            cursor.registerContentObserver(observer);
        }
        deliverResult(cursor);
        if (old != null) {
            old.close();
        }
    }

    @Override
    protected void onReset() {
        if (cursor != null) {
            cursor.close();
        }
        cursor = null;
    }
}
