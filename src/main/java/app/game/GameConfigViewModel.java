/*
 * Holds a single DocumentLiveData for the app config document, created by the first getGameConfig
 * call and reused afterward.
 */
package app.game;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;

import show.tenten.pojo.GameConfig;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;

public class GameConfigViewModel extends BaseViewModel {
    @Inject
    public FirestoreRepository repository;

    public DocumentLiveData<GameConfig> gameConfigLiveData = null;

    @Inject
    public GameConfigViewModel(AppExecutors executors) {
        super(executors);
    }

    /**
     * This does nothing before getGameConfig has run, because until then no live data exists to
     * detach observers from.
     */
    public void removeObservers(LifecycleOwner lifecycle) {
        if (gameConfigLiveData != null) {
            gameConfigLiveData.removeObservers(lifecycle);
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * live data objects. The repository must already be injected.
     */
    public synchronized DocumentLiveData<GameConfig> getGameConfig() {
        if (gameConfigLiveData == null) {
            gameConfigLiveData = new DocumentLiveData<>(repository.getAppConfigDocument(), GameConfig.class);
        }
        return gameConfigLiveData;
    }
}
