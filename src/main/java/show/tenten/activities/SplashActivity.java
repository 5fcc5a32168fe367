/*
 * Starts the app. After injection it hands the launch intent to the notification handler, then
 * connects two LiveData sources to this activity: the licence checker's status sets the view
 * model's step, and the step picks the next screen. Setting LOADING before observing means a step
 * value kept by the view model from an earlier instance is replaced before the observer sees it.
 * Each forward step finishes this activity, so Back does not return to the splash.
 */
package show.tenten.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import show.tenten.R;
import show.tenten.dialogs.PirateDialog;

import app.game.SplashViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;
import app.helpers.NotificationHelper;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.sound.SoundManager;

/**
 * Launcher. Runs the licence check; only an authenticated licence moves on, to the tutorial or
 * to the profile. Every other result shows the pirate dialog. Notification taps start here too.
 */
public class SplashActivity extends AppCompatActivity {
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public SoundManager soundManager;
    @Inject
    public LicenseChecker securityChecker;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to run before super.onCreate, so the injected fields are ready before any
        // fragment restored by super.onCreate can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        NotificationHelper.handleNotificationIntent(getIntent());

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        viewModel.getState().setValue(SplashViewModel.Step.LOADING);
        viewModel.getState().observe(this, this::onStep);
        securityChecker.getState().observe(this, this::onLicenseStatus);
        securityChecker.start();
    }

    public void onLicenseStatus(LicenseChecker.LicenseStatus status) {
        // IDLE means the check has no result yet, and null covers a LiveData that holds no value.
        // Neither one moves the flow on.
        if (status == null || status == LicenseChecker.LicenseStatus.IDLE) return;
        // A licensed user counts as registered only when AnalyticsTracker reports a login and the
        // settings mark registration complete. Otherwise the LOGIN step sends them to the
        // tutorial.
        if (status == LicenseChecker.LicenseStatus.AUTHENTICATED) {
            boolean registered = AnalyticsTracker.isLoggedIn() && AppSettings.isRegistrationCompleted();
            viewModel.getState().setValue(registered ? SplashViewModel.Step.CONTINUE : SplashViewModel.Step.LOGIN);
        } else if (getSupportFragmentManager().findFragmentByTag("PirateDialog") == null) {
            PirateDialog.newInstance().show(getSupportFragmentManager(), "PirateDialog");
        }
    }

    /**
     * Only LOGIN and CONTINUE navigate. LOADING and any other step leave the splash on screen.
     */
    public void onStep(SplashViewModel.Step step) {
        if (step == SplashViewModel.Step.LOGIN) {
            TutorialActivity.startTutorial(this, false);
            finish();
        } else if (step == SplashViewModel.Step.CONTINUE) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }
    }
}
