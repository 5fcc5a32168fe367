/*
 * Tracks which window views exist and tells registered ViewVisibilityListeners when views appear
 * or disappear. The process-wide instance from getInstance holds a FrameListener that, on each
 * frame change, compares MediaUtils.getWindowViews with currentViews, using previousViews as
 * scratch space. addListener registers that frame listener with FrameListenerRegistry and replays
 * currentViews to the new listener on a worker thread. removeListener unregisters it once the last
 * listener is gone.
 */
package ads.bridge;

import android.view.View;

import com.soomla.traceback.FrameListener;
import com.soomla.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyMonitor {
    public static ViewHierarchyMonitor monitor;
    public FrameListener frameListener;
    public List<View> currentViews = new ArrayList<>();
    public List<View> previousViews = new ArrayList<>();
    public List<ViewVisibilityListener> listeners = new ArrayList<>();

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized ViewHierarchyMonitor getInstance() {
        if (monitor == null) {
            monitor = new ViewHierarchyMonitor();
        }

        return monitor;
    }

    public ViewHierarchyMonitor() {
        frameListener = new FrameListener() {
            @Override
            public final void onFrameChanged() {
                // previousViews starts as a copy of currentViews; each view still present is
                // struck from it. For example, with current [A,B] and window [B,C], C is added and
                // announced, and A is left over and reported removed.
                List<View> views = MediaUtils.getWindowViews();
                previousViews.clear();
                previousViews.addAll(currentViews);
                for (int i=0; i<views.size(); i++) {
                    View view = views.get(i);
                    previousViews.remove(view);
                    if (!currentViews.contains(view)) {
                        currentViews.add(view);
                        notifyViewAdded(view);
                    }
                }

                // views still left here are gone from the window
                for (int i=0; i<previousViews.size(); i++) {
                    View currentView = previousViews.get(i);
                    currentViews.remove(currentView);
                    notifyViewRemoved(currentView);
                }

                previousViews.clear();
            }
        };
    }

    public final void addListener(final ViewVisibilityListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }

        // Registration happens on every add, not only the first.
        FrameListenerRegistry.getInstance().addListener(frameListener);

        BackgroundRunner.postToWorker(new SafeRunnable() {
            @Override public final void safeRun() {
                // Sends onViewAdded for each already known view so the new listener starts from
                // the same set as the others.
                for (View v : currentViews) {
                    listener.onViewAdded(v);
                }
            }
        });
    }

    public final void removeListener(ViewVisibilityListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // The frame listener stays registered while at least one listener remains.
            if (listeners.size() == 0) {
                FrameListenerRegistry.getInstance().removeListener(frameListener);
            }
        }
    }

    /**
     * Synchronized on the instance, the same lock addListener and removeListener use, so the
     * listener list cannot change mid-iteration.
     */
    public final synchronized void notifyViewAdded(View view) {
        for (ViewVisibilityListener listener : listeners) {
            listener.onViewAdded(view);
        }
    }

    public final synchronized void notifyViewRemoved(View view) {
        for (ViewVisibilityListener listener : listeners) {
            listener.onViewRemoved(view);
        }
    }

}
