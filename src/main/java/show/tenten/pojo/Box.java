package show.tenten.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A treasure box as delivered by the getBox service and kept in the local box table; the newest
 * row is the current box.
 * Types 2 (stored special box), 3 (bought box) and 4 (streak reward) are special boxes.
 */
@Entity(tableName = "box")
public class Box extends BaseQuery {

    /**
     * The id is 0 before insert, which lets Room assign it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int stars;
    public int hearts;
    public Date timestamp;
    public boolean opened;
    public int type;

    public Box() {
    }

    /**
     * A box stamped now, with nothing in it; used when no box could be loaded.
     */
    public Box(boolean opened) {
        // Stars and hearts stay 0 and the type stays 0, so both isFilled and isSpecial return
        // false.
        this.opened = opened;
        this.timestamp = new Date();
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

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True when the box holds stars or hearts.
     */
    public boolean isFilled() {
        // Example: 0 stars and 1 heart counts as filled, while 0 and 0 does not. Negative counts
        // are treated as empty.
        return stars > 0 || hearts > 0;
    }

    public boolean isSpecial() {
        // Only the values 2, 3 and 4 qualify. Every other value, including the default 0, is a
        // normal box.
        return type == 2 || type == 3 || type == 4;
    }

    @Override
    public String toString() {
        return "Box{" +
                "id=" + id +
                ", stars=" + stars +
                ", hearts=" + hearts +
                ", timestamp=" + timestamp +
                ", opened=" + opened +
                ", type=" + type +
                ", documentId='" + documentId + '\'' +
                '}';
    }
}
