/*
 * Shows a leaderboard of winners for one period from Firestore, and every five seconds plays an
 * animation of the next listed winner's avatar in the activity's logo view. setupList builds the
 * query from period, wraps it in a LeaderboardAdapter, and finishes the activity when no query
 * exists; the adapter listens between onStart and onStop. A Timer, started in onResume and
 * cancelled in onPause, adds one to the activity-scoped selected index. The index's observer picks
 * a winner by taking the index modulo the item count and runs animateWinner. The same
 * activity-scoped view models also carry planet rows, colour, angle and loading state, and the
 * user's own row is shown only when their position is above 4.
 */
package show.tenten.fragments;

import timber.log.Timber;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.Query;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.Planet;
import show.tenten.pojo.User;
import show.tenten.pojo.Winner;
import show.tenten.ui.adapter.LeaderboardAdapter;
import show.tenten.ui.widget.FrescoImageView;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.firestore.live.result.Result;
import app.helpers.ChatStyles;
import app.helpers.ImageLoader;
import app.sound.SoundManager;
import app.ui.fragments.BaseFragment;
import app.game.LeaderboardViewModel;
import app.game.PlanetsViewModel;
import app.game.ProfileViewModel;

public class LeaderboardFragment extends BaseFragment {

    /**
     * Factory passed to ViewModelProviders for all three view models in onViewCreated.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory3;
    /**
     * Supplies the two winner queries that buildQuery chooses between.
     */
    @Inject
    public FirestoreRepository repository;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public SoundManager soundManager;
    /**
     * Fires the five-second ticks; a cancelled java.util.Timer cannot be rescheduled, so
     * startTimer always builds a new one.
     */
    public Timer tickTimer;
    /**
     * The running winner animation; animateWinner skips a new winner while this runs, and
     * onDestroy strips its listeners and cancels it.
     */
    public AnimatorSet animatorSet;
    public ProfileViewModel userViewModel;
    public LeaderboardViewModel leaderboardViewModel;
    public PlanetsViewModel planetsViewModel;
    public RecyclerView list;
    public FrescoImageView logoImage;
    /**
     * Set only when buildQuery returns a query, left null otherwise and nulled in onDestroy, so
     * every user of it checks it first.
     */
    public LeaderboardAdapter adapter;
    /**
     * Picks the winner query. It lives only in this field, not in the fragment arguments, so an
     * instance made through the empty constructor has a null period and setupList then finishes
     * the activity.
     */
    public LeaderboardViewModel.Period period;
    /**
     * Holds the current user's own row, filled by the binding with the item_me view; element 0 is
     * rebound when the user's position is above 4.
     */
    public List<View> userIsInCharts;

    public LeaderboardFragment() {
    }

