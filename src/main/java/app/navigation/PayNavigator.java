/*
 * Fills the single container of a PayActivity with a PayFragment, using Navigator's shared replace
 * logic.
 */
package app.navigation;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import show.tenten.R;
import show.tenten.activities.PayActivity;
import show.tenten.fragments.PayFragment;

public class PayNavigator extends Navigator {

    public final int containerId = R.id.container;

    @Inject
    public PayNavigator(@NonNull PayActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Every call builds a new PayFragment and replaces whatever is in the container, with no
     * completion.
     */
    public void showPay() {
        replaceFragment(containerId, null, PayFragment.newInstance());
    }
}
