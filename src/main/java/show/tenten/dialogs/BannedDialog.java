/*
 * Shows a ban notice with an optional avatar image and a continue button that closes it.
 * newInstance stores the avatar as a URL string in the arguments. setupDialog, which runs after
 * the base class has inflated and bound the layout, reads that string back and loads it into the
 * bound logo view.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import show.tenten.R;
import app.helpers.ImageLoader;
import show.tenten.ui.widget.FrescoImageView;

public class BannedDialog extends BaseFragmentDialog {

    public FrescoImageView imgLogo;

    public static BannedDialog newInstance(Uri avatar) {
        BannedDialog f = new BannedDialog();

        // With no avatar no arguments are set, so setupDialog skips image loading.
        if (avatar != null) {
            Bundle args = new Bundle();
            args.putString("BUNDLE_AVATAR_URL", avatar.toString());
            f.setArguments(args);
        }

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_banned;
    }

    public void onContinueClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String avatarUrl = bundle.getString("BUNDLE_AVATAR_URL", null);
            if (avatarUrl != null) {
                ImageLoader.loadImage(imgLogo, Uri.parse(avatarUrl));
            }
        }
    }
}
