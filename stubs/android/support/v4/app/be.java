/*
 * Stand-in for the support library's ListFragment (short name be): the list is the view with id
 * android.R.id.list in the subclass's own layout.
 */
package android.support.v4.app;

import android.widget.ListAdapter;
import android.widget.ListView;

public class be extends Fragment {

    /** getListView */
    public final ListView a() {
        // Throws NullPointerException before the view exists, where ListFragment throws
        // IllegalStateException.
        return getView().findViewById(android.R.id.list);
    }

    /** setListAdapter */
    public final void a(ListAdapter adapter) {
        a().setAdapter(adapter);
    }

    /** setListShown: a hook a subclass may override. */
    public void c(boolean shown) {
    }

    /** A hook a subclass may override. */
    public void b() {
    }
}
