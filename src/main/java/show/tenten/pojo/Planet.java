/*
 * Holds an avatar URL together with a colour and an error drawable id, and can hand out the URL as
 * a parsed Uri. It is neither Parcelable nor a BaseQuery. equals and hashCode use avatarUrl only,
 * so two planets that differ only in colour or error drawable compare equal.
 */
package show.tenten.pojo;

import android.net.Uri;

import com.google.firebase.firestore.Exclude;

public class Planet {

    public String avatarUrl;
    /**
     * The constructors chain down to the three-argument one, passing -1 for each value the caller
     * leaves out.
     */
    public int color = -1;
    public int resDrawableError = -1;

    public Planet(String avatarUrl) {
        this(avatarUrl, -1);
    }

    public Planet(String avatarUrl, int color) {
        this(avatarUrl, color, -1);
    }

    public Planet(String avatarUrl, int color, int resDrawableError) {
        this.avatarUrl = avatarUrl;
        this.color = color;
        this.resDrawableError = resDrawableError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Planet)) return false;

        Planet planet = (Planet) o;

        return avatarUrl != null ? avatarUrl.equals(planet.avatarUrl) : planet.avatarUrl == null;
    }

    /**
     * Exclude keeps this getter out of Firestore's object mapping, so no avatarUri property is
     * written or read.
     */
    @Exclude
    public Uri getAvatarUri() {
        // A null URL and an empty URL both return null rather than an empty Uri.
        return avatarUrl != null && avatarUrl.length() > 0 ? Uri.parse(avatarUrl) : null;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getColor() {
        return color;
    }

    public int getResDrawableError() {
        return resDrawableError;
    }

    @Override
    public int hashCode() {
        return avatarUrl != null ? avatarUrl.hashCode() : 0;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setResDrawableError(int resDrawableError) {
        this.resDrawableError = resDrawableError;
    }

    @Override
    public String toString() {
        return "Planet{" +
                "avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
