/*
 * Stand-in for the support library's LoaderCallbacks (short name bi).
 */
package android.support.v4.app;

import android.support.v4.content.Loader;

public interface bi {

    /** onCreateLoader */
    Loader b_();

    /** onLoadFinished */
    void a(Loader loader, Object data);

    /** onLoaderReset */
    void a(Loader loader);
}
