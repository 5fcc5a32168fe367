/*
 * Drives a sign-in and onboarding screen as a small state machine. The view model's sections
 * LiveData holds the current step, and one observer maps each step (LOGIN, DESCRPTION, VIDEO,
 * NAME_DEFINITION, FINISHED) to a page shown through the navigator, a set of button states and an
 * analytics event. updateTutorialState picks the first step from the login and registration flags,
 * and the button clicks and the login result post the steps that follow. After a successful
 * sign-in the user document is looked up, then updated or created in the repository, before
 * NAME_DEFINITION is posted; a failed store call signs the user out and returns to LOGIN. onCreate
 * must build the view model before initViews, because the observers and the first post both use
 * it.
 */
package show.tenten.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;

import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.game.CodeCheckViewModel;
import app.helpers.AnalyticsTracker;
import app.helpers.DialogHelper;
import app.navigation.TutorialNavigator;

import timber.log.Timber;

public class TutorialActivity extends BaseActivity {
    /**
     * viewModelFactory is read in onCreate, so injection has to happen before that point.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public TutorialNavigator navigator;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public FirestoreRepository repository;

    /**
     * The buttons, the snackbar container and the view lists are assigned by
     * TutorialActivity_ViewBinding from the layout; each list holds only the matching button.
     */
    public Button btnLogin;
    public Button btnContinue;
    public CoordinatorLayout buttonLayout;
    @Nullable
    public List<View> viewStateLoggedOut, viewStateContinue;

    /**
     * Created in onCreate; every other method dereferences it, so none of them may run before
     * then.
     */
    public CodeCheckViewModel viewModel;
    public View snackbarAnchor;
    /**
     * Set only when the VIDEO step is shown to a signed-in user; it makes the continue button
     * close the screen instead of posting FINISHED.
     */
    public boolean tutorialDone;
    /**
     * Non-null only between showLoginProgress and the next dismissProgress.
     */
    public ProgressDialog progressDialog;


