/*
 * Keeps a capped list of planets for a list view. New planets are added at the end, and the oldest
 * are dropped from the front once the list grows past maxSize. While the list sits exactly at the
 * limit, additions are throttled to one per 3 seconds, and a planet already in the list is
 * ignored. selectedPosition records the chosen item, and a change redraws all rows. maxSize is 0
 * until setMaxSize is called.
 */
package show.tenten.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import show.tenten.R;
import show.tenten.pojo.Planet;
import show.tenten.ui.widget.FrescoImageView;

import app.ui.adapter.BaseListAdapter;
import app.helpers.ImageLoader;
import timber.log.Timber;

public class PlanetAdapter extends BaseListAdapter<Planet, PlanetAdapter.ViewHolder> {

    public int selectedPosition;
    /**
     * Time of the last accepted or duplicate add, in ms. A duplicate therefore also restarts the
     * throttle window.
     */
    public long lastAddTime = 0;
    public long maxSize;

    public class ViewHolder extends BaseListAdapter.BaseViewHolder<Planet> {

        public FrescoImageView avatar;

        public int lastPosition = -1;
        public int currentPosition = -1;

        public boolean isSelected = false;
        public boolean isAnimating = false;

        public float orbitAngle;


        public ViewHolder(View view) {
            super(view);
            // The holder is stored under both the default tag and the R.integer.viewholder key, so
            // code holding only the view can get it back.
            view.setTag(this);
            itemView.setTag(R.integer.viewholder, this);
        }

        @Override
        public void bind(Planet item, int position) {
            super.bind(item, position);
            ImageLoader.loadImageWithColor(avatar, item.getAvatarUri(), item.getResDrawableError(), item.getColor());

        }
    }

    public PlanetAdapter(List<Planet> items, BaseListAdapter.DataSource dataSource, int pagerSelectedPosition) {
        super(items, dataSource);
        selectedPosition = pagerSelectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_planet, parent, false);
        return new ViewHolder(view);
    }

    public void addPlanet(Planet planet) {

        // For example, at the limit an add at 10000 ms after one at 8500 ms comes only 1500 ms
        // later and is dropped, while one at 11500 ms is accepted. Below or above the limit
        // nothing is throttled.
        if (isAtLimit()) {
            // once the list is full, additions are throttled
            if (System.currentTimeMillis()-lastAddTime < 3000) {
                Timber.e("addPlanet: too many requests...");
                return;
            }
        }

        addPlanetInternal(planet);
    }

    public final void addPlanetInternal(Planet planet) {
        lastAddTime = System.currentTimeMillis();

        // Membership uses Planet.equals. A duplicate is dropped, but it has already reset
        // lastAddTime.
        if (getItems().contains(planet)) {
            Timber.d("addPlanetInternal: planet already in solarsystem...");
            return;
        }

        getItemCount();
        getItems().add(planet);
        Timber.d("addPlanetInternal: " + planet + " amount of overshoot items: " + getOvershootCount());

        // Items are removed from index 0, the oldest, and each removal is announced before the new
        // last item is announced as inserted.
        for(int i=0; i<getOvershootCount(); i++) {
            getItems().remove(0);
            notifyItemRemoved(0);
        }

        notifyItemInserted(getItems().size()-1);
    }

    /**
     * Negative while under capacity: 5 items with a maxSize of 8 give -3, so the removal loop does
     * not run.
     */
    public final long getOvershootCount() {
        return getItems().size() - maxSize;
    }

    public final boolean isAtLimit() {
        // True only at exactly maxSize items.
        return getOvershootCount() == 0;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }


    /**
     * Only a real change redraws every row. The same value is stored with no notification.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        } else {
            this.selectedPosition = selectedPosition;
        }
    }
}
