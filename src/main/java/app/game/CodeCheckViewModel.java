/*
 * Holds the state of a code check screen as LiveData: playback state, current section, check state
 * and a correct flag, plus a user document source built from the repository. The constructor sets
 * check state to NOT_READY and correct to false; playback and sections start empty until other
 * code sets them.
 */
package app.game;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentReference;

import javax.inject.Inject;

import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;

public class CodeCheckViewModel extends BaseViewModel {

    public enum PlaybackState{
        LOADING,
        ERROR,
        PLAYING,
        PAUSE
    }

    public enum Section{
        VIDEO,
        DESCRPTION,
        NAME_DEFINITION,
        LOGIN,
        FINISHED
    }

    public enum CheckState{
        NOT_CORRECT,
        CHECKING,
        CORRECT,
        FAILED,
        IDLE,
        NOT_READY
    }

    public MutableLiveData<PlaybackState> playback = new MutableLiveData<>();
    public MutableLiveData<Section> sections = new MutableLiveData<>();

    public MutableLiveData<CheckState> checkState = new MutableLiveData<>();
    public MutableLiveData<Boolean> correct = new MutableLiveData<>();

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject public FirestoreRepository repository;

    public DocumentLiveData<User> userSource = null;

    @Inject
    public CodeCheckViewModel(AppExecutors dispatcher) {
      super(dispatcher);
      checkState.setValue(CheckState.NOT_READY);
      correct.setValue(false);
    }

    public MutableLiveData<CheckState> getCheckState() {
        return checkState;
    }

    public MutableLiveData<Boolean> getCorrect() {
        return correct;
    }

    public MutableLiveData<Section> getSections() {
        return sections;
    }

    /**
     * Builds a new DocumentLiveData on every call that finds a non-null reference; with a null
     * reference it returns the previous source, which is null if none was ever built.
     */
    public DocumentLiveData<User> getUserSource() {
        DocumentReference reference = repository.getCurrentUserDocument();
        if(reference != null)
            userSource = new DocumentLiveData<>(reference, User.class);
        return userSource;
    }

    public MutableLiveData<PlaybackState> getPlayback() {
        return playback;
    }
}