    /**
     * With logOut true the existing task is cleared, so this screen becomes the only one; onCreate
     * reads the same LOG_OUT_USER extra to sign the user out.
     */
    public static void startTutorial(Context context, boolean logOut) {
        final Intent intent = new Intent(context, TutorialActivity.class);
        intent.putExtra("LOG_OUT_USER", logOut);
        if (logOut) {
            // Clear stack!
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }


    // Dismiss dialog
    public final void dismissProgress() {
        // The null check makes repeated calls harmless, and clearing the field afterwards lets
        // later calls skip the dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    // Init
    public final void initViews() {
        // Snackbar anchor
        this.snackbarAnchor = buttonLayout;

        // Observe for changes
        observeState();
        // observeState runs first so the observer is attached when the first posted step arrives.
        updateTutorialState();
    }

    // Update tutorial state
    public final void updateTutorialState() {

        // Check state
        if (AnalyticsTracker.isLoggedIn()) {
            // Completed?
            if (AppSettings.isRegistrationCompleted()) {
                // Open tutorial?
                if (AppSettings.isVideoTutorialEnabled()) {
                    // Example: signed in, registered and video flag on gives VIDEO; the same user
                    // with the flag off gets DESCRPTION instead.
                    viewModel.getSections().postValue(CodeCheckViewModel.Section.VIDEO);
                } else {
                    viewModel.getSections().postValue(CodeCheckViewModel.Section.DESCRPTION);
                }
            } else {
                // Define name
                viewModel.getSections().postValue(CodeCheckViewModel.Section.NAME_DEFINITION);
            }
        } else {
            // Any signed-out user starts at LOGIN, whatever the registration flag says.
            viewModel.getSections().postValue(CodeCheckViewModel.Section.LOGIN);
        }
    }

    //
    // Open user profile, replace current activity
    //
    public final void openProfile() {
        // The dialog is closed before leaving, and finish removes this screen so back does not
        // return to the tutorial.
        dismissProgress();
        startActivity(new Intent(this, ProfileActivity.class));
        finish();
    }

    // Show login progress
    public final void showLoginProgress() {
        // The dialog is kept so that dismissProgress can close it when the next step arrives or
        // the store call fails. The top page is removed while the user record is being checked.
        progressDialog = dialogHelper.showProgressDialog(this);

        navigator.removeTopFragment();
    }

    //
    // Observe state changes in the view model
    //
    public final void observeState() {

        // Page sections
        viewModel.getSections().observe(this, section -> {
            // Null values are ignored. Every real step first resets both button groups, closes any
            // progress dialog and disables login, so each case below only re-enables what it
            // needs.
            if (section == null) {
                return;
            }
            // Update views
            setViewsInvisible(viewStateLoggedOut, false);
            setViewsInvisible(viewStateContinue, false);
            dismissProgress();

            // Disable login button
            btnLogin.setEnabled(false);

            // Update UI
            switch (section) {
                case LOGIN:
                    // The login views are revealed from the navigator's callback after the page is
                    // shown, while the login button is enabled right away.
                    Answers.getInstance().logCustom(new CustomEvent("ui").putCustomAttribute("tutorial", "login"));
                    // Show login
                    if (AppSettings.isVideoTutorialEnabled()) {
                        navigator.showVideoTutorial(() -> setViewsInvisible(viewStateLoggedOut, true));
                    } else {
                        // Show tutorial next
                        navigator.showTutorialPage(() -> setViewsInvisible(viewStateLoggedOut, true));
                    }
                    // Enable button
                    btnLogin.setEnabled(true);
                    break;

                // Reached only for a signed-in, registered user when video is off; it reveals the
                // same login view group through the callback.
                case DESCRPTION:
                    Answers.getInstance().logCustom(new CustomEvent("ui").putCustomAttribute("tutorial", "tutorial_description"));
                    // Show description
                    navigator.showTutorialPage(() -> setViewsInvisible(viewStateLoggedOut, true));
                    btnLogin.setEnabled(true);
                    break;

                case VIDEO:
                    Answers.getInstance().logCustom(new CustomEvent("ui").putCustomAttribute("tutorial", "video"));
                    // Passing null means the navigator reveals nothing. The continue group appears
                    // only for a signed-in user, which also marks the tutorial as done.
                    navigator.showVideoTutorial(null);

                    // User already logged in?
                    if (AnalyticsTracker.isLoggedIn()) {
                        setViewsInvisible(viewStateContinue, true);
                        btnContinue.setEnabled(true);
                        // Done with the tutorial
                        tutorialDone = true;
                    }
                    break;

                // Continue is revealed here, but its button stays disabled until the check state
                // becomes CORRECT.
                case NAME_DEFINITION:
                    Answers.getInstance().logCustom(new CustomEvent("ui").putCustomAttribute("tutorial", "name_definition"));
                    navigator.showNameChange(null);

                    setViewsInvisible(viewStateContinue, true);
                    break;

                // The registration flag is set before leaving. The profile is opened through the
                // main-thread executor, and openProfile also closes any dialog.
                case FINISHED:
                    Answers.getInstance().logCustom(new CustomEvent("ui").putCustomAttribute("tutorial", "finished"));
                    // Registration completed
                    AppSettings.registrationCompleted.set(true);

                    // Open profile
                    appExecutors.mainThread().execute(this::openProfile);
                    break;
            }
        });

        // Media audio state
        viewModel.getPlayback().observe(this, new Observer<CodeCheckViewModel.PlaybackState>() {
            @Override
            public void onChanged(@Nullable CodeCheckViewModel.PlaybackState playbackState) {
                // Update UI
                if (playbackState == null) {
                    return;
                }
                switch (playbackState) {
                    case PLAYING:
                        break;
                }
            }
        });

        // Code state
        viewModel.getCheckState().observe(this, (@Nullable CodeCheckViewModel.CheckState old) -> {

            // Disable button while you wait
            btnContinue.setEnabled(false);

            // Update UI
            if (old == null) {
                // Every change disables continue first, and only CORRECT enables it again, so null
                // and every other state leave it disabled.
                return;
            }
            switch (old) {
                case CORRECT:
                    // Enable
                    btnContinue.setEnabled(true);
                    break;
            }
        });
    }


    //
    // Close the tutorial if it is done, otherwise mark it finished
    //
    public void btnContinue() {
        // Disabled at once so repeated taps do nothing until a step or a check state enables it
        // again.
        btnContinue.setEnabled(false);

        // Tutorial completed?
        if (tutorialDone) {
            // Return to previous screen
            finish();
        } else {
            // The section observer handles FINISHED by marking registration complete and opening
            // the profile.
            viewModel.getSections().postValue(CodeCheckViewModel.Section.FINISHED);
        }
    }


    //
    // Clicked login button
    //
    public void btnLogin() {
        // Disabled so a second login flow cannot start; onActivityResult enables it again on
        // failure. 1011 is the request code matched there.
        btnLogin.setEnabled(false);
        AnalyticsTracker.getInstance().logOnboarding("login");

        // Start login flow
        AnalyticsTracker.startLogin(this, 1011);
    }


    //
    // After login - Handle login response
    //
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results for any other request code are handled only by super.
        if (requestCode != 1011) {
            return;
        }

        // Get response
        final IdpResponse response = IdpResponse.fromResultIntent(data);

        // Get user info
        final boolean loggedIn = resultCode == RESULT_OK && AnalyticsTracker.getUserId() != null;
        // loggedIn needs both RESULT_OK and a user id. The provider falls back to not_available,
        // so every login event carries a method value.
        final User user = User.initUser();
        final String provider = user.getProviderId() != null ? user.getProviderId() : "not_available";

        // Did we login?
        if (loggedIn) {
            // Send result to Analytics
            Answers.getInstance().logLogin(new LoginEvent().putSuccess(loggedIn).putMethod(provider));

            // Firebase analytics
            FirebaseAnalytics.getInstance(this).logEvent("LOGIN_SUCCESS", null);
            AnalyticsTracker.getInstance().logLogin(user.getDisplayName(), provider);
            AnalyticsTracker.getInstance().logOnboarding("login_success");

            // Show progress and create user doc
            showLoginProgress();
            // On success the dialog stays open until the next section or a store failure dismisses
            // it.
            verifyUserProfile(user);

        } else {
            // Login is enabled again so the user can retry.
            btnLogin.setEnabled(true);
            // Null or anything else
            if (response == null || response.getError() == null || response.getError().getErrorCode() != 1) {
                Snackbar.make(snackbarAnchor, R.string.long_failed, Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(snackbarAnchor, R.string.snackbar_no_connection, Snackbar.LENGTH_LONG).show();
            }

            // Send result to Analytics
            Answers.getInstance().logLogin(new LoginEvent().putCustomAttribute("errorcode", "" + (response == null || response.getError() == null ? -1 : response.getError().getErrorCode())).putSuccess(loggedIn).putMethod(provider));
            // Analytics
            AnalyticsTracker.getInstance().logOnboarding("login_failed");

            // Log any errors
            Timber.e("login error %s", response);
        }
    }

    //
    // Log out if requested, then set up the view model
    //
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Log out user?
        final Intent intent = getIntent();
        // Extras are checked before the flag is read, and a missing flag defaults to false, so a
        // plain launch keeps the user signed in.
        if (intent.getExtras() != null && intent.getBooleanExtra("LOG_OUT_USER", false)) {
            AnalyticsTracker.logout();
        }



        // Init view model
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CodeCheckViewModel.class);
        initViews();
    }

