/*
 * Plays the tutorial video and mirrors its state into a CodeCheckViewModel shared with the
 * activity. prepareVideo sets a loading state, loads the source and prepares it asynchronously.
 * The player listeners then mark it prepared, start it if the fragment is resumed, and on
 * completion either open login or finish the activity. Each play or pause goes through
 * updatePlaybackState, which starts or stops a 100 ms progress timer and publishes PLAYING or
 * PAUSE; the playback observer turns that into view visibility and the button icon. A separate
 * boolean stream fades the control overlay in and out.
 */
package show.tenten.fragments;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.ui.fragments.BaseFragment;
import app.helpers.AnalyticsTracker;
import app.helpers.Capabilities;
import app.game.CodeCheckViewModel;

import show.tenten.R;
import show.tenten.activities.TutorialActivity;
import show.tenten.ui.widget.ImageButton;
import show.tenten.ui.widget.video.ScalableVideoView;

import timber.log.Timber;

public class VideoTutorialFragment extends BaseFragment  {

	/**
	 * Event name for every Answers event logged here; an attribute distinguishes ready, error and
	 * completed.
	 */
	public static String analyticsEventName = "tutorial";

	@Inject
	public ViewModelProvider.Factory viewModelFactory6;

	@Inject
	public AppExecutors appExecutors;

	public ScalableVideoView video;
	public show.tenten.ui.widget.SeekBar seekVideo;
	public ImageButton btnVideoControl;
	public View videoControl;
	public List<View> viewsStateLoading;
	public List<View> viewsStateVideoPrepaired;

	public CodeCheckViewModel viewModel;
	/**
	 * State sets for the play/pause/stop drawable, where a positive attribute means the state is
	 * on and a negative one means off. playStateSet shows play and pauseStateSet shows pause.
	 */
	public static final int[] playStateSet = { R.attr.state_play, -R.attr.state_pause, -R.attr.state_stop };
	public static final int[] pauseStateSet = { -R.attr.state_play, R.attr.state_pause, -R.attr.state_stop };

	/**
	 * Drives the three-second auto-hide of the controls and is replaced on every successful tap.
	 */
	public Timer hideControlsTimer;
	/**
	 * Copies the playback position to the seek bar every 100 ms while playing.
	 */
	public Timer progressTimer;
	/**
	 * Set once the player reports ready; until then togglePlayback and onResume leave the player
	 * alone.
	 */
	public boolean prepared;
	/**
	 * Set on completion so that watch progress is reported as 100.
	 */
	public boolean completed;
	public ObjectAnimator controlsAnimator;

	public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Programmatic updates from setSeekProgress arrive with fromUser false and must not
			// seek the video back.
			if (fromUser) {
				seekFragmentVideo(VideoTutorialFragment.this, progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Seeks once more on release, to the final thumb position.
			seekFragmentVideo(VideoTutorialFragment.this, seekBar.getProgress());
		}
	};

	public static VideoTutorialFragment newInstance() {
		VideoTutorialFragment fragment = new VideoTutorialFragment();
		return fragment;
	}

	public static void syncSeekProgress(VideoTutorialFragment fragment, int progress) {
		fragment.setSeekProgress(progress);
	}

	public static void seekFragmentVideo(VideoTutorialFragment fragment, int progress) {
		fragment.seekVideoTo(progress);
	}

	public static CodeCheckViewModel viewModelOf(VideoTutorialFragment fragment) {
		return fragment.viewModel;
	}

