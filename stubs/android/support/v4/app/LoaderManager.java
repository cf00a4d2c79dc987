/*
 * Stand-in for the support library's LoaderManager, handing on to the platform's.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

public final class LoaderManager {

    private final android.app.LoaderManager manager;

    LoaderManager(android.app.LoaderManager manager) {
        this.manager = manager;
    }

    /** initLoader */
    public void a(int id, bi callbacks) {
        manager.initLoader(id, null, new Callbacks(callbacks));
    }

    /** restartLoader */
    public void b(int id, bi callbacks) {
        manager.restartLoader(id, null, new Callbacks(callbacks));
    }

    static final class Callbacks implements android.app.LoaderManager.LoaderCallbacks<Object> {

        private final bi callbacks;

        Callbacks(bi callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public android.content.Loader<Object> onCreateLoader(int id, Bundle args) {
            // Drops the id and args, which the support library's onCreateLoader receives.
            return callbacks.b_();
        }

        @Override
        public void onLoadFinished(android.content.Loader<Object> loader, Object data) {
            callbacks.a((Loader) loader, data);
        }

        @Override
        public void onLoaderReset(android.content.Loader<Object> loader) {
            callbacks.a((Loader) loader);
        }
    }
}
