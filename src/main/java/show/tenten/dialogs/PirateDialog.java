/*
 * Blocks use of the app with a dialog that cannot be cancelled and that shows the license
 * checker's state as the reason. Its one action sends the user to the Play Store and finishes the
 * hosting activity.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.ui.widget.TextView;

import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;

import timber.log.Timber;

public class PirateDialog
    extends BaseFragmentDialog
{
    public TextView reason;
    /**
     * Injected; setupDialog reads it, so injection must happen before the dialog is set up.
     */
    @Inject
    public LicenseChecker pirateChecker;

    public void onContinueClicked()
    {
        if (getActivity() != null) {
            DialogHelper.openPlayStore((Context) getActivity());
            getActivity().finish();
        } else {
            Timber.e("Activity is null cannot send user to store");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);
        // Not cancelable, so a back press or an outside tap does not close it, and continue is the
        // only way out.
        setCancelable(false);

        Timber.e("pirateUtil: %s", pirateChecker.getAppSignature());
        if (pirateChecker.getState().getValue() != null)
            reason.setText(pirateChecker.getState().getValue().toString());
    }

    @Override
    public int getLayoutId()
    {
        return (R.layout.fragment_dialog_pirate);
    }

    public static PirateDialog newInstance()
    {
        PirateDialog fragment = new PirateDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
