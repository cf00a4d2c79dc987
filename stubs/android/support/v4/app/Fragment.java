/*
 * Stand-in for the support library's Fragment, whose members were shortened. It extends the
 * platform's Fragment and hands the platform calls on to their short names; h(), j(), n() and t()
 * are getArguments, getActivity, getHost and getLoaderManager.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    @Override
    public void onPause() {
        super.onPause();
        z();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        b(isVisibleToUser);
    }

    public void a(Activity activity) {
    }

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void c(Bundle savedInstanceState) {
    }

    public void e() {
    }

    public void y() {
    }

    public void z() {
    }

    public void d(Bundle outState) {
    }

    public void A() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void b(boolean isVisibleToUser) {
    }

    public final Bundle h() {
        return getArguments();
    }

    public final FragmentActivity j() {
        // Throws ClassCastException when the host is a plain Activity; the support library's
        // Fragment returns its FragmentActivity without a cast.
        return (FragmentActivity) getActivity();
    }

    public final Object n() {
        return getHost();
    }

    public final LoaderManager t() {
        // A new wrapper on each call, where the support library returns the same LoaderManager
        // every time.
        return new LoaderManager(getLoaderManager());
    }
}
