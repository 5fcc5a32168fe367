/*
 * Describes one update in a running game: a metronom value, a round number, a timestamp, and the
 * current and next question ids. It moves through Android Parcels with BaseQuery's part written
 * and read first, then these five fields in a fixed order, with a null timestamp sent as -1.
 * equals and hashCode cover the same five fields and ignore documentId, and the exact class check
 * stops subclasses from comparing equal.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GameUpdate extends BaseQuery implements Parcelable {

    public int metronom;
    public int round;
    public Date timestamp;
    public String qId;
    public String nextQId;

    public GameUpdate() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GameUpdate.class != o.getClass()) return false;

        GameUpdate that = (GameUpdate) o;

        if (metronom != that.metronom) return false;
        if (round != that.round) return false;
        // timestamp takes part in equals and hashCode and is parceled.
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (qId != null ? !qId.equals(that.qId) : that.qId != null) return false;
        return nextQId != null ? nextQId.equals(that.nextQId) : that.nextQId == null;
    }

    public int getMetronom() {
        return metronom;
    }

    public String getNextQId() {
        return nextQId;
    }

    public int getRound() {
        return round;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getqId() {
        return qId;
    }

    @Override
    public int hashCode() {
        // Example: metronom 2, round 1, and a null timestamp, qId and nextQId give 63, then 1953,
        // 60543 and finally 1876833.
        int result = metronom;
        result = 31 * result + round;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (qId != null ? qId.hashCode() : 0);
        result = 31 * result + (nextQId != null ? nextQId.hashCode() : 0);
        return result;
    }

    public void setMetronom(int metronom) {
        this.metronom = metronom;
    }

    public void setNextQId(String nextQId) {
        this.nextQId = nextQId;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    @Override
    public String toString() {
        return "GameUpdate{" +
                "metronom=" + metronom +
                ", round=" + round +
                ", timestamp=" + timestamp +
                ", qId='" + qId + '\'' +
                ", nextQId='" + nextQId + '\'' +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // timestamp is written too, so a GameUpdate restored from a Parcel equals the object it
        // came from.
        dest.writeInt(this.metronom);
        dest.writeInt(this.round);
        // writeLong cannot carry null, so a missing timestamp is sent as -1, and the constructor
        // maps -1 back to null.
        dest.writeLong(this.timestamp != null ? this.timestamp.getTime() : -1);
        // writeString handles null, so either question id may be null and still come back
        // unchanged.
        dest.writeString(this.qId);
        dest.writeString(this.nextQId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameUpdate> CREATOR = new Parcelable.Creator<GameUpdate>() {
        @Override
        public GameUpdate createFromParcel(Parcel source) {
            return new GameUpdate(source);
        }

        @Override
        public GameUpdate[] newArray(int size) {
            return new GameUpdate[size];
        }
    };

    /**
     * Must read the same five fields, in the same order, that writeToParcel writes.
     */
    public GameUpdate(Parcel in) {
        // The base fields are read first here, just as super.writeToParcel writes them first.
        super(in);

        this.metronom = in.readInt();
        this.round = in.readInt();
        long timestampLong = in.readLong();
        // Any other value, including 0, becomes a Date that many milliseconds after the epoch.
        this.timestamp = timestampLong == -1 ? null : new Date(timestampLong);
        this.qId = in.readString();
        this.nextQId = in.readString();
    }
}
