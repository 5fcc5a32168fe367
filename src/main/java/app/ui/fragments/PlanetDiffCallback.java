/*
 * Compares, for DiffUtil, the planets a SolarSystemFragment currently holds against a new list
 * given at construction. The old list is read through planetsOf on every call. Both the item check
 * and the content check use Planet.equals. A position outside either list yields null, and null
 * counts as not the same.
 */
package app.ui.fragments;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import show.tenten.fragments.SolarSystemFragment;
import show.tenten.pojo.Planet;

public class PlanetDiffCallback extends DiffUtil.Callback {
  public final SolarSystemFragment fragment;
  public final List<Planet> planets;

  public PlanetDiffCallback(SolarSystemFragment fragment, List<Planet> planets) {
    this.fragment = fragment;
    this.planets = planets;
  }

  @Override
  public int getNewListSize() {
    return planets.size();
  }

  @Override
  public int getOldListSize() {
    // This reads the fragment's list live, so changing that list during a diff changes the old
    // size DiffUtil sees.
    return SolarSystemFragment.planetsOf(fragment).size();
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final Planet oldPlanet = getOldPlanet(oldItemPosition);
    final Planet newPlanet = getNewPlanet(newItemPosition);
    return oldPlanet != null && newPlanet != null && oldPlanet.equals(newPlanet);
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final Planet oldPlanet = getOldPlanet(oldItemPosition);
    final Planet newPlanet = getNewPlanet(newItemPosition);
    // This is the same test as in areContentsTheSame, so any pair that matches as the same item
    // also matches in content.
    return oldPlanet != null && newPlanet != null && oldPlanet.equals(newPlanet);
  }

  public final Planet getOldPlanet(int position) {
    if (position < 0 || position >= SolarSystemFragment.planetsOf(fragment).size()) {
      return null;
    }

    return SolarSystemFragment.planetsOf(fragment).get(position);
  }

  public final Planet getNewPlanet(int position) {
    if (position < 0 || position >= planets.size()) {
      return null;
    }

    return planets.get(position);
  }
}