    /**
     * Upsert user record
     */
    public final void verifyUserProfile(User user) {
        // Check user doc
        repository.checkUserExists(task -> {
            // For an existing document, only the FCM and install ids are refreshed. A failed
            // lookup or a missing document both lead to createUser, and both paths end in
            // handleLoginResult.
            if (task.isComplete() && task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                // Update user
                repository.updateFcmId(user.getFcmid());
                repository.updateInstallId(user.getInstallId());
                handleLoginResult(user, task.isSuccessful());

            } else {
                // Create user profile
                repository.createUser(user, task1 -> {
                    handleLoginResult(user, task1.isSuccessful());
                });
            }
        });
    }

    /**
     * User doc created, continue
     */
    public void handleLoginResult(@NonNull User user, boolean success) {
        // On success NAME_DEFINITION is posted from the disk IO executor, and postValue hands it
        // to the main thread. On failure the user is signed out and LOGIN is posted so the login
        // can be tried again.
        if (success) {
            // Move on to next section
            appExecutors.diskIO().execute(() -> viewModel.getSections().postValue(CodeCheckViewModel.Section.NAME_DEFINITION));
        } else {
            // Log user out
            dismissProgress();
            Snackbar.make(snackbarAnchor, R.string.force_logout, Snackbar.LENGTH_LONG).show();
            // Do not log user in
            AnalyticsTracker.logout();
            // Back to the login section so login can be tried again
            viewModel.getSections().postValue(CodeCheckViewModel.Section.LOGIN);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tutorial;
    }
}
