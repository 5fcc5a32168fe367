/*
 * Gives subclasses a layout-driven onCreateView. A subclass returns its layout id; the base
 * inflates it, binds the ButterKnife fields and keeps the Unbinder so that onDestroyView can
 * release the bindings. Returning -1 skips both steps. It also offers a Firebase Analytics
 * accessor and two helpers that change the visibility of a list of views: one hides with GONE, the
 * other with INVISIBLE.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import javax.inject.Inject;

import app.di.Injectable;

import timber.log.Timber;

/**
 * Base fragment: inflates getLayoutResId() unless it is -1, binds views with ButterKnife and
 * receives an injected ViewModel factory.
 */
public abstract class BaseFragment extends Fragment implements Injectable {

    public BaseFragment() {
    }

    /**
     * Set by onCreateView when a bind succeeds and released in onDestroyView.
     */
    public Unbinder unbinder;
    public @Inject ViewModelProvider.Factory viewModelFactory;

    public abstract int getLayoutResId();

    public FirebaseAnalytics getAnalytics() {
        // Returns null when the fragment is not attached to a context.
        if (getContext() == null) return null;
        return FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With -1, onCreateView returns null and no view is bound.
        if (getLayoutResId() != -1) {
            try {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                view = inflater.inflate(getLayoutResId(), container, false);
                // Inflation or binding errors are logged and a null view is returned rather than
                // crashing.
                unbinder = ButterKnife.bind(this, view);
            } catch (Exception e) {
                Timber.e(e);
            }

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first. An exception from unbind is logged and not rethrown.
        try {
            // unbinder is null when nothing was bound.
            if (unbinder != null) unbinder.unbind();
        } catch (Exception e) {
            Timber.e(e);
        }

    }


    /**
     * Shows every view when visible is true; otherwise sets them all to GONE.
     */
    public void setViewsVisible(List<View> views, boolean visible) {
        ViewCollections.set(views, visibleSetter, visible);
    }

    /**
     * Despite the name, true shows the views; false sets them to INVISIBLE.
     */
    public void setViewsInvisible(List<View> views, boolean visible) {
        ViewCollections.set(views, invisibleSetter, visible);
    }

    /**
     * false hides the views with GONE, which frees their layout space.
     */
    public static final Setter<View, Boolean> visibleSetter =
            (v, aBoolean, i) -> v.setVisibility(aBoolean ? View.VISIBLE : View.GONE);

    /**
     * false hides the views with INVISIBLE, which keeps their layout space.
     */
    public static final Setter<View, Boolean> invisibleSetter =
            (v, aBoolean, i) -> v.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);

}
