/*
 * Room entity holding the stars a player earned for one question of one game, with a flag telling
 * whether they have already been counted remotely. The unique (gameId, questionId) index allows at
 * most one row per question.
 */
package show.tenten.pojo;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Stars earned locally (for a question of a game) and not yet, or already, added to the user's
 * remote star count. One row per game and question.
 */
@Entity(tableName = "stars", indices = {@Index(value = {"gameId", "questionId"}, unique = true)})
public class Star {

    // Room fills this in on insert; while it is 0, Room treats the row as new and generates a
    // value.
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String gameId;
    public String questionId;
    // Kept exactly as given; nothing here checks the range.
    public int amount;
    // Defaults to false, so a Star made by either constructor starts unsynced and is found by
    // getStarsBySynced(false), as LocalDbTest shows.
    public boolean synced;

    public Star() {
    }

    // Leaves id at 0 and synced false, so the object is ready to insert as a new row.
    public Star(String gameId, String questionId, int amount) {
        this.gameId = gameId;
        this.questionId = questionId;
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public String toString() {
        return "Star{" +
                "id=" + id +
                ", gameId='" + gameId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", amount=" + amount +
                ", synced=" + synced +
                '}';
    }
}
