/*
 * Holds a question's text and the id of its correct answer on top of BaseQuery. writeToParcel
 * writes the base part, then correctAnswerId, then text. The Parcel constructor reads them in that
 * same order, and CREATOR gives the platform access to it.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Question extends BaseQuery implements Parcelable {

    public String correctAnswerId;
    public String text;

    public Question() {
    }

    public String getCorrectAnswerId() {
        return correctAnswerId;
    }

    public String getText() {
        return text;
    }

    public void setCorrectAnswerId(String correctAnswerId) {
        this.correctAnswerId = correctAnswerId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "Question{" +
                "correctAnswerId='" + correctAnswerId + '\'' +
                ", text='" + text + '\'' +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeString accepts null, so either field may be unset and still read back as null.
        dest.writeString(this.correctAnswerId);
        dest.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public Question(Parcel in) {
        // This call must run before the two reads so that the base fields are taken from the
        // Parcel first.
        super(in);

        this.correctAnswerId = in.readString();
        this.text = in.readString();
    }
}
