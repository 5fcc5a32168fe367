/*
 * Maps a profile deletion request document. The app fills userId and email through the
 * two-argument constructor. processed stays null until it is set, which marks a request that is
 * still waiting.
 */
package show.tenten.pojo;

import java.util.Date;

/**
 * A request to delete a user's profile, added to the deleteUserRequest collection. The backend
 * sets processed once it has handled the request.
 */
public class DeleteUserRequest extends BaseQuery {

    public String userId;
    public String email;
    /**
     * Null when the request is created. A non-null date records when the request was handled.
     */
    public Date processed;

    public DeleteUserRequest() {
    }

    /**
     * Leaves processed null, so a new request is written as unhandled.
     */
    public DeleteUserRequest(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getProcessed() {
        return processed;
    }

    public void setProcessed(Date processed) {
        this.processed = processed;
    }

    @Override
    public String toString() {
        return "DeleteUserRequest{" +
                "userId='" + userId + '\'' +
                ", email='" + email + '\'' +
                ", processed=" + processed +
                ", documentId='" + documentId + '\'' +
                '}';
    }
}
