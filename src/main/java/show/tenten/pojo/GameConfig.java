/*
 * Carries the settings of one game: its id, jackpot, price, three dates, a state code and an ad
 * timeout, and moves them through an Android Parcel. writeToParcel writes BaseQuery's part first
 * and then these eight fields, and the Parcel constructor reads them back in exactly that order
 * after super(in). Changing the order on only one side shifts every later value. Missing dates are
 * sent as -1 and restored as null. equals and hashCode cover all eight fields but not documentId.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class GameConfig extends BaseQuery implements Parcelable {

    /**
     * The states are chained by adding one, so they run from INACTIVE 0 to ERROR_ABORT 6.
     * gameState holds one of these values, but nothing in this class checks the range.
     */
    public static final int GAME_STATE_INACTIVE = 0;
    public static final int GAME_STATE_READY_TO_JOIN = GAME_STATE_INACTIVE + 1;
    public static final int GAME_STATE_RUNNING = GAME_STATE_READY_TO_JOIN + 1;
    public static final int GAME_STATE_ENDED = GAME_STATE_RUNNING + 1;
    public static final int GAME_STATE_NEXT_GAME = GAME_STATE_ENDED + 1;
    public static final int GAME_STATE_NO_PLAYERS_LEFT = GAME_STATE_NEXT_GAME + 1;
    public static final int GAME_STATE_ERROR_ABORT = GAME_STATE_NO_PLAYERS_LEFT + 1;

    /**
     * With source retention, this annotation exists only in the source and is not available when
     * the app runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GameState {}

    public String gameId;
    public int jackpot;
    public int price;
    public Date startTime;
    public Date nextGameTime;
    public Date displayTime;
    public int gameState;
    public int adTimeout;

    public GameConfig() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this test uses instanceof, a subclass instance can equal a GameConfig when all
        // eight fields match, unlike the exact class test in Game.
        if (!(o instanceof GameConfig)) return false;

        GameConfig that = (GameConfig) o;

        if (jackpot != that.jackpot) return false;
        if (price != that.price) return false;
        if (gameState != that.gameState) return false;
        if (adTimeout != that.adTimeout) return false;
        // Each object field is compared null-safely: two nulls match, but a null and a non-null
        // value do not.
        if (gameId != null ? !gameId.equals(that.gameId) : that.gameId != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (nextGameTime != null ? !nextGameTime.equals(that.nextGameTime) : that.nextGameTime != null)
            return false;
        return displayTime != null ? displayTime.equals(that.displayTime) : that.displayTime == null;
    }

    public int getAdTimeout() {
        return adTimeout;
    }

    public Date getDisplayTime() {
        return displayTime;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameState() {
        return gameState;
    }

    public int getJackpot() {
        return jackpot;
    }

    public Date getNextGameTime() {
        return nextGameTime;
    }

    public int getPrice() {
        return price;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        // Starts from the gameId hash, or 0 when gameId is null, and folds in each later field by
        // multiplying by 31 and adding. It uses the same fields as equals, so equal configs always
        // hash alike.
        int result = gameId != null ? gameId.hashCode() : 0;
        result = 31 * result + jackpot;
        result = 31 * result + price;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (nextGameTime != null ? nextGameTime.hashCode() : 0);
        result = 31 * result + (displayTime != null ? displayTime.hashCode() : 0);
        result = 31 * result + gameState;
        result = 31 * result + adTimeout;
        return result;
    }

    public void setAdTimeout(int adTimeout) {
        this.adTimeout = adTimeout;
    }

    public void setDisplayTime(Date displayTime) {
        this.displayTime = displayTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public void setNextGameTime(Date nextGameTime) {
        this.nextGameTime = nextGameTime;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "GameConfig{" +
                "gameId='" + gameId + '\'' +
                ", jackpot=" + jackpot +
                ", price=" + price +
                ", startTime=" + startTime +
                ", nextGameTime=" + nextGameTime +
                ", displayTime=" + displayTime +
                ", gameState=" + gameState +
                ", adTimeout=" + adTimeout +
                ", documentId='" + documentId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeString accepts null, so gameId needs no sentinel, unlike the dates below.
        dest.writeString(this.gameId);
        dest.writeInt(this.jackpot);
        dest.writeInt(this.price);
        // Each date is sent as milliseconds since the epoch, or as -1 when it is null. The three
        // longs must stay in start, next game, display order to match the constructor.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.nextGameTime != null ? this.nextGameTime.getTime() : -1);
        dest.writeLong(this.displayTime != null ? this.displayTime.getTime() : -1);
        dest.writeInt(this.gameState);
        dest.writeInt(this.adTimeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameConfig> CREATOR = new Parcelable.Creator<GameConfig>() {
        @Override
        public GameConfig createFromParcel(Parcel source) {
            return new GameConfig(source);
        }

        @Override
        public GameConfig[] newArray(int size) {
            return new GameConfig[size];
        }
    };

    /**
     * Reads the Parcel that writeToParcel produced; super(in) must run first so that the base
     * fields are consumed before gameId.
     */
    public GameConfig(Parcel in) {
        super(in);

        this.gameId = in.readString();
        this.jackpot = in.readInt();
        this.price = in.readInt();
        long startTimeLong = in.readLong();
        this.startTime = startTimeLong == -1 ? null : new Date(startTimeLong);
        long nextGameTimeLong = in.readLong();
        this.nextGameTime = nextGameTimeLong == -1 ? null : new Date(nextGameTimeLong);
        long displayTimeLong = in.readLong();
        this.displayTime = displayTimeLong == -1 ? null : new Date(displayTimeLong);
        this.gameState = in.readInt();
        this.adTimeout = in.readInt();
    }
}
