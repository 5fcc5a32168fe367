/*
 * Holds one game's jackpot, price, shard count and start time, and moves them through an Android
 * Parcel. writeToParcel and the Parcel constructor first hand off to BaseQuery, then handle these
 * four fields in the same order, and CREATOR links the constructor to the platform. equals and
 * hashCode cover the same four fields and leave out documentId, so copies with different document
 * ids still compare equal.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Game extends BaseQuery implements Parcelable {

    /**
     * Each constant is the previous one plus one, so the states run from 0 to 5, and adding a
     * state in the middle shifts every later value.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_SHOW_ROUND_ANIMATION = STATE_WAITING + 1;
    public static final int STATE_SHOW_QUESTION = STATE_SHOW_ROUND_ANIMATION + 1;
    public static final int STATE_ROUND_COMPLETED = STATE_SHOW_QUESTION + 1;
    public static final int STATE_SHOW_STATISTICS = STATE_ROUND_COMPLETED + 1;
    public static final int STATE_SHOW_AD = STATE_SHOW_STATISTICS + 1;

    /**
     * Source retention drops this annotation at compile time, so it is not present when the app
     * runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MetronomeState {}

    public int jackpot;
    public int price;
    public int shards;
    public Date startTime;

    public Game() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class test means an instance of a subclass never equals a plain Game.
        if (o == null || Game.class != o.getClass()) return false;

        Game game = (Game) o;

        if (jackpot != game.jackpot) return false;
        if (price != game.price) return false;
        if (shards != game.shards) return false;
        return startTime != null ? startTime.equals(game.startTime) : game.startTime == null;
    }

    public int getJackpot() {
        return jackpot;
    }

    public int getPrice() {
        return price;
    }

    public int getShards() {
        return shards;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        // Example: jackpot 1, price 2, shards 3 and no start time give ((1*31+2)*31+3)*31+0 =
        // 31806.
        int result = jackpot;
        result = 31 * result + price;
        result = 31 * result + shards;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        return result;
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShards(int shards) {
        this.shards = shards;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "Game{" +
                "jackpot=" + jackpot +
                ", price=" + price +
                ", shards=" + shards +
                ", startTime=" + startTime +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.jackpot);
        dest.writeInt(this.price);
        dest.writeInt(this.shards);
        // writeLong cannot carry null, so a missing start time is sent as -1, and the constructor
        // below turns -1 back into null.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel source) {
            return new Game(source);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public Game(Parcel in) {
        super(in);

        this.jackpot = in.readInt();
        this.price = in.readInt();
        this.shards = in.readInt();
        long startTimeLong = in.readLong();
        this.startTime = startTimeLong == -1 ? null : new Date(startTimeLong);
    }
}
