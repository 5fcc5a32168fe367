package show.tenten.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A special box granted by a push message or a special-offer purchase, kept in the local
 * special_box table until it is used.
 */
@Entity(tableName = "special_box")
public class SpecialBox extends BaseQuery {

    /**
     * The id is 0 before insert, so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int stars;
    public int hearts;
    public Date timestamp;
    /**
     * Defaults to false for a new box, and it is set to true through setUsed.
     */
    public boolean used;

    public SpecialBox() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getHearts() {
        return hearts;
    }

    public void setHearts(int hearts) {
        this.hearts = hearts;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    @Override
    public String toString() {
        return "SpecialBox{" +
                "id=" + id +
                ", stars=" + stars +
                ", hearts=" + hearts +
                ", timestamp=" + timestamp +
                ", used=" + used +
                ", documentId='" + documentId + '\'' +
                '}';
    }
}
