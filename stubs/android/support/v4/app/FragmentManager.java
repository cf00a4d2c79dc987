/*
 * Stand-in for the support library's FragmentManager, handing on to the platform's.
 */
package android.support.v4.app;

public final class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return (Fragment) manager.findFragmentById(id);
    }
}
