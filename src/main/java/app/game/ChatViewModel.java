package app.game;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import show.tenten.pojo.ChatKeyword;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.QueryLiveData;

/**
 * Holds chat screen state: the compose state, unread count, whether the chat page is active, and
 * lazily loaded keywords and user.
 */
public class ChatViewModel extends BaseViewModel {

    public enum ChatState {
        NORMAL,
        WRITING,
        SENDING
    }

    public QueryLiveData<ChatKeyword> keywordsLiveData;
    public MutableLiveData<ChatState> chatState = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> chatPageActive = new MutableLiveData<>();
    public DocumentLiveData<User> userLiveData = null;

    @Inject
    public FirestoreRepository repository;

    @Inject
    public ChatViewModel(AppExecutors executors) {
        super(executors);
        // Starting values are set here, so observers receive a value straight away instead of an
        // empty state.
        chatState.setValue(ChatState.NORMAL);
        //unreads
        unreadCount.setValue(-1);
        // The chat page flag starts from the chatEnabled setting as it stands when the view model is
        // built.
        chatPageActive.setValue(AppSettings.chatEnabled.get());
    }

    public MutableLiveData<Boolean> getChatPageActive() {
        return chatPageActive;
    }

    public QueryLiveData<ChatKeyword> getKeywords() {
        // Built on first use, because repository is field-injected and is still unset while the
        // constructor runs.
        if (keywordsLiveData == null) {
            keywordsLiveData = new QueryLiveData<>(repository.getChatWordsCollection(), ChatKeyword.class);
        }

        return keywordsLiveData;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public MutableLiveData<ChatState> getChatState() {
        return chatState;
    }

    public DocumentLiveData<User> getUser() {
        if (userLiveData == null) {
            userLiveData = new DocumentLiveData<>(repository.getCurrentUserDocument(), User.class);
        }
        return userLiveData;
    }
}
