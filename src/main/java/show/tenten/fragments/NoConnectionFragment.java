/*
 * Shows the no-connection screen; openSettings opens the system wireless settings.
 */
package show.tenten.fragments;

import android.content.Intent;

import show.tenten.R;

import app.ui.fragments.BaseFragment;

public class NoConnectionFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_no_connection;
    }

    public void openSettings() {
        startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
    }
}
