/*
 * A BaseFragment with no behaviour of its own that shows the fragment_waiting layout. newInstance
 * simply calls the constructor.
 */
package app.ui.fragments;

import show.tenten.R;

public class SpectatorFragment extends BaseFragment {

  public static SpectatorFragment newInstance() {
    return new SpectatorFragment();
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_waiting;
  }
}
