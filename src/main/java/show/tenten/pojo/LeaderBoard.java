/*
 * Holds a single float amount on top of BaseQuery. writeToParcel writes the amount after the base
 * part, and the Parcel constructor reads it back in the same order. equals and hashCode depend on
 * the amount alone.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LeaderBoard extends BaseQuery {

    public float amount;

    public LeaderBoard() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LeaderBoard)) return false;
        LeaderBoard that = (LeaderBoard) o;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which ==
        // does not do.
        return Float.compare(that.amount, amount) == 0;
    }

    public float getAmount() {
        return amount;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the float into a one-element array, so the result is 31 plus
        // Float.hashCode(amount).
        return Objects.hash(amount);
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "LeaderBoard{" +
                "amount=" + amount +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeFloat(this.amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LeaderBoard> CREATOR = new Parcelable.Creator<LeaderBoard>() {
        @Override
        public LeaderBoard createFromParcel(Parcel source) {
            return new LeaderBoard(source);
        }

        @Override
        public LeaderBoard[] newArray(int size) {
            return new LeaderBoard[size];
        }
    };

    public LeaderBoard(Parcel in) {
        super(in);

        this.amount = in.readFloat();
    }
}
