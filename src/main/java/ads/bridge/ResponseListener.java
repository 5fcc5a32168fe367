/*
 * Callback pair: onResponse for a finished session, and handleError for a failed one with a
 * message.
 */
package ads.bridge;

public interface ResponseListener {
    void onResponse(SessionData session);

    void handleError(final SessionData session, final String message);
}
