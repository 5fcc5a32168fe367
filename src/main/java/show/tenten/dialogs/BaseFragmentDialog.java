/*
 * Shared base for the app's dialogs: it inflates the subclass layout, binds its views and keeps a
 * static, observable count of live dialogs. onCreate increments the count and, inside a
 * GameActivity, fetches the shared GameViewModel. onCreateDialog inflates and binds, setupDialog
 * marks the view model as loading, onDismiss unbinds and clears loading, and onDestroy decrements
 * the count. show adds the fragment through its own transaction and logs any failure instead of
 * throwing.
 */
package show.tenten.dialogs;

import timber.log.Timber;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.BaseActivity;
import show.tenten.activities.GameActivity;
import app.game.GameViewModel;
import app.helpers.ShareManager;
import app.helpers.state.ValueLiveData;

public class BaseFragmentDialog extends DaggerAppCompatDialogFragment {

    public Unbinder unbinder;
    // number of dialogs currently open
    public static ValueLiveData<Integer> openDialogCount = new ValueLiveData<>(0);

    /**
     * A null stored value is treated as zero, so the count resets to 0 rather than going to -1;
     * otherwise it drops by one. It pairs with incrementOpenCount through onCreate and onDestroy.
     */
    public static void decrementOpenCount() {
        Integer count = openDialogCount.get();
        if(count != null) {
            openDialogCount.set(count - 1);
        } else {
            openDialogCount.set(0);
        }
    }

    public static ValueLiveData<Integer> getOpenDialogCount() {
        return openDialogCount;
    }

    /**
     * Null is treated as zero, giving 1.
     */
    public static void incrementOpenCount() {
        Integer count = openDialogCount.get();
        if(count != null) {
            openDialogCount.set(count + 1);
        } else {
            openDialogCount.set(1);
        }
    }

    public GameViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public void setViewsEnabled(List<View> views, boolean enabled) {
        ViewCollections.set(views, BaseActivity.invisibleSetter, enabled);
    }

    public void setViewsAlpha(List<View> views, float alpha) {
        ViewCollections.set(views, BaseActivity.alphaSetter, alpha);
    }

    public void showMessage(String message){
        ShareManager.getInstance().inviteUser(getActivity(), message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        incrementOpenCount();

        // Only a GameActivity host gets a view model; elsewhere viewModel stays null and the
        // loading flag is never touched. If the lookup fails, the error is logged and the dialog
        // closes itself.
        if (getActivity() instanceof GameActivity) {
            try {
                viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);
            } catch (Exception e) {
                Timber.e(e);
                try {
                    dismissAllowingStateLoss();
                } catch (Exception ignored) {
                    Timber.e(ignored);
                }
            }
        }
    }

    // subclasses return their layout
    public int getLayoutId() {
        // Each dialog shown here overrides this; the base version throws a NullPointerException
        // when called.
        throw null;
    }

    @Override
    public int getTheme() {
        return R.style.Dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(),
                getTheme());

        // The layout is inflated without a parent and bound before the dialog is built, so the
        // fields are set by the time setupDialog runs. unbinder is kept for onDismiss.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        alertDialogBuilder.setView(view);

        AppCompatDialog dialog = alertDialogBuilder.create();
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        decrementOpenCount();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // unbind throws if called twice; the catch keeps a repeated dismissal from crashing.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        if (viewModel != null) {
            viewModel.getLoadingLive().setValue(false);
        }
    }

    public void onExit() {
        dismissAllowingStateLoss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Pairs with onDismiss, which sets loading back to false.
        if (viewModel != null) {
            viewModel.getLoadingLive().setValue(true);
        }
    }

    @Override
    public void show(FragmentManager transaction, String TAG){
        // Exceptions from beginning or committing the transaction, such as committing after state
        // is saved, are logged and the dialog is simply not shown.
        try {
            FragmentTransaction ft = transaction.beginTransaction();
            ft.add(this, TAG);
            ft.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
