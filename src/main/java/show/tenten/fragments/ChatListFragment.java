/*
 * Connects the chat page's views to a Firestore-backed adapter and to the ChatViewModel scoped to
 * the activity, which the rest of the game screen shares. onViewCreated builds the adapter and the
 * listeners, then observeViewModel supplies the user, the remote keyword list and the page's
 * visibility. Sending needs the user from the view model, so nothing is sent until it arrives. A
 * message then passes the rate limit, the ban check and the filter before the repository write,
 * and the chat state moves between WRITING, SENDING and NORMAL along the way.
 */
package show.tenten.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import java.util.Date;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.pojo.Chat;
import show.tenten.pojo.User;
import show.tenten.ui.adapter.ChatAdapter;
import show.tenten.ui.widget.ChatRecyclerView;

import app.data.remote.FirestoreRepository;
import app.game.ChatViewModel;
import app.helpers.ProfanityFilter;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.sound.SoundManager;
import app.ui.fragments.BaseFragment;

import timber.log.Timber;

/**
 * The chat page of the game screen's chat pager: the newest messages of the chat collection (newest
 * at the bottom), an input line, and sending through the profanity filter. Tapping a name puts an
 * @mention into the input. Messages that arrive while the buy panel is shown count as unread.
 * The remote settings limit the length of a message, the time between two messages and the
 * number of filtered messages before the chat refuses everything (soft ban).
 */
