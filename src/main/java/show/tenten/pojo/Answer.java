/*
 * Carries an answer's text and vote count. It can be read from Firestore and passed between
 * components as a Parcelable. Parceling writes the inherited document id first, then text and
 * votes, and the Parcel constructor reads them back in that same order.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One answer of a question: its text and the number of votes it received.
 */
public class Answer extends BaseQuery implements Parcelable {

    public String text;
    public int votes;

    public Answer() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    /**
     * Two answers are the same when they come from the same document and carry the same text and
     * votes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Answer)) return false;
        Answer answer = (Answer) o;
        return votes == answer.votes &&
                Objects.equals(text, answer.text) &&
                Objects.equals(documentId, answer.documentId);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal answers always produce the same hash.
        return Objects.hash(text, votes, documentId);
    }

    @Override
    public String toString() {
        return "Answer{" +
                "text='" + text + '\'' +
                ", votes=" + votes +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: id, then text, then votes. Changing the
        // order on only one side corrupts the values that are read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeInt(this.votes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order that writeToParcel wrote.
     */
    public Answer(Parcel in) {
        super(in);
        this.text = in.readString();
        this.votes = in.readInt();
    }

    /**
     * Parcelable requires this to rebuild answers and answer arrays from a Parcel.
     */
    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
