package show.tenten.pojo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One share the user started: the target app's package, the shared type and the local file that
 * was shared, with the time the row was created.
 */
@Entity(tableName = "shares", indices = {@Index(value = "id", unique = true), @Index("timestamp")})
public class ShareHistory {

    @PrimaryKey(autoGenerate = true)
    public int id;
    // The Java field is called created, but the column is named timestamp, and that is the column
    // the second index covers. Queries must use the column name.
    @ColumnInfo(name = "timestamp")
    public long created;
    public String packageName;
    public String mime;
    public String localfile;

    public ShareHistory() {
    }

    public ShareHistory(String packageName, String mime, String localfile) {
        // Records wall-clock time when the object is constructed, not when it is inserted.
        this.created = System.currentTimeMillis();
        this.packageName = packageName;
        this.mime = mime;
        this.localfile = localfile;
    }

    @Override
    public String toString() {
        return "ShareHistory{" +
                "id=" + id +
                ", created=" + created +
                ", packageName='" + packageName + '\'' +
                ", mime='" + mime + '\'' +
                ", localfile='" + localfile + '\'' +
                '}';
    }
}
