/*
 * Player-state callback used by checkActiveState after skipped rounds: besides the base
 * active-state handling it posts error 1 when the player is out and raises the last checked round.
 */
package app.game;

public class RoundRetryCallback extends GameViewModel.ResponseCallback {
    private final int round;
    private final GameViewModel viewModel;

    public RoundRetryCallback(GameViewModel viewModel, int round) {
        viewModel.super();
        this.viewModel = viewModel;
        this.round = round;
    }

    @Override
    public void onPlayerStateResult(boolean activeUser) {
        super.onPlayerStateResult(activeUser);

        if (!activeUser) {
            viewModel.submitErrorLiveData.postValue(1);
        }

        if (viewModel.lastAdShownRound < round) {
            viewModel.lastAdShownRound = round;
        }
    }
}
