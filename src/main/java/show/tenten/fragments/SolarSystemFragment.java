/*
 * Shows planets from an activity-shared PlanetsViewModel in a SolarSystemLayout drawn over a
 * layered background. onViewCreated empties the planet list, installs the adapter and layout
 * listener, then observes four LiveData streams. An alpha value and a row count redraw or reset
 * the scene, and colour configs launch a circular impulse on one of three background views in
 * rotation. Planet lists are diffed into the adapter. The background is rebuilt whenever the
 * layout changes or a new alpha arrives, sized from the smaller side of the view.
 */
package show.tenten.fragments;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.settings.AppExecutors;
import app.ui.fragments.BaseFragment;
import app.ui.fragments.PlanetDiffCallback;
import app.ui.fragments.PlanetListUpdateListener;
import app.anim.impulse.CircularImpulse;
import app.anim.impulse.CircularImpulseConfig;
import app.anim.impulse.ImpulseDrawable;
import app.game.PlanetsViewModel;

import show.tenten.R;
import show.tenten.pojo.Planet;
import show.tenten.ui.adapter.PlanetAdapter;
import show.tenten.ui.widget.ImageView;
import show.tenten.ui.widget.SolarSystemLayout;

/**
 * Listens to layout changes of solar_system itself; the listener is registered in initSolarSystem
 * and removed in onDestroy.
 */
public class SolarSystemFragment extends BaseFragment implements View.OnLayoutChangeListener {

	@Inject
	public AppExecutors appExecutors;

	@Inject
	public ViewModelProvider.Factory viewModelFactory5;

	public ImageView solar_system_bg_animation;
	public ImageView solar_system_bg_animation2;
	public ImageView solar_system_bg;
	public SolarSystemLayout solar_system;

	public PlanetsViewModel viewModel;
	public View[] animatedViews;
	/**
	 * Holds the adapter's current items; the planets observer replaces the contents in place and
	 * keeps the same list object.
	 */
	public List<Planet> planets = new ArrayList<>();

	public PlanetAdapter planetAdapter;

	/**
	 * Last row count from the view model. A value of 1 selects the larger gradient in
	 * createScaledGradient, and any other value selects the smaller one; starts at 2.
	 */
	public int state = 2;
	/**
	 * Alpha for the gradient layer, taken from the view model's angle stream; 90 until the first
	 * value arrives.
	 */
	public int backgroundAlpha = 90;

	/**
	 * Static accessors give callers outside this class read access to the list and the adapter.
	 */
	public static List<Planet> planetsOf(SolarSystemFragment fragment) {
		return fragment.planets;
	}

	public static PlanetAdapter adapterOf(SolarSystemFragment fragment) {
		return fragment.planetAdapter;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_solar_system;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The layout may already be null, so the listener is removed and the layout shut down only
		// once.
		if (solar_system != null) {
			solar_system.removeOnLayoutChangeListener(this);
			solar_system.onDestroy();
			solar_system = null;
		}
		planetAdapter = null;
	}

	/**
	 * Builds four layers, bottom to top: the impulse gradient, then three copies of the border
	 * shape at decreasing sizes, and sets them as the solar_system_bg image. width is the side of
	 * the square area.
	 */
	public void updateBackground(int width) {
		FragmentActivity context = getActivity();
		// Returns when the activity is missing or the width is not positive.
		if (context == null || width <= 0) {
			return;
		}

		final ImpulseDrawable gradientDrawable = createScaledGradient(width, 0.25f);

		final Drawable outBorder = ContextCompat.getDrawable(context, R.drawable.shape_solar_system_border);
		final Drawable lightBorder = ContextCompat.getDrawable(context, R.drawable.shape_solar_system_border);
		final Drawable darkBorder = ContextCompat.getDrawable(context, R.drawable.shape_solar_system_border);

		// A ScaleDrawable draws nothing at level 0, so each wrapper gets a small nonzero level. At
		// levels this low the scale fraction decides the size, so the borders come out at about
		// the full size, three quarters and half of the bounds.
		ScaleDrawable scaleDrawable1 = new ScaleDrawable(outBorder, Gravity.CENTER, 0, 0);
		scaleDrawable1.setLevel(1);

		ScaleDrawable scaleDrawable2 = new ScaleDrawable(lightBorder, Gravity.CENTER, 0.25f, 0.25f);
		scaleDrawable2.setLevel(2);

		ScaleDrawable scaleDrawable3 = new ScaleDrawable(darkBorder, Gravity.CENTER, 0.5f, 0.5f);
		scaleDrawable3.setLevel(3);

		final Drawable[] layers = new Drawable[] {
			gradientDrawable,
			scaleDrawable1,
			scaleDrawable2,
			scaleDrawable3
		};

		LayerDrawable termsDrawable = new LayerDrawable(layers);
		solar_system_bg.setImageDrawable(termsDrawable);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getActivity() == null) {
			return;
		}

