/*
 * Records one game's progress as a Room row keyed by game id, and as a Parcelable for passing
 * between components. Parceling writes the six fields in declaration order, and the Parcel
 * constructor reads them back in the same order, with the boolean stored as a byte. Unlike the
 * other models it carries no document id.
 */
package show.tenten.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The local progress in one game: the round reached, the question and answer chosen in it,
 * whether the extra life was used, and the round in which the last ad was shown.
 */
@Entity(tableName = "save_games")
public class SaveGame implements Parcelable {

    @NonNull
    @PrimaryKey
    public String gameId = "";
    public int round;
    public String qId;
    public String selectedAnswerId;
    public boolean xLifeRedeemed;
    /**
     * Defaults to 0 until it is set.
     */
    public int lastAdShownInRound;

    public SaveGame() {
    }

    public SaveGame(@NonNull String gameId) {
        this.gameId = gameId;
    }

    @NonNull
    public String getGameId() {
        return gameId;
    }

    public void setGameId(@NonNull String gameId) {
        this.gameId = gameId;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getQId() {
        return qId;
    }

    public void setQId(String qId) {
        this.qId = qId;
    }

    public String getSelectedAnswerId() {
        return selectedAnswerId;
    }

    public void setSelectedAnswerId(String selectedAnswerId) {
        this.selectedAnswerId = selectedAnswerId;
    }

    public boolean isXLifeRedeemed() {
        return xLifeRedeemed;
    }

    public void setXLifeRedeemed(boolean xLifeRedeemed) {
        this.xLifeRedeemed = xLifeRedeemed;
    }

    public int getLastAdShownInRound() {
        return lastAdShownInRound;
    }

    public void setLastAdShownInRound(int lastAdShownInRound) {
        this.lastAdShownInRound = lastAdShownInRound;
    }

    @Override
    public String toString() {
        return "SaveGame{" +
                "gameId='" + gameId + '\'' +
                ", round=" + round +
                ", qId='" + qId + '\'' +
                ", selectedAnswerId='" + selectedAnswerId + '\'' +
                ", xLifeRedeemed=" + xLifeRedeemed +
                ", lastAdShownInRound=" + lastAdShownInRound +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeInt(this.round);
        dest.writeString(this.qId);
        dest.writeString(this.selectedAnswerId);
        // The boolean is written as the byte 1 or 0. On reading, any non-zero byte means true.
        dest.writeByte(this.xLifeRedeemed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lastAdShownInRound);
    }

    public SaveGame(Parcel in) {
        // Must read in exactly the order writeToParcel wrote: gameId, round, qId,
        // selectedAnswerId, the redeemed byte, then lastAdShownInRound.
        this.gameId = in.readString();
        this.round = in.readInt();
        this.qId = in.readString();
        this.selectedAnswerId = in.readString();
        this.xLifeRedeemed = in.readByte() != 0;
        this.lastAdShownInRound = in.readInt();
    }

    /**
     * Lets a SaveGame travel in a Bundle or an Intent extra.
     */
    public static final Parcelable.Creator<SaveGame> CREATOR = new Parcelable.Creator<SaveGame>() {
        @Override
        public SaveGame createFromParcel(Parcel source) {
            return new SaveGame(source);
        }

        @Override
        public SaveGame[] newArray(int size) {
            return new SaveGame[size];
        }
    };
}
