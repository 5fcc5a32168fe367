/*
 * Wires RatingDialog to its layout; both lookups are required and fail during construction when
 * the layout lacks the rating or btnRate id.
 */
package show.tenten.dialogs;

import android.view.View;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import show.tenten.R;

/**
 * Binds the rating bar and the rate-button click. unbind() clears both and throws on a second call.
 */
public class RatingDialog_ViewBinding extends BaseFragmentDialog_ViewBinding {
    public RatingDialog target;

    public View viewBtnRate;

    public RatingDialog_ViewBinding(final RatingDialog target, View source) {
        super(target, source);
        View view;

        this.target = target;

        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.btnRate, "method 'onRateClicked'");
        viewBtnRate = view;
        // The debouncing listener drops taps that arrive in quick succession, so rapid repeat taps
        // do not each run onRateClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RatingDialog target = this.target;
        // Target is read and cleared before the view fields, so the second-call check runs first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rating = null;

        viewBtnRate.setOnClickListener(null);
        viewBtnRate = null;

        super.unbind();
    }
}
