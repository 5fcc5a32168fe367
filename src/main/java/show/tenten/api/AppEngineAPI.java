/*
 * Declares the Retrofit calls to the game server. Each call builds a GET request whose query
 * carries the user id and, for calls made inside a round, the round, a version and a metronome
 * offset. Callers execute the returned Call themselves and read the outcome from the envelope.
 */
package show.tenten.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The game server's REST API (base URL: the remote setting server_endpoint). Every call answers a
 * ResponseAPI envelope without content; its status_code tells the outcome.
 */
public interface AppEngineAPI {

    /** Registers the user as a player of the current show, or tells whether they still play. */
    @GET("join")
    Call<ResponseAPI<Void>> join(@Query("id_usr") String userId);

    /**
     * The counterpart of join, and it takes only the user id.
     */
    @GET("leave")
    Call<ResponseAPI<Void>> leave(@Query("id_usr") String userId);

    /** Submits the answer of a round; metronomeOffset is the time since the round's metronome timestamp. */
    @GET("vote")
    Call<ResponseAPI<Void>> vote(@Query("id_usr") String userId, @Query("round") int round,
                                 @Query("answer") String answerId, @Query("version") int version,
                                 @Query("offset") long metronomeOffset);

    /** Spends an extra life to stay in the show after a wrong answer in the given round. */
    @GET("resurrect")
    Call<ResponseAPI<Void>> resurrect(@Query("id_usr") String userId, @Query("round") int round,
                                      @Query("version") int version, @Query("offset") long metronomeOffset);
}
