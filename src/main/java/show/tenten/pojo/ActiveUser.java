package show.tenten.pojo;

/**
 * The config/activeUsers document; only its presence and id are read.
 */
public class ActiveUser extends BaseQuery {

    public ActiveUser() {
    }

    @Override
    public String toString() {
        return "ActiveUser{" +
                "documentId='" + documentId + '\'' +
                '}';
    }
}
