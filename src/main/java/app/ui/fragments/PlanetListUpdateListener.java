/*
 * Passes DiffUtil's update callbacks on to the SolarSystemFragment's adapter, using the new planet
 * list. For insertions and moves, the planet at each target position is looked up in that list and
 * added through addPlanet. Removals and changes are only logged.
 */
package app.ui.fragments;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

import show.tenten.fragments.SolarSystemFragment;
import show.tenten.pojo.Planet;

import timber.log.Timber;

public class PlanetListUpdateListener implements ListUpdateCallback {

  public final SolarSystemFragment fragment;
  public final List<Planet> planets;

  public PlanetListUpdateListener(SolarSystemFragment fragment, List<Planet> planets) {
    this.fragment = fragment;
    this.planets = planets;
  }

  @Override
  public void onInserted(int position, int count) {
    Timber.d("onInserted: " + count + " planets total: " + planets.size());
    // Indices outside the new list are skipped. For example, position 2 with count 3 and a list of
    // 4 planets adds indices 2 and 3 only.
    for (int i = position; i < position + count; i++) {
      if (i >= 0 && i < planets.size()) {
        SolarSystemFragment.adapterOf(fragment).addPlanet(planets.get(i));
      }
    }
  }

  @Override
  public void onRemoved(int position, int count) {
    Timber.d("onRemoved: %s", count);
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    Timber.d("onMoved: " + fromPosition + " to: " + toPosition);
    if (toPosition < planets.size() && toPosition >= 0) {
      // A move adds the planet at its destination again. This method removes nothing from the
      // adapter.
      SolarSystemFragment.adapterOf(fragment).addPlanet(planets.get(toPosition));
    }
  }

  @Override
  public void onChanged(int position, int count, Object payload) {
    Timber.d("onChanged: " + position + " amount: " + count);
  }
}
