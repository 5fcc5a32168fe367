/*
 * Holds the active-player count read from a single document. Only count is mapped, and toString
 * shows just the document id.
 */
package show.tenten.pojo;

/**
 * The config/activeUsers document: the number of players active in the show.
 */
public class ActiveUser extends BaseQuery {

    public long count;

    public ActiveUser() {
    }

    public long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ActiveUser{" +
                "documentId='" + documentId + '\'' +
                '}';
    }
}
