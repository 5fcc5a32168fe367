/*
 * Adds a continue-click binding on top of the parent binding, under its own field names, and
 * unbinds its own part before the parent's.
 */
package show.tenten.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

public class SpectatorInviteDialog_ViewBinding extends TerminatedWatchDialog_ViewBinding {
    public SpectatorInviteDialog inviteTarget;

    public View viewInviteContinue;

    public SpectatorInviteDialog_ViewBinding(final SpectatorInviteDialog target, View source) {
        super(target, source);
        View view;

        this.inviteTarget = target;

        // setOnClickListener keeps one listener per view, so this replaces any listener the parent
        // binding set on btnContinue.
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClicked'");
        viewInviteContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpectatorInviteDialog target = this.inviteTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This binding's own target is checked and cleared before super.unbind() runs the parent's
        // unbinding.
        this.inviteTarget = null;


        // Only this listener is removed here; the parent's unbind handles its own fields.
        viewInviteContinue.setOnClickListener(null);
        viewInviteContinue = null;

        super.unbind();
    }
}
