package app.game;

import androidx.core.util.ObjectsCompat;

import app.settings.AppSettings;

import timber.log.Timber;

/**
 * Handles the result of player registration. The base result is applied before the streak trigger
 * is set.
 */
public class PlayerRegistrationCallback extends GameViewModel.ResponseCallback {
    private final GameViewModel viewModel;

    public PlayerRegistrationCallback(GameViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onPlayerStateResult(boolean activeUser) {
        super.onPlayerStateResult(activeUser);


        // Emits the trigger even on failure, so the streak check can stop observing.
        viewModel.streakTriggerLiveData.postValue(activeUser);
        if (activeUser) {
            AppSettings.recordGamePlay();
            // Runs on a background executor after the trigger is set, because
            // recordLastPlayedStart reads that trigger.
            viewModel.dispatcher.background().execute(() -> viewModel.recordLastPlayedStart());

            AppSettings.spectatorDialogShown.set(viewModel.gameId);
            viewModel.subscribeToGameTopic();
        } else {
            // The user has not been allowed to join
            // Check if this is the first time they see the dialog for this game:
            String spectatorDialogShown = AppSettings.spectatorDialogShown.get();
            // The spectator notice is raised only the first time for each game id.
            if (!ObjectsCompat.equals(spectatorDialogShown, viewModel.gameId)) {
                AppSettings.spectatorDialogShown.set(viewModel.gameId);

                viewModel.spectatorEventLiveData.postValue(true);
            }
        }
    }

    @Override
    public void onError() {
        Timber.e("Failed to register as player!");
        // Clears the guard before retrying, otherwise registerAsPlayer would do nothing.
        viewModel.registering = false;
        viewModel.retryRegisterAsPlayer();
    }
}