    /**
     * START: FRAGMENT LIFE CYCLE METHODS
     */
    public static LeaderboardFragment newInstance(LeaderboardViewModel.Period period) {

        // The period must be set before onViewCreated, because setupList reads it through
        // buildQuery.
        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setPeriod(period);

        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_leaderboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity the activity-scoped view models cannot be fetched, so nothing is set
        // up.
        if (getActivity() == null) return;

        // All three are scoped to the activity, so their state is shared with anything else in it
        // that asks the same provider.
        userViewModel = ViewModelProviders.of(getActivity(), viewModelFactory3).get(ProfileViewModel.class);
        planetsViewModel = ViewModelProviders.of(getActivity(), viewModelFactory3).get(PlanetsViewModel.class);
        leaderboardViewModel = ViewModelProviders.of(getActivity(), viewModelFactory3).get(LeaderboardViewModel.class);

        // setupList runs first because the selected-index observer in observeData reads adapter.
        setupList();
        observeData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // adapter may be null when buildQuery returned nothing or the list setup threw.
        if (adapter != null)
            adapter.startListening();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the ticks each time the fragment is resumed; onPause cancels them.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (tickTimer != null)
            tickTimer.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adapter != null)
            adapter.stopListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter = null;

        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }

        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Takes logoImage from the activity, not from this fragment's view, then attaches a Firestore
     * adapter over the winner query. list must already be bound, since these first calls sit
     * outside the try. A null query finishes the activity, and an exception while building the
     * adapter is only logged and leaves adapter null.
     */
    public final void setupList() {

        logoImage = getActivity().findViewById(R.id.imgLogo);

        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(false);

        try {

            Query query = buildQuery();

            if (query != null) {

                FirestoreRecyclerOptions<Winner> options = new FirestoreRecyclerOptions.Builder<Winner>()
                        .setQuery(query, Winner.class)
                        .build();

                // The adapter gets onWinner as its callback for winners.
                adapter = new LeaderboardAdapter(options, this::onWinner);

                list.setAdapter(adapter);
            } else if (getActivity() != null)
                getActivity().finish();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * END: FRAGMENT LIFE CYCLE METHODS
     */

    /**
     * START: HELPERS
     */
    public final Query buildQuery() {

        // Maps period to a repository query: ALLTIME and WEEK each have one, while a null period
        // or any other value returns null.
        Query columnOne = null;

        if (period != null) {
            switch (period) {
                case ALLTIME:
                    columnOne = repository.getAllTimeWinnersQuery();
                    break;
                case WEEK:
                    columnOne = repository.getWeekWinnersQuery();
                    break;
            }
        }

        return columnOne;
    }

    /**
     * Cancels any earlier timer and builds a new one that, after 5 s and then every 5 s, adds one
     * to the selected index. The task runs on the timer's background thread, hence postValue. A
     * null index value is left as it is, so the ticks only advance once the index holds a number.
     */
    public final void startTimer() {

        if (tickTimer != null)
            tickTimer.cancel();

        tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (leaderboardViewModel != null)
                    if (leaderboardViewModel.getSelectedIndex() != null && leaderboardViewModel.getSelectedIndex().getValue() != null)
                        leaderboardViewModel.getSelectedIndex().postValue(leaderboardViewModel.getSelectedIndex().getValue() + 1);
            }
        }, 5000L, 5000L);
    }

    /**
     * Fades in and zooms the winner's avatar in logoImage, with timings scaled from
     * AppSettings.getHighscoreWinnerTime(). It returns early for a null winner, a running
     * animation or a detached fragment. winner.getName() must be non-null, because its hash picks
     * both colours.
     */
    public final void animateWinner(Winner winner) {

        if (winner == null)
            return;

        if (animatorSet != null && animatorSet.isRunning())
            return;

        if (getContext() == null)
            return;

        if (logoImage.getVisibility() != View.VISIBLE) {
            leaderboardViewModel.getLoading().postValue(true);
            planetsViewModel.getAngle().postValue(0);
        }

        // The same name gives the same hash, so a winner keeps the same colour pair on every pass.
        int namehash = winner.getName().hashCode();

        int finalColor = ChatStyles.getChatHeadWhite(namehash);
        int previousColor = ChatStyles.getChatColor(namehash);

        int color = ContextCompat.getColor(getContext(), previousColor);

        // Alpha and scale are reset first, because the previous run leaves the image transparent
        // and scaled to 1.5.
        logoImage.setAlpha(0);
        logoImage.setScaleX(1);
        logoImage.setScaleY(1);

        ImageLoader.loadImage(logoImage, winner.getAvatarUri(), finalColor, color);

        //This showns the image for just a few ms less than next
        int winnerAnimationTime = (int) ((float) AppSettings.getHighscoreWinnerTime() * .95f);

        // Posts the colour resource id, not the resolved colour, with the same duration as the
        // animation.
        planetsViewModel.postColor(previousColor, winnerAnimationTime, 1);

        // Worked timing with a setting of 4000 ms: winnerAnimationTime is 3800 and fadeIn lasts
        // 570 ms. fadeOutSet then starts, and its three animators wait 1140 ms and run 1900 ms, so
        // the sequence ends at 3610 ms, before the next 5 s tick.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(logoImage, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration((int) ((float) winnerAnimationTime * .15f));
        fadeIn.setStartDelay(0);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(logoImage, "alpha", 1.0f, 0.0f);
        fadeOut.setDuration((int) ((float) winnerAnimationTime * .5f));
        fadeOut.setStartDelay((int) ((float) winnerAnimationTime * .3f));
        fadeOut.setInterpolator(new FastOutSlowInInterpolator());

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logoImage, "scaleX", 1f, 1.5f);
        scaleX.setDuration((int) ((float) winnerAnimationTime * .5f));
        scaleX.setStartDelay((int) ((float) winnerAnimationTime * .3f));
        scaleX.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logoImage, "scaleY", 1f, 1.5f);
        scaleY.setDuration((int) ((float) winnerAnimationTime * .5f));
        scaleY.setStartDelay((int) ((float) winnerAnimationTime * .3f));
        scaleY.setInterpolator(new AccelerateInterpolator());

        animatorSet = new AnimatorSet();

        AnimatorSet fadeOutSet = new AnimatorSet();
        fadeOutSet.playTogether(fadeOut, scaleX, scaleY);

        // Start delays in fadeOutSet count from the end of fadeIn, because the outer set plays the
        // two parts one after the other.
        animatorSet.playSequentially(fadeIn, fadeOutSet);
        animatorSet.start();
    }

    /**
     * Adapter callback: turns a winner into a planet only while the planets view model has a row
     * count of 1, which observeData sets.
     */
    public void onWinner(Winner winner) {

        if (winner == null || getActivity() == null || list == null)
            return;

        if (planetsViewModel != null && planetsViewModel.getRowCountValue() == 1) {

            planetsViewModel.addPlanet(toPlanet(winner));
        }
    }

    public final void observeData() {

        // A single row, an empty planet list and an angle of 200 reset the shared planets view
        // model for this screen; onWinner depends on that row count of 1.
        leaderboardViewModel.getLoading().postValue(false);
        planetsViewModel.getAngle().postValue(200);
        planetsViewModel.setRowCount(1);
        planetsViewModel.getPlanets().postValue(new ArrayList<>());

        // This observer removes itself after the first successful user result and does nothing
        // else with it.
        userViewModel.getUserResult().observe(this, new Observer<Result<User>>() {
            @Override
            public void onChanged(Result<User> result) {

                if (result != null && result.isSuccessful()) {

                    userViewModel.getUserResult().removeObserver(this);
                }
            }
        });

        leaderboardViewModel.getWinner().observe(this, result -> {

            // A successful result with position above 4 binds element 0 of userIsInCharts with
            // index -1 and shows the row; any other result hides it.
            if (result != null && result.isSuccessful() && result.getValue().getPosition() > 4) {

                LeaderboardAdapter.ViewHolder holder = new LeaderboardAdapter.ViewHolder(userIsInCharts.get(0));
                holder.bind(result.getValue(), -1);

                setViewsVisible(userIsInCharts, true);
            } else
                setViewsVisible(userIsInCharts, false);
        });

        leaderboardViewModel.getSelectedIndex().observe(this, selectedIndex -> {

            if (selectedIndex != null && selectedIndex >= 0) {

                if (adapter != null && adapter.getItemCount() > 0) {
                    // The tick count grows without bound, so it is wrapped: index 7 with 3 loaded
                    // winners shows item 1.
                    int index = selectedIndex % adapter.getItemCount();
                    animateWinner(adapter.getItem(index));
                }
            }
        });
    }

    /**
     * Builds a planet from the avatar URL and two colours, and returns null when the fragment is
     * detached. A null name is replaced with an empty string on the winner itself. The final
     * colour comes from the adapter's item count, so adapter must be non-null here.
     */
    public final Planet toPlanet(Winner winner) {

        if (getContext() == null)
            return null;

        if (winner.getName() == null)
            winner.setName("");

        String name = winner.getAvatarUrl();
        int previousColor = ChatStyles.getChatColor(winner.getName().hashCode());
        int color = ContextCompat.getColor(getContext(), previousColor);
        int finalColor = ChatStyles.getChatHeadWhite(adapter.getItemCount());

        return new Planet(name, color, finalColor);
    }

    public void setPeriod(LeaderboardViewModel.Period period) {
        this.period = period;
    }
    /**
     * END: HELPERES
     */
}
