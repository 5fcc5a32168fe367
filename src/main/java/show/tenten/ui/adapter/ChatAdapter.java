/*
 * Shows a live Firestore query of chat messages in a list, one row per Chat. Each row prints the
 * sender's name in upper case, three spaces, then the text, coloured by a palette colour picked
 * from the name's hash. A message ending in the name's tag is coloured whole, and
 * whitespace-bounded @mentions no longer than the username limit get the accent colour. Rows are
 * marked shown when bound. markAllShown and countUnshown walk from the top of the list and treat
 * the first shown item as the end of the unshown run. Added documents are reported to the
 * listener.
 */
package show.tenten.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import show.tenten.R;
import show.tenten.pojo.Chat;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import app.settings.AppSettings;
import app.ui.adapter.BaseListAdapter;
import app.helpers.ChatStyles;
import app.helpers.ImageLoader;

import timber.log.Timber;

public class ChatAdapter extends FirestoreRecyclerAdapter<Chat, ChatAdapter.ViewHolder> {

    public final ChatListener listener;

    /**
     * Callbacks to the host. Neither is called when no listener was given, since the adapter
     * checks for null.
     */
    public interface ChatListener {
        void onNameClicked(String name);

        void onChatAdded(Chat chat);
    }

    /**
     * Stops at the first item already shown, so only the leading run of unshown items is marked.
     * An unshown item after a shown one stays unshown.
     */
    public void markAllShown() {
        for(int i=0; i<getItemCount(); i++) {
            if (getItem(i).isShown()) {
                break;
            }

            getItem(i).setShown(true);
        }
    }

    /**
     * Counts the same leading run. Shown flags false, false, true, false give 2.
     */
    public int countUnshown() {
        int count = 0;
        for(int i=0; i<getItemCount(); i++) {
            if (getItem(i).isShown()) {
                break;
            }
            count++;
        }

        return count;
    }


    public ChatAdapter(FirestoreRecyclerOptions<Chat> options, ChatListener chatListener) {
        super(options);
        listener = chatListener;
    }

    /**
     * The base class updates its list first. Then each ADDED document is converted to a Chat and
     * reported. Any exception, including one from the conversion or the listener, is logged and
     * swallowed.
     */
    @Override
    public void onChildChanged(ChangeEventType type, DocumentSnapshot snapshot, int newIndex, int oldIndex) {
        try {
            super.onChildChanged(type, snapshot, newIndex, oldIndex);

            switch (type) {
                case ADDED:
                    if (listener != null) {
                        listener.onChatAdded(snapshot.toObject(Chat.class));
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layoutId = getLayoutRes();
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    public final int getLayoutRes() {
        return R.layout.item_chat;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, Chat model) {
        holder.bind(model, position);
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder<Chat> {

        public TextView text;

        public FrescoImageView avatar;


        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The color argument covers only the name, unless the message carries the tag; then the
         * accent colour covers the whole line.
         */
        public final void bindText(final Chat chat, int color) {

            final String name = chat.getName();
            final String content = chat.getText();

            String unFormattedText = String.format("%s   %s", name.toUpperCase(), content);
            Spannable formattedText = new SpannableString(unFormattedText);

            // a message ending in the tag derived from the sender's name is highlighted as a whole
            int hashCode = Math.abs(chat.getName().hashCode());
            // hashCode / 24 is integer division, so this is the hash modulo 24, giving a letter
            // from 'a' to 'x'. For example, a hash of 50 gives 50 - 24 * 2 = 2, so the tag is
            // "#c".
            String chatShowSuffix = "#" + (char) ('a' + (int) Math.round(hashCode - (24 * Math.floor((hashCode / 24)))));

            // By default only the upper-cased name, the first name.length() characters, is
            // coloured.
            int spannableEndIndex = name.length();
            if (chat.getText().endsWith(chatShowSuffix)) {
                content.substring(0, content.length() - chatShowSuffix.length());
                formattedText = new SpannableString(unFormattedText);
                spannableEndIndex = formattedText.length();
                color = text.getResources().getColor(R.color.colorAccent);
            }

            formattedText.setSpan(new ForegroundColorSpan(color), 0, spannableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            try {
                // A mention needs whitespace on both sides. The three spaces after the name let a
                // mention open the content, but a mention at the very end has no trailing space
                // and is not matched.
                Pattern regex = Pattern.compile("\\s@[a-zA-Z0-9-]+\\s");
                Matcher matcher = regex.matcher(unFormattedText);

                while (matcher.find()) {
                    // The span drops the surrounding spaces. In "BOB   hi @ann there" the match "
                    // @ann " colours just "@ann", length 4.
                    int start = matcher.start()+1;
                    int end = matcher.end()-1;
                    int length = end-start;
                    // Mentions longer than the allowed username length keep the plain colour.
                    if (length>AppSettings.getUsernameMaxLength()) {
                        continue;
                    }
                    formattedText.setSpan(new ForegroundColorSpan(text.getResources().getColor(R.color.colorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            } catch (Exception e) {
                Timber.e(e);
            }

            text.setText(formattedText);
        }

        @Override
        public void bind(final Chat chat, int position) {
            super.bind(chat, position);

            // A null chat gets only the base binding.
            if (chat == null) return;

            // Null name and text become empty strings, written back to the model, so the hashing,
            // upper-casing and suffix check below never see null.
            if (chat.getName() == null) {
                chat.setName("");
            }

            if (chat.getText() == null) {
                chat.setText("");
            }


            // The same name always yields the same hash, so a sender keeps one colour and one
            // default avatar.
            int hashCode = chat.getName().hashCode();
            int textColor = text.getResources().getColor(ChatStyles.getChatColor(hashCode));

            bindText(chat, textColor);

            ImageLoader.loadImage(avatar,
                    chat.getAvatarUri(),
                    ChatStyles.getChatHead(hashCode));

            // Binding marks the item shown, which lowers what countUnshown reports once rows
            // appear on screen.
            chat.setShown(true);

            // The name is read again at click time, and a null name sends nothing.
            text.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }

                if (chat.getName() == null) {
                    return;
                }

                listener.onNameClicked(chat.getName());
            });
        }
    }
}
