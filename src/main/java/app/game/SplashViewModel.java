/*
 * Holds the splash screen's current step (loading, login or continue) in one LiveData, which
 * starts with no value because the constructor sets none.
 */
package app.game;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import app.settings.AppExecutors;

public class SplashViewModel extends BaseViewModel {

    public enum Step{
        LOADING,
        LOGIN,
        CONTINUE
    }

    public MutableLiveData<Step> state = new MutableLiveData<>();

    @Inject
    public SplashViewModel(AppExecutors dispatcher) {
      super(dispatcher);
    }

    public MutableLiveData<Step> getState() {
        return state;
    }
}
