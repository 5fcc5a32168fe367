/*
 * Runs one Retrofit call per instance, started from the constructor, and turns its outcome into a
 * single CallbackAPI notification. A transport failure, or a response that is unsuccessful or has
 * no body, is retried on the network executor with a growing delay while retriesLeft allows, then
 * reported through onError. A good body's status and content go to onResponse, and subclasses
 * supply only createCall, which runs again on every attempt.
 */
package show.tenten.api;

import app.settings.AppExecutors;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class ResourceAPI<R, T extends ResponseAPI<R>> {

  public static final int MAX_RETRIES_ON_CONNECTION_FAILURE = 3;
  public static final long RETRY_TIMEOUT_MULTIPLIER_MS = 100L;

  /**
   * Callback listener
   */
  public final CallbackAPI<R> callback;


  public final AppExecutors appExecutors;

  public int retriesLeft = MAX_RETRIES_ON_CONNECTION_FAILURE;

  public ResourceAPI(AppExecutors appExecutors, CallbackAPI<R> callback) {
    // No retries by default: the first failure goes straight to onError.
    this(appExecutors, callback, false);
  }

  public ResourceAPI(AppExecutors appExecutors, CallbackAPI<R> callback, boolean retryOnFailures) {
    this.appExecutors = appExecutors;

    this.callback = callback;

    this.retriesLeft = retryOnFailures ? MAX_RETRIES_ON_CONNECTION_FAILURE : 0;

    // createCall runs inside this constructor, before any subclass constructor body, so it must
    // not depend on subclass fields assigned there.
    fetchFromNetwork();
  }

  public void onFetchFailed() {
    Timber.e("Canceled network call: Exceeded max. number of attempts!");
    fireError();
  }

  public void onSuccess(ResponseAPI.Response response, R content) {
    fireResponse(response, content);
  }

  /**
   * @return Return the call to execute
   */
  public abstract Call<T> createCall();

  private void fetchFromNetwork() {
    final Call<T> apiResponse = createCall();

    apiResponse.enqueue(new Callback<T>() {
      @Override
      public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t);
        retry();
      }


      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        final T api = response.body();

        // Any non-2xx status or null body counts as failure; the status inside a good body is not
        // checked here.
        if (!response.isSuccessful() || api == null) {
          retry();
        } else {
          logResponse(call, api);

          onSuccess(api.response, api.content);
        }


      }
    });
  }

  private void fireError() {
    if (callback != null) {
      callback.onError();
    }
  }

  private void fireResponse(ResponseAPI.Response status, R content) {
    if (callback != null) {
      callback.onResponse(status, content);
    }
  }




  /**
   * Logging errors are caught so they never block delivery of the response.
   */
  private void logResponse(Call<T> call, T result) {
    try {
      String requestBody = null;

      RequestBody reqBody = call.request().body();

      if(reqBody!=null) {
        requestBody = reqBody.toString();

      }



      final String response = result != null ? result.toString() : null;

      Timber.d("requestBody: %s responseBody: %s",
              requestBody != null ? requestBody.toString() : null,
              response != null ? response.toString() : null
      );
    } catch (Exception e) {
      Timber.e(e, "Failed to log AppEngine response!");
    }
  }

  private void retry() {
    if (retriesLeft > 0) {
      retriesLeft--;

      appExecutors.networkIO().execute(() -> {
        try {
          // The delay grows linearly: with 3 retries the waits are 100, 200 and 300 ms before
          // attempts two to four, after which onFetchFailed runs.
          Thread.sleep(RETRY_TIMEOUT_MULTIPLIER_MS * (MAX_RETRIES_ON_CONNECTION_FAILURE - retriesLeft));
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        fetchFromNetwork();
      });


    } else {
      onFetchFailed();
    }
  }
}
