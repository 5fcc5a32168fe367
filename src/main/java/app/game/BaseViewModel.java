package app.game;

import androidx.lifecycle.ViewModel;

import app.settings.AppExecutors;

/**
 * `BaseViewModel` is base ViewModel. It contains a clear flag indicating whether the view model
 * has been cleared.
 */
public abstract class BaseViewModel extends ViewModel {
	public final AppExecutors dispatcher;
    /**
     * Set once the view model has been cleared, so late async callbacks can check it and skip
     * work.
     */
    public boolean cleared = false;

	/**
	 * `BaseViewModel` is base ViewModel
	 *
	 * @param dispatcher the App executor
	 */
	public BaseViewModel(AppExecutors dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onCleared() {
		// The parent's clearing runs before the flag is set.
		super.onCleared();
		cleared = true;
	}
}
