/*
 * Lets a user turn their game balance into a SEPA bank payout or into extra lives. The
 * activity-scoped PayoutViewModel supplies two streams: the user, whose balance and saved bank
 * details fill the screen, and payout requests, which decide whether the entry form or the
 * pending-request panel is shown. Each edit in the four bank fields re-runs validateInputs, which
 * enables the pay button only for a parseable SEPA IBAN. onPayClicked saves the details and asks
 * for confirmation in a snackbar before repository.requestPayout is sent. The view fields must be
 * bound before onViewCreated runs, since setupViews uses them at once.
 */
package show.tenten.fragments;


import com.crashlytics.android.answers.Answers;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import com.crashlytics.android.answers.CustomEvent;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import nl.garvelink.iban.IBAN;
import nl.garvelink.iban.UnknownCountryCodeException;
import nl.garvelink.iban.WrongChecksumException;
import nl.garvelink.iban.WrongLengthException;

import show.tenten.R;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.User;
import show.tenten.ui.widget.Button;
import show.tenten.ui.widget.TextInputEditText;

import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.game.PayoutViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.KeyboardUtils;
import app.helpers.NumberFormatter;
import app.navigation.Navigator;
import app.ui.fragments.BaseFragment;

import timber.log.Timber;

public class PayFragment extends BaseFragment implements TextWatcher {

    public TextView txtBalance;
    public TextInputEditText editIban;
    public TextInputLayout txtIban;
    public TextInputEditText editBIC;
    public TextInputEditText editAddress;
    public TextInputEditText editName;
    public Button btnPay;
    public Button btnExchange;
    public View bottomSnackbar;
    /**
     * Views of the bank-details form, shown while no successful payout request is known.
     */
    public List<View> enterPayout;
    /**
     * Views announcing a pending payout, shown instead of enterPayout once payout requests load
     * successfully.
     */
    public List<View> requestedPayout;

    @Inject public FirestoreRepository repository;

    public PayoutViewModel payoutViewModel;

    /**
     * Last user delivered successfully by the view model; null until the first load, which
     * onPayClicked and onExchangeClicked check.
     */
    public User user;
    /**
     * Set by showExchangeDialog so the automatic prompt from user updates appears once per
     * fragment instance; the exchange button can still open it again.
     */
    public boolean exchangePrompted = false;

    public static PayFragment newInstance() {
        return new PayFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity or factory the method returns before the view model, listeners and
        // observers are set up.
        if (getActivity() == null || viewModelFactory == null) return;

        // Scoped to the activity, so anything else in that activity asking for PayoutViewModel
        // gets this same instance.
        payoutViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(PayoutViewModel.class);

        setupViews();

        observeViewModel();
    }

