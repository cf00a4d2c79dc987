/*
 * Stand-in for the support library's Loader: the platform's Loader, so the platform's
 * LoaderManager runs it.
 */
package android.support.v4.content;

import android.content.Context;

public class Loader extends android.content.Loader<Object> {

    public Loader(Context context) {
        super(context);
    }
}
