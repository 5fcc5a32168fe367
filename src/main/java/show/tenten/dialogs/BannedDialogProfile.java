/*
 * Profile-screen variant of the ban notice, with its own layout and a subtitle that embeds the
 * support link. It reuses the parent's avatar handling through super.setupDialog, then formats the
 * subtitle and colors the link part.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.ui.widget.TextView;

public class BannedDialogProfile extends BannedDialog {

    public TextView txtSubtitle;

    public static BannedDialogProfile newInstance(Uri avatar) {
        BannedDialogProfile f = new BannedDialogProfile();

        if (avatar != null) {
            Bundle args = new Bundle();
            args.putString("BUNDLE_AVATAR_URL", avatar.toString());
            f.setArguments(args);
        }

        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_banned_profile;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        Context context = getContext();
        if (context == null) {
            txtSubtitle.setText(String.format(getString(R.string.dialog_banned_profile_text), AppSettings.getSupportLink()));
            return;
        }

        // The resource must contain %s, and nothing before it may change length when formatted,
        // because startPos is measured on the raw text but applied to the formatted one. With no
        // %s, indexOf gives -1 and setSpan rejects it. Example: "Write us: %s" gives startPos 10.
        String text = getString(R.string.dialog_banned_profile_text);
        // everything from the placeholder on is colored
        int startPos = text.indexOf("%s");
        int color = ContextCompat.getColor(context, R.color.pink);

        Spannable spannable = new SpannableString(String.format(text, AppSettings.getSupportLink()));
        spannable.setSpan(new ForegroundColorSpan(color), startPos, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtSubtitle.setText(spannable);
    }
}