    public final void setupViews() {
        // Both panels start hidden until the payout-requests observer picks one, and both buttons
        // start disabled until validation or the user load enables them.
        setViewsVisible(requestedPayout, false);
        setViewsVisible(enterPayout, false);

        btnPay.setEnabled(false);
        btnExchange.setEnabled(false);

        // AllCaps upper-cases typed BIC and IBAN text before the watcher sees it.
        editBIC.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});
        editIban.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});
        // The fragment itself watches all four fields, so any edit re-runs validateInputs;
        // onDestroyView removes these registrations.
        editName.addTextChangedListener(this);
        editBIC.addTextChangedListener(this);
        editIban.addTextChangedListener(this);
        editAddress.addTextChangedListener(this);
    }

    public final void observeViewModel() {
        // Each successful update refreshes the balance and pre-fills saved IBAN, BIC and name, but
        // not the address; setting text here also triggers validateInputs through the watcher.
        payoutViewModel.getUser().observe(this, userResource -> {
            if (userResource != null && userResource.isSuccessful()) {
                user = userResource.getValue();
                float balanceNew = user.getBalance();
                txtBalance.setText(NumberFormatter.formatEuroSpacedDecimal(balanceNew));

                if(user.getPayIBAN() != null) editIban.setText(user.getPayIBAN());

                if(user.getPayBIC() != null) editBIC.setText(user.getPayBIC());

                if(user.getPayName() != null) editName.setText(user.getPayName());

                // Must run before showExchangeDialog, which proceeds only while this button is
                // enabled: exchange needs a positive balance and an extra-lives count other than
                // -1.
                btnExchange.setEnabled(balanceNew > 0f && user.getExtraLives() != -1);

                if(!exchangePrompted) showExchangeDialog(balanceNew);
            } else Timber.e("Could not receive payout amaount...");
        });

        // A successful resource, whatever its contents, switches to the pending panel and locks
        // the pay button; a null or failed one shows the entry form.
        payoutViewModel.getPayoutRequests().observe(this, requestsResource -> {
            if (requestsResource != null && requestsResource.isSuccessful()) {
                setViewsVisible(enterPayout, false);
                setViewsVisible(requestedPayout, true);
                btnPay.setEnabled(false);
                btnPay.setText(getString(R.string.payout_requested));
            } else {
                setViewsVisible(enterPayout, true);
                setViewsVisible(requestedPayout, false);
            }
        });
    }

    public void onPayClicked() {
        // Guards run in order: no loaded user shows a failure toast, then a balance below the
        // configured minimum opens the minimum-payout dialog; neither disables the button.
        if (user == null) {
            Toast.makeText(getContext(), R.string.toast_payout_fail, Toast.LENGTH_LONG).show();
            return;
        }

        if(user.getBalance() < AppSettings.getMinPayoutAmount()) {
            new Navigator(getFragmentManager()).showMinPayoutDialog();
            return;
        }

        // Disabled first so a second tap cannot start another request; the catch block and the
        // snackbar dismissal re-enable it.
        btnPay.setEnabled(false);

        try {
            // parses the entered IBAN, throws if it is malformed
            IBAN validator = IBAN.parse(editIban.getText().toString());

            if (validator.isSEPA()) {
                String name = editName.getText().toString();
                String bic = editBIC.getText().toString();
                String address = editAddress.getText().toString();

                // Details are stored before the balance check and before confirmation, so they
                // persist even if the payout is aborted or declined; the address is not stored
                // here.
                repository.updatePayIban(validator.toString());
                repository.updatePayName(name);
                repository.updatePayBic(bic);

                // A balance of zero or less, e.g. 0.0, logs an abort event and shows the failure
                // toast, and the button stays disabled.
                if (user != null && !(user.getBalance() > 0f)) {
                    Answers tracker = Answers.getInstance();
                    CustomEvent event = new CustomEvent("payout");
                    event.putCustomAttribute("requested", "abort no money");
                    tracker.logCustom(event);
                    Toast.makeText(getContext(), R.string.toast_payout_fail, Toast.LENGTH_LONG).show();
                    return;
                }

                // Asks for confirmation; the payout request is sent only from the snackbar's
                // action button.
                Snackbar.make(bottomSnackbar, R.string.snackbar_payout_18, Snackbar.LENGTH_LONG).addCallback(new Snackbar.Callback() {

                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        // Dismissal through the action keeps the button disabled after the
                        // request; a timeout, swipe or any other dismissal re-enables it for
                        // another try.
                        if (event == Snackbar.Callback.DISMISS_EVENT_ACTION) btnPay.setEnabled(false);
                        else btnPay.setEnabled(true);
                    }

                }).setAction(getString(R.string.snackbar_yes), view -> {
                    // Sends the IBAN in plain form (toPlainString, without the grouping spaces of
                    // toString) with the entered name, BIC and address; the payout analytics call
                    // is handed to requestPayout as a callback, while the Answers event is logged
                    // right away.
                    repository.requestPayout(validator.toPlainString(), name, bic, address, () -> AnalyticsTracker.getInstance().logPayoutRequested("sepa"));
                    Answers tracker = Answers.getInstance();
                    CustomEvent event = new CustomEvent("payout");
                    event.putCustomAttribute("requested", "sent");
                    tracker.logCustom(event);
                }).setActionTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent)).show();
            }
        } catch (Exception e) {
            // A parse failure re-enables the button so the user can correct the IBAN.
            e.printStackTrace();
            btnPay.setEnabled(true);
        }
    }

    public void onExchangeClicked() {
        // Manual trigger, still subject to the enabled-button check in showExchangeDialog.
        if(user != null) showExchangeDialog(user.getBalance());
    }

    public final void showExchangeDialog(float balance) {
        if (btnExchange.isEnabled()) {
            // Marked before the dialog opens so later user updates do not prompt again. The amount
            // below is ceil(balance / exchange factor) made non-negative: with a factor of 2, a
            // balance of 5 gives ceil(2.5) = 3 lives.
            exchangePrompted = true;

            // number of extra lives the balance converts to, rounded up
            int extraLivesAmount = Math.abs((int) Math.ceil((double) balance / AppSettings.getMoneyExchangeFactor()));

            Navigator navigator = new Navigator(getFragmentManager());
            navigator.showMoneyExchangeDialog(balance, extraLivesAmount, ok -> {
                // On confirmation the dialog is dismissed allowing state loss, then an extra-life
                // request for the computed amount is sent with no callback.
                ok.dismissAllowingStateLoss();

                GainExtraLife gainExtraLife = new GainExtraLife();
                gainExtraLife.setuId(AnalyticsTracker.getUserId());
                gainExtraLife.setType(7);
                gainExtraLife.setAmount(extraLivesAmount);
                gainExtraLife.setTimestamp(new Date());

                repository.requestExtraLifeWithCallback(gainExtraLife, null);

                // Closing the bought dialog finishes the hosting activity if the fragment is still
                // attached.
                navigator.showExtraLifeBoughtDialog().getDialog().setOnDismissListener(abort -> {
                    if(getActivity() != null) getActivity().finish();
                });
            });

        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the superclass teardown; any exception, such as a field
        // already being null, is logged so teardown still reaches super.onDestroyView.
        try {
            editName.removeTextChangedListener(this);
            editBIC.removeTextChangedListener(this);
            editIban.removeTextChangedListener(this);
            editAddress.removeTextChangedListener(this);
        } catch (Exception e) {
            Timber.e(e);
        }

        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validation runs on every character change in any of the four fields.
        validateInputs();
    }

    @Override
    public void afterTextChanged(Editable s) { }

    public final void validateInputs() {
        // All four fields must be non-empty before the IBAN is parsed; otherwise pay stays
        // disabled.
        if (editName.getText().length() > 0 && editBIC.getText().length() > 0 && editAddress.getText().length() > 0 && editIban.getText().length() > 0) {
            try {
                IBAN validator = IBAN.parse(editIban.getText().toString());
                if (validator.isSEPA()) {
                    txtIban.setErrorEnabled(false);
                    // Keyboard hiding and the correct-IBAN event happen only on the change from
                    // disabled to enabled while the IBAN field has focus, not on every keystroke.
                    if (!btnPay.isEnabled()) {
                        btnPay.setEnabled(true);
                        if(editIban.isFocused()) {
                            KeyboardUtils.hideKeyboard(editIban);
                            Answers tracker = Answers.getInstance();
                            CustomEvent event = new CustomEvent("payout");
                            event.putCustomAttribute("iban_check", "correct");
                            tracker.logCustom(event);
                        }
                    }
                    // Replaces the typed text with the library's formatted form; setText re-enters
                    // validateInputs through the watcher, and that second pass finds the texts
                    // equal, so it stops after one round.
                    if (!ObjectsCompat.equals(validator.toString(), editIban.getText().toString())) {
                        editIban.setText(validator.toString());
                    }
                } else {
                    txtIban.setErrorEnabled(true);
                    txtIban.setError(getString(R.string.iban_sepa));
                    btnPay.setEnabled(false);
                    if(editIban.isFocused()) {
                        Answers tracker = Answers.getInstance();
                        CustomEvent event = new CustomEvent("payout");
                        event.putCustomAttribute("iban_check", "not sepa");
                        tracker.logCustom(event);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Each known parse failure gets its own message; checksum and country failures
                // also log the exception message, length failures do not.
                if (e instanceof WrongChecksumException) {
                    txtIban.setErrorEnabled(true);
                    txtIban.setError(getString(R.string.iban_not_correct));
                    Answers tracker = Answers.getInstance();
                    CustomEvent event = new CustomEvent("payout");
                    event.putCustomAttribute("iban_check", "" + e.getMessage());
                    tracker.logCustom(event);
                } else if (e instanceof WrongLengthException) {
                    txtIban.setErrorEnabled(true);
                    txtIban.setError(getString(R.string.iban_wrong_size));
                } else if (e instanceof UnknownCountryCodeException) {
                    txtIban.setErrorEnabled(true);
                    txtIban.setError(getString(R.string.iban_wrong_country));
                    Answers tracker = Answers.getInstance();
                    CustomEvent event = new CustomEvent("payout");
                    event.putCustomAttribute("iban_check", "" + e.getMessage());
                    tracker.logCustom(event);
                } else {
                    txtIban.setErrorEnabled(true);
                    txtIban.setError("");
                }
                // Every parse failure leaves pay disabled.
                btnPay.setEnabled(false);
                Timber.e(e);
            }
        } else btnPay.setEnabled(false);
    }
}
