/*
 * Maps one chat message to and from a Firestore document. The shown flag is local display state
 * and is excluded from mapping, so it is neither written nor read. getAvatarUri is excluded as
 * well, so it is computed on each call rather than stored.
 */
package show.tenten.pojo;

import android.net.Uri;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * One chat message: the sender's name and avatar, the text, and the time the server stored it
 * (chat lists are ordered by it). Whether the message has been shown is local only.
 */
public class Chat {

    public String name;
    public String text;
    public String avatarUrl;
    /**
     * On write, Firestore puts the server time here only when the value is null.
     */
    @ServerTimestamp
    public Date timestamp;

    /**
     * Because it is not mapped, every object built from a snapshot starts with false.
     */
    private boolean shown;

    public Chat() {
    }

    public Chat(String name, String text, String avatarUrl) {
        this.name = name;
        this.text = text;
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * A null or empty avatarUrl yields null instead of an empty Uri.
     */
    @Exclude
    public Uri getAvatarUri() {
        if (avatarUrl != null && avatarUrl.length() > 0)
            return Uri.parse(avatarUrl);
        else
            return null;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Exclude
    public boolean isShown() {
        return shown;
    }

    @Exclude
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public String toString() {
        return "Chat{" +
                "name='" + name + '\'' +
                ", text='" + text + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
