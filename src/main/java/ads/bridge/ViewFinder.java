/*
 * Collects views of a given class from an activity's or a view's hierarchy into a list the caller
 * supplies. Each entry method picks a starting point, such as a layout id, the activity's content
 * view or the highest ViewGroup ancestor of a view, and hands off to collectMatches.
 * collectMatches walks the children depth first and tests each one with matches. A view matches
 * when it is an instance of the class, its id is in the id list, and its class name starts with
 * the package prefix when one is given. findActivity goes the other way, from a view up to the
 * Activity behind its context.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    public static <E extends View> void findInActivity(Activity activity, Class<E> tClazz, boolean recurse, List<Integer> ids, List<E> result) {
        ViewFinder.findInActivityById(activity, tClazz, -1, null, false, recurse, ids, result);
    }

    public static <E extends View> void findInViewTree(View rootView, Class<E> tClazz, String packagePrefix, boolean onlyViews, boolean recurse, List<Integer> ids, List<E> result) {
        View root = rootView;
        // Climbs while the parent is a ViewGroup, so root becomes the highest ViewGroup ancestor.
        // The search then covers that whole tree, not only the subtree under rootView, so starting
        // from a view inside the content also searches the content view's siblings.
        for(; true; root = (View)root.getParent()) {


            if(root.getParent() == null || !(root.getParent() instanceof ViewGroup)) {
                break;
            }

        }

        ViewFinder.collectMatches(root, tClazz, packagePrefix, onlyViews, recurse, ids, result);
    }

    public static <E extends View> void findInActivityById(Activity activity, Class<E> tClazz, int layoutId, String packagePrefix, boolean onlyViews, boolean recurse, List<Integer> ids, List<E> result) {
        // -1 means no layout id was given, and findInActivity always passes -1.
        if(layoutId != -1) {
            View layoutViewById = activity.findViewById(layoutId);
            // The layout view itself can match, and with onlyViews the search stops at it.
            if(tClazz.isInstance(layoutViewById)) {
                result.add((E) layoutViewById);
                if(onlyViews) {
                    return;
                }
            }

            ViewFinder.collectMatches(layoutViewById, tClazz, packagePrefix, onlyViews, recurse, ids, result);
            // With onlyViews set, any match so far skips the content-view search below.
            if(result.size() > 0 && onlyViews) {
                return;
            }
        }

        View contentView = activity.findViewById(android.R.id.content);
        if(contentView != null) {
            ViewFinder.findInViewTree(contentView, tClazz, packagePrefix, onlyViews, recurse, ids, result);
        }
    }

    public static <E extends View> void findInView(View parent, Class<E> viewClass, boolean onlyTopMost, boolean recurse, List<Integer> supportedViewIds, List<E> result) {
        ViewFinder.collectMatches(parent, viewClass, null, onlyTopMost, recurse, supportedViewIds, result);
    }

    public static <E extends View> void collectMatches(View parent, Class<E> lookupClass, String packageName, boolean onlyOne, boolean recurse, List<Integer> supportedViewIds, List<E> result) {
        // A view that is not a ViewGroup has no children, so nothing is added. The parent itself
        // is never tested here, only its descendants.
        if(parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            int index = 0;
            while(index < group.getChildCount()) {
                View child = group.getChildAt(index);
                if(ViewFinder.matches(child, lookupClass, packageName, supportedViewIds)) {
                    result.add((E) child);
                    // A matching child's subtree is searched only when onlyOne is false and
                    // recurse is true. With onlyOne, the first match ends this level, and with
                    // both flags false the subtree is skipped.
                    if(!onlyOne && recurse) {
                        ViewFinder.collectMatches(child, lookupClass, packageName, onlyOne, recurse, supportedViewIds, result);
                    }
                    else if(onlyOne) {
                        return;
                    }

                }
                else {
                    // Non-matching children are always searched whatever recurse says, so recurse
                    // only controls searching inside views that already matched.
                    ViewFinder.collectMatches(child, lookupClass, packageName, onlyOne, recurse, supportedViewIds, result);
                    // With onlyOne, any entry in result stops this level, including entries added
                    // before the call. Each caller up the chain sees the same non-empty list and
                    // stops too.
                    if(result != null && result.size() > 0 && onlyOne) {
                        return;
                    }
                }

                ++index;
            }
        }
    }

    public static <E extends View> boolean matches(View view, Class<E> viewClass, String namespace, List<Integer> supportedViewIds) {
        boolean matched = true;
        // A null or empty id list accepts any id.
        boolean anyId = (supportedViewIds == null || (supportedViewIds.isEmpty())) ? true: false;
        if(viewClass.isInstance(view) && (anyId || supportedViewIds.contains(view.getId())) ){
            if(namespace != null) {
                // The prefix is tested against the runtime class's full name: android.widget
                // accepts android.widget.TextView but not a subclass declared in another package.
                if(!view.getClass().getName().startsWith(namespace)) {
                    matched = false;
                }
                return matched;
            }

            return matched;
        }


        return false;
    }

    public static Activity findActivity(View view) {
        if(view != null) {
            // climb up until the content view or the topmost view is reached
            while(view.getId() != android.R.id.content && view.getParent() instanceof View) {
                view = (View)view.getParent();
            }

            // unwrap the context until an Activity is found
            Context context = view.getContext();
            // Follows getBaseContext through ContextWrapper layers. It returns null when it
            // reaches a context that is not a wrapper before finding an Activity, or when view is
            // null.
            while(true) {
                if(!(context instanceof ContextWrapper)) {
                    break;
                }

                if(context instanceof Activity) {
                    Activity activity = (Activity)context;

                    return activity;
                }

                context = ((ContextWrapper)context).getBaseContext();
            }
        }

        return null;
    }
}
