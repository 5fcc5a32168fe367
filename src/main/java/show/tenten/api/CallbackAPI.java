/*
 * Lets ResourceAPI hand back either the server status and content of a successful call or a single
 * error signal.
 */
package show.tenten.api;

/**
 * Callback API which returns the different responses to the UI.
 *
 * @param <R> Type of response (could be Void)
 */
public interface CallbackAPI<R> {

  /**
   * @param message Message
   * @param result Result
   */
  void onResponse(ResponseAPI.Response message, R result);

  void onError();
}