	public void video(View view) {
		// togglePlayback returns false until the video is prepared, so a tap before then neither
		// plays nor shows the controls.
		if (togglePlayback() && viewModel != null) {
			viewModel.getCorrect().postValue(true);
			if (hideControlsTimer != null) {
				hideControlsTimer.cancel();
			}
			// Hide the controls again after three seconds.
			hideControlsTimer = new Timer();
			hideControlsTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Posted with postValue because the timer runs on its own thread, not the main
					// thread.
					viewModelOf(VideoTutorialFragment.this).getCorrect().postValue(false);
				}
			}, 3000);
		}
	}

	public void btnVideoControl(View view) {
		togglePlayback();
	}

	public final void reportWatchProgress() {
		try {
			// Percentage watched: for example, 30000 of 120000 ms gives 25, and after completion
			// it is forced to 100. Any exception here is caught and dropped.
			float progress = (float)video.getCurrentPosition() / (float)video.getDuration() * 100f;
			progress = !completed ? progress : 100f;
			AnalyticsTracker.getInstance().logTutorialWatched(progress);
		}
		catch (Exception e) {
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = getActivity();
		// Without an activity or an injected factory nothing is set up, and the video is not
		// prepared.
		if (activity == null || viewModelFactory6 == null)
			return;

		viewModel = ViewModelProviders.of(getActivity(), viewModelFactory6).get(CodeCheckViewModel.class);
		setupControls(activity);
		observeViewModel();
	}

	public final void observeViewModel() {
		viewModel.getPlayback().observe(this, playbackState -> {
			// A missing state is treated as LOADING. Both view groups are hidden first, so each
			// case shows only its own group; ERROR shows neither and posts the description
			// section.
			if (playbackState == null) {
				playbackState = CodeCheckViewModel.PlaybackState.LOADING;
			}
			Timber.d("getVideoState: %s", playbackState);
			setViewsVisible(viewsStateLoading, false);
			setViewsVisible(viewsStateVideoPrepaired, false);

			switch (playbackState) {
				case LOADING: {
					setViewsVisible(viewsStateLoading, true);
					video.setAlpha(0f);
					seekVideo.setProgress(0);
					break;
				}
				case ERROR: {
					viewModel.getSections().postValue(CodeCheckViewModel.Section.DESCRPTION);
					seekVideo.setProgress(0);
					break;
				}
				case PLAYING: {
					setViewsVisible(viewsStateVideoPrepaired, true);
					// While playing, the button shows pause, because setPlayButtonState(true) uses
					// pauseStateSet.
					setPlayButtonState(true);
					video.setAlpha(1f);
					break;
				}
				case PAUSE: {
					setViewsVisible(viewsStateVideoPrepaired, true);
					setPlayButtonState(false);
					break;
				}
			}
		});

		viewModel.getCorrect().observe(this, state -> {
			if (state == null) {
				return;
			}
			if (controlsAnimator != null) {
				controlsAnimator.cancel();
			}
			// Any running fade is cancelled and the new one starts from the current alpha, so
			// quick toggles do not jump.
			controlsAnimator = ObjectAnimator.ofFloat(videoControl, "alpha", videoControl.getAlpha(), state ? 1f : 0f);
			controlsAnimator.start();
		});
	}

	public final void setupControls(FragmentActivity activity) {
		btnVideoControl.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.asl_playpausestop));
		seekVideo.setOnSeekBarChangeListener(seekBarListener);
		prepareVideo();
	}

	public final void prepareVideo() {
		setLoadingState();

		// The trace spans from here until the player is either ready or fails, and is stopped in
		// whichever listener fires.
		final Trace trace = FirebasePerformance.getInstance().newTrace("trace_video_load");
		trace.start();

		try {
			video.setDataSource(video.getContext(), Uri.parse(AppSettings.getVideoTutorial()));
		}
		catch (Exception e) {
			Timber.d("Error loading tutorial video", e.getMessage());
			Timber.e(e);
			setErrorState();
		}

		video.prepareAsync(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer player) {
				if (player == null) {
					return;
				}
				prepared = true;

				Timber.d("Video prepared");
				Answers answers = Answers.getInstance();
				CustomEvent event = new CustomEvent(analyticsEventName);
				event.putCustomAttribute("video", "ready");
				answers.logCustom(event);
				trace.incrementMetric("ready", 1);
				trace.stop();

				player.setLooping(false);
				player.setScreenOnWhilePlaying(true);

				setSeekProgress(0);
				if (seekVideo != null) {
					// The seek bar max is the duration in tens of milliseconds, so a 90000 ms
					// video gives a max of 9000.
					seekVideo.setMax(player.getDuration() / 10);
				}
				player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
					@Override
					public void onSeekComplete(MediaPlayer mp) {
						// After a seek, the bar is set from the player's actual position, which
						// may differ from the one requested.
						setSeekProgress(mp.getCurrentPosition());
					}
				});
				// If the fragment is not resumed, onResume starts playback later because prepared
				// is now true.
				if (isResumed()) {
					togglePlayback();
				}
			}
		});
		video.setOnErrorListener(
			new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Timber.e("Video could not be loaded");
					Answers answers = Answers.getInstance();
					CustomEvent event = new CustomEvent(analyticsEventName);
					event.putCustomAttribute("video", "error");
					answers.logCustom(event);
					trace.incrementMetric("error", 1);
					trace.stop();
					setErrorState();
					// Returning true marks the error as handled, so MediaPlayer does not also call
					// the completion listener.
					return true;
				}
			}
		);

		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				completed = true;
				Answers answers = Answers.getInstance();
				CustomEvent event = new CustomEvent(analyticsEventName);
				event.putCustomAttribute("video", "completed");
				answers.logCustom(event);
				AnalyticsTracker.getInstance().logTutorial("completed");

				if (player != null) {
					Timber.d("MediaPlayer onCompletion: %s", player.isPlaying());
					// Rewinds to the start and shows the paused state before leaving; the video is
					// then hidden with alpha 0.
					player.seekTo(0);
				}
				setSeekProgress(0);
				updatePlaybackState(false);
				video.setAlpha(0f);

				// Users who are not logged in are sent to the activity's login action; all others
				// close the activity.
				if (getActivity() != null) {
					if (!AnalyticsTracker.isLoggedIn()) {
						((TutorialActivity) getActivity()).btnLogin();
					}
					else {
						getActivity().finish();
					}
				}
			}
		});
		// The info listener is added only when Capabilities.supportsMediaPlayerInfo() allows it.
		if (Capabilities.supportsMediaPlayerInfo()) {
			video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer player, int what, int extra) {
					if (player != null) {
						Timber.d("MediaPlayer onInfo: %s", player.isPlaying());
						// Info events re-sync the published state with whether the player is
						// actually playing.
						updatePlaybackState(player.isPlaying());
					}
					return true;
				}
			});
		}
		video.requestFocus();
	}

	// The seek bar works in steps of 10 ms.
	public final void seekVideoTo(int position) {
		if (video != null) {
			// For example, progress 250 seeks to 2500 ms; setSeekProgress divides by 10 the other
			// way.
			video.seekTo(position * 10);
		}
	}

	public final void setSeekProgress(int position) {
		if (seekVideo != null) {
			seekVideo.setProgress(position / 10);
		}
	}

	public final void scheduleProgressUpdates(boolean playing) {
		// The old timer is cancelled first, so at most one progress timer from this method runs;
		// when not playing, none is restarted.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		if (!playing) {
			return;
		}
		progressTimer = new Timer();
		// The first update runs at once and then every 100 ms; the position is read on a
		// background executor thread.
		progressTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				appExecutors.background().execute(new Runnable() {
					@Override
					public void run() {
						if (video != null) {
							syncSeekProgress(VideoTutorialFragment.this, video.getCurrentPosition());
						}
					}
				});
			}
		}, 0, 100);
	}

	public final void updatePlaybackState(boolean playing) {
		scheduleProgressUpdates(playing);
		if (viewModel != null) {
			// LiveData.setValue must run on the main thread, so callers of this method must run
			// there too.
			viewModel.getPlayback().setValue(playing ? CodeCheckViewModel.PlaybackState.PLAYING : CodeCheckViewModel.PlaybackState.PAUSE);
		}
	}

	public final void setLoadingState() {
		if (viewModel != null) {
			viewModel.getPlayback().setValue(CodeCheckViewModel.PlaybackState.LOADING);
		}
	}

	public final void setErrorState() {
		if (viewModel != null) {
			viewModel.getPlayback().setValue(CodeCheckViewModel.PlaybackState.ERROR);
		}
	}

	public final boolean togglePlayback() {
		// Returns whether the player was touched; before preparation it does nothing and returns
		// false.
		if (prepared) {
			if (video.isPlaying()) {
				video.pause();
				updatePlaybackState(false);
			}
			else {
				video.start();
				updatePlaybackState(true);
			}
			return true;
		}
		return false;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_tutorial_video;
	}

	public void setPlayButtonState(boolean playing) {
		if (btnVideoControl != null) {
			btnVideoControl.setImageState(playing ? pauseStateSet : playStateSet, true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing leaves prepared set, so onResume can restart playback; progress is reported on
		// each pause of the fragment.
		if (video != null) {
			if (video.isPlaying()) {
				video.pause();
				updatePlaybackState(false);
			}
			reportWatchProgress();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (video != null) {
			// Resumes automatically on return, but only after preparation; before that, onPrepared
			// starts playback itself.
			if (!video.isPlaying() && prepared) {
				video.start();
				updatePlaybackState(true);
			}
		}
	}
}