public class ChatListFragment extends BaseFragment implements ChatAdapter.ChatListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory2;
    @Inject
    public SoundManager soundManager;
    @Inject
    public ProfanityFilter chatFilter;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public FirestoreRepository repository;

    public ChatRecyclerView list;
    public EditText editChat;
    public View btnSend;

    public ChatViewModel viewModel;
    public ChatAdapter adapter;
    /**
     * Stays null until the view model delivers a successful user result, and sendMessage does
     * nothing until then.
     */
    public User user;
    /**
     * The elapsedRealtime of the last accepted send. 0 means nothing has been sent yet, which lets
     * the first message through without a delay check.
     */
    public long lastSentTime;

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so without an activity nothing can be set up.
        if (getActivity() == null) return;

        // Because of the activity scope, other fragments of the game screen read the same chat
        // state, page flag and unread count.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory2).get(ChatViewModel.class);

        chatFilter.initialize();

        // The adapter is bound to this fragment's lifecycle, so it starts and stops listening to
        // the query by itself.
        FirestoreRecyclerOptions<Chat> options = new FirestoreRecyclerOptions.Builder<Chat>()
                .setQuery(repository.getRecentChatQuery(), Chat.class)
                .setLifecycleOwner(this)
                .build();
        adapter = new ChatAdapter(options, this);

        // The query is newest first, so the list is laid out from the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        // Focus chooses between WRITING and NORMAL, so observers of the chat state know when the
        // input line is active.
        editChat.setOnFocusChangeListener((v, hasFocus) ->
                viewModel.getChatState().setValue(hasFocus ? ChatViewModel.ChatState.WRITING : ChatViewModel.ChatState.NORMAL));
        editChat.setOnEditorActionListener((v, actionId, event) -> {
            // Both the send and the done keyboard actions send the message. Returning true
            // consumes the action, so the keyboard's default handling does not run.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                sendMessage();
                return true;
            }
            return false;
        });
        btnSend.setOnClickListener(v -> sendMessage());
        // The maximum length is read only here, so a changed remote limit takes effect only when
        // the view is created again.
        editChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppSettings.getChatMessagesMaxLength())});

        observeViewModel();
    }

    public final void observeViewModel() {
        // A failed or null result keeps the previous user.
        viewModel.getUser().observe(this, result -> {
            if (result != null && result.isSuccessful()) {
                user = result.getValue();
            }
        });

        // The remote keywords complete the filter's own word lists.
        viewModel.getKeywords().observe(this, result -> {
            if (result != null && result.isSuccessful()) {
                chatFilter.updateRemoteLookup(result.getValue());
            }
        });

        // Opening the chat page reads every message shown so far.
        viewModel.getChatPageActive().observe(this, chatVisible -> {
            // Only a true value clears the counts. Leaving the page changes nothing, and
            // onChatAdded counts from that point on.
            if (chatVisible != null && chatVisible && adapter != null) {
                adapter.markAllShown();
                viewModel.getUnreadCount().setValue(0);
            }
        });
    }

    /**
     * Sends the input as a chat message. Empty input is refused, and a message the filter rejects
     * is not sent.
     */
    public void sendMessage() {
        // The views are set to null on unbind, and the user arrives asynchronously, so either can
        // be missing here.
        if (editChat == null || user == null) return;

        String text = editChat.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // Messages closer together than the remote delay are dropped.
        long now = SystemClock.elapsedRealtime();
        // Example: with a delay of 3000 ms and a send at 10000 ms, the next message is accepted at
        // 13000 ms or later. One at 12500 ms is dropped without a toast, and the input keeps its
        // text.
        if (lastSentTime > 0 && now - lastSentTime < AppSettings.getChatMessageDelay()) {
            return;
        }

        // A chat ban on the account, or the soft ban after too many filtered messages, refuses
        // every message; each message the filter rejects counts towards the soft ban.
        boolean banned = user.getBanned() == User.BAN_STATE_CHAT || AppSettings.isChatSoftBanned();
        // When banned, the filter is skipped, and null stands for refusal in both cases.
        String filtered = banned ? null : chatFilter.filter(text);
        if (filtered == null) {
            // Only filter rejections count towards the soft ban. Messages refused because of a ban
            // are not counted.
            if (!banned) {
                AppSettings.incrementProfanityAndCheck();
            }
            Toast.makeText(getContext(), R.string.chat_message_refused, Toast.LENGTH_LONG).show();
            return;
        }
        // Set only after the message passes, so refused attempts do not restart the delay.
        lastSentTime = now;

        Chat chat = new Chat(user.getCheckedName(), filtered, user.getAvatarUrlChat());
        // Because this field is set, Firestore writes this client date rather than filling in a
        // server timestamp.
        chat.setTimestamp(new Date());

        viewModel.getChatState().setValue(ChatViewModel.ChatState.SENDING);
        // The callback runs when the write finishes, and trackChatEvent receives true on failure.
        // By then the fragment may have been unbound, which is why viewModel and editChat are
        // checked before WRITING or NORMAL is restored.
        repository.sendChat(chat, task -> {
            AppSettings.trackChatEvent(!task.isSuccessful());
            if (viewModel != null) {
                viewModel.getChatState().setValue(editChat != null && editChat.hasFocus()
                        ? ChatViewModel.ChatState.WRITING : ChatViewModel.ChatState.NORMAL);
            }
        });
        // The input is cleared at once, before the write completes, so the text is gone even if
        // the send fails.
        editChat.setText("");
    }

    @Override
    public void onNameClicked(String name) {
        if (editChat == null || name == null || name.isEmpty()) return;

        // Example: tapping "Ann" with input "hi" gives "hi @Ann ". With empty input, or input
        // ending in a space, no extra space is added. Tapping the same name again changes nothing.
        String mention = "@" + name + " ";
        String current = editChat.getText().toString();
        if (current.contains(mention)) return;

        editChat.setText(current.isEmpty() || current.endsWith(" ") ? current + mention : current + " " + mention);
        // Moving the cursor to the end and taking focus also sets the chat state to WRITING
        // through the focus listener.
        editChat.setSelection(editChat.getText().length());
        editChat.requestFocus();
    }

    @Override
    public void onChatAdded(Chat chat) {
        if (chat == null) return;

        // The newest message is at position 0, the bottom of the reversed list.
        if (list != null) {
            // Keeps the newest message in view.
            list.scrollToPosition(0);
        }

        // While the chat page is visible, a new message counts as read: there is no unread count
        // and no sound.
        Boolean chatVisible = viewModel != null ? viewModel.getChatPageActive().getValue() : null;
        if (chatVisible != null && chatVisible) {
            return;
        }
        if (adapter != null && viewModel != null) {
            // The count is taken from the adapter's unshown messages rather than incremented. It
            // therefore stays consistent with what markAllShown cleared.
            viewModel.getUnreadCount().setValue(adapter.countUnshown());
        }
        // A sound failure is only logged, so it cannot break the handling of incoming messages.
        try {
            soundManager.playGameChatSound();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