		// Scoped to the activity, so the view model is shared with the activity's other users. The
		// planet list is emptied first, so the observer starts from no planets.
		viewModel = ViewModelProviders.of(getActivity(), viewModelFactory5).get(PlanetsViewModel.class);
		viewModel.getPlanets().setValue(new ArrayList<Planet>());

		initSolarSystem();
		observeViewModel();
	}

	public final void initSolarSystem() {
		planetAdapter = new PlanetAdapter(null, null, 2);

		solar_system.setAdapter(planetAdapter);
		animatedViews = new View[]{
			solar_system_bg_animation2,
			solar_system_bg_animation,
			solar_system_bg
		};
		solar_system.addOnLayoutChangeListener(this);
	}

	public final void observeViewModel() {
		// Angle values are used directly as the gradient's alpha, and the background is then
		// redrawn for the current view size.
		viewModel.getAngle().observe(this, integer -> {
			if (integer == null) {
				return;
			}
			backgroundAlpha = integer;
			if (getView() != null) {
				updateBackground(Math.min(getView().getHeight(), getView().getWidth()));
			}
		});

		// A new row count changes the layout state, resets the layout and moves the adapter's
		// selection to the same number.
		viewModel.getRowCount().observe(this, integer -> {
			if (integer == null) {
				return;
			}
			state = integer;
			if (solar_system != null) {
				solar_system.setState(integer);
				solar_system.reset();
			}
			if (planetAdapter != null) {
				planetAdapter.setSelectedPosition(integer);
			}
		});

		// Each new impulse is played on the next background view in turn.
		final int[] counter = new int[]{0};
		viewModel.getColors().observe(this, config -> {
			if (config == null) {
				return;
			}
			// With three views, the impulses go to bg_animation2, bg_animation and bg, then wrap:
			// the fourth uses counter 3, and 3 % 3 = 0.
			config.apply(CircularImpulse.create(
				animatedViews[counter[0]++ % animatedViews.length]
			));
			// Clearing the value after use means a later redelivery, such as when observation
			// restarts, sees null and does not replay the impulse.
			viewModel.getColors().setValue((CircularImpulseConfig)null);
		});

		viewModel.getPlanets().observe(this, items -> {
			if (items == null) {
				return;
			}
			// The diff is computed while planets still holds the previous items. Only then is the
			// list replaced, and the changes are dispatched afterwards with the new items.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new PlanetDiffCallback(SolarSystemFragment.this, items));
			planets.clear();
			planets.addAll(items);
			result.dispatchUpdatesTo(new PlanetListUpdateListener(SolarSystemFragment.this, items));
		});
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Uses the smaller of the new width and height; for example, 1080 by 1600 gives 1080.
		updateBackground(Math.min(right - left, bottom - top));
	}

	/**
	 * Left-to-right gradient, transparent at both ends with blue in the middle (opaque black when
	 * no context is attached), drawn at the current backgroundAlpha.
	 */
	public final ImpulseDrawable createGradient(int radius) {
		final ImpulseDrawable gradientDrawable = new ImpulseDrawable(
			ImpulseDrawable.Orientation.LEFT_RIGHT,
			new int[]{
				0,
				getContext() != null ? ContextCompat.getColor(getContext(), R.color.blue) : 0xFF000000,
				0
			}
		);
		gradientDrawable.setRepeatCount(1);
		gradientDrawable.setRadius(radius);
		gradientDrawable.setSegments(1);
		gradientDrawable.setAlpha(backgroundAlpha);
		return gradientDrawable;
	}

	public final ImpulseDrawable createScaledGradient(int size, float ratio) {
		// ratio + ratio / 1f is twice the ratio, so the radius is size / 2 * 2 * ratio. Size 400
		// with ratio 0.25 gives 200 * 0.5 = 100.
		final int widthScaled = (int)((size / 2f) * (ratio + ratio / 1f));

		ImpulseDrawable gradientDrawable;
		// State 1 uses 0.8 times that radius, so 100 becomes 80, and it pushes the middle stop out
		// from 0.4 to 0.7.
		if (state == 1) {
			gradientDrawable = createGradient((int)((widthScaled / 2f) * 1.6f));
			gradientDrawable.setStops(new float[]{0.1f, 0.7f, 1f});
		}
		else {
			gradientDrawable = createGradient(widthScaled);
			gradientDrawable.setStops(new float[]{0.1f, 0.4f, 1f});
		}
		return gradientDrawable;
	}
}
