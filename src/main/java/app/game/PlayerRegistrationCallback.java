package app.game;

import d.h.p.c_2;

import app.settings.AppSettings;

import w.a.a;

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
        viewModel.streakTriggerLiveData.a(activeUser);
        if (activeUser) {
            AppSettings.recordGamePlay();
            // Runs on a background executor after the trigger is set, because
            // scheduleMetronomeStart reads that trigger.
            viewModel.dispatcher.background().execute(() -> viewModel.scheduleMetronomeStart());

            AppSettings.spectatorDialogShown.b(viewModel.gameId);
            viewModel.subscribeToGameTopic();
        } else {
            // The user has not been allowed to join
            // Check if this is the first time they see the dialog for this game:
            String spectatorDialogShown = AppSettings.spectatorDialogShown.a();
            // The spectator notice is raised only the first time for each game id.
            if (!c_2.a(spectatorDialogShown, viewModel.gameId)) {
                AppSettings.spectatorDialogShown.b(viewModel.gameId);

                viewModel.streakEventLiveData.a(true);
            }
        }
    }

    @Override
    public void onError() {
        a.b("Failed to register as player!");
        // Clears the guard before retrying, otherwise registerAsPlayer would do nothing.
        viewModel.registering = false;
        viewModel.retryRegisterAsPlayer();
    }
}
