/*
 * Reuses TerminatedWatchDialog with its own layout and returns false from isPauseTracked.
 * newInstance only calls the no-argument constructor and sets no arguments.
 */
package app.dialog.inject;

import show.tenten.R;
import show.tenten.dialogs.TerminatedWatchDialog;

public class SpectatorWatchDialog extends TerminatedWatchDialog {

    public static SpectatorWatchDialog newInstance(){
        return new SpectatorWatchDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_spectator_watch;
    }

    @Override
    public boolean isPauseTracked() {
        return false;
    }
}
