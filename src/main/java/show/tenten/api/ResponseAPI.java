/*
 * Wraps a server reply as a status block (`Response`) plus a payload of type `T`. `Response`
 * carries an error code, a status code and an optional message. `isRequestCorrect` checks only the
 * error code, while `isResponseCorrect` also requires the status code to be success. Equality and
 * hashing of the envelope look only at the status block, never at the payload.
 */
package show.tenten.api;

import com.google.firebase.firestore.Exclude;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResponseAPI<T> {

    public Response response;
    public T content;

    /**
     * Public no-argument constructor, which Firestore's object mapping needs to build instances
     * before filling the public fields.
     */
    public ResponseAPI() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseAPI)) return false;

        ResponseAPI<?> that = (ResponseAPI<?>) o;

        // `content` is deliberately not compared, so two envelopes with the same status but
        // different payloads are equal; `hashCode` below follows the same rule to keep the
        // equals/hashCode contract.
        return response != null ? response.equals(that.response) : that.response == null;
    }

    public T getContent() {
        return content;
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public int hashCode() {
        // A null response hashes to 0, matching `equals`, where two null responses count as equal.
        return response != null ? response.hashCode() : 0;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ResponseAPI{" +
                "response=" + response +
                ", content=" + content +
                '}';
    }

    public static class Response {

        /**
         * Both "success" constants are 0, and the fields below default to them, so a freshly built
         * `Response` passes both correctness checks until a code is set.
         */
        public static final int RESPONSE_CODE_SUCCESS = 0;
        public static final int RESPONSE_CODE_ERROR_GENERAL = 1;
        public static final int RESPONSE_CODE_STATUS_CODE_SUCCESS = 0;
        public static final int RESPONSE_CODE_STATUS_USER_NOT_QUALIFIED = 2;
        public static final int RESPONSE_CODE_STATUS_MAX_PLAYERS_REACHED = 3;
        public static final int RESPONSE_CODE_STATUS_ALREADY_VOTED = 4;
        public static final int RESPONSE_CODE_STATUS_VOTE_TOO_LATE = 5;
        public static final int RESPONSE_CODE_STATUS_NO_EXTRA_LIFE_LEFT = 6;
        public static final int RESPONSE_CODE_STATUS_EXTRA_LIFE_ALREADY_USED = 7;
        public static final int RESPONSE_CODE_STATUS_EXTRA_LIFE_NOT_ALLWED_TO_BE_USED = 8;
        public static final int RESPONSE_CODE_STATUS_NO_WINNERS = 9;
        public static final int RESPONSE_CODE_STATUS_WRONG_STATE = 10;
        public static final int RESPONSE_CODE_DATABASE_CONNECTION_FAIL = 11;
        public static final int RESPONSE_CODE_STATUS_NO_REDEEMED_USERS = 12;

        @err_code
        public int err_code = RESPONSE_CODE_SUCCESS;

        @status_code
        public int status_code = RESPONSE_CODE_STATUS_CODE_SUCCESS;

        public String message = null;

        public Response() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Response)) return false;

            Response response = (Response) o;

            if (err_code != response.err_code) return false;
            if (status_code != response.status_code) return false;
            return message != null ? message.equals(response.message) : response.message == null;
        }

        public int getErr_code() {
            return err_code;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus_code() {
            return status_code;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination over the same three fields `equals` compares; a
            // null message contributes 0.
            int result = err_code;
            result = 31 * result + status_code;
            result = 31 * result + (message != null ? message.hashCode() : 0);
            return result;
        }

        @Exclude
        public boolean isRequestCorrect() {
            return this.err_code == Response.RESPONSE_CODE_SUCCESS;
        }

        @Exclude
        public boolean isResponseCorrect() {
            // For example, `err_code` 0 with `status_code` 4 (already voted) gives a correct
            // request but an incorrect response; any nonzero `err_code` fails both.
            return this.isRequestCorrect() && this.status_code == Response.RESPONSE_CODE_STATUS_CODE_SUCCESS;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public void setMessage(String status_message) {
            this.message = status_message;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "err_code=" + err_code +
                    ", status_code=" + status_code +
                    ", message='" + message + '\'' +
                    '}';
        }

        /**
         * SOURCE retention means these marker annotations are dropped at compile time and only
         * label the int fields for readers and tools.
         */
        @Retention(value = RetentionPolicy.SOURCE)
        public @interface err_code {
        }

        @Retention(value = RetentionPolicy.SOURCE)
        public @interface status_code {
        }
    }
}
