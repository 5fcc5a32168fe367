/*
 * Retrofit interface for the single getBox GET request, which sends user, purchase, usage and
 * version figures as query parameters and gets a ResponseAPI wrapping a Box.
 */
package show.tenten.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import show.tenten.pojo.Box;

public interface FirebaseAPI {

    /**
     * Retrofit leaves out null query values, so the boxed Boolean and Long arguments may be
     * omitted, while the int ones are always sent.
     */
    @GET("getBox")
    Call<ResponseAPI<Box>> getBox(@Query("id_usr") String idUsr, @Query("churn") Boolean churn,
                                 @Query("buy") Boolean buy, @Query("bought") int po_b,
                                 @Query("app_starts") Long app_starts, @Query("el_used") Long el_used, @Query("play_cntr") Long play_cntr,
                                 @Query("type") int PO, @Query("special") Boolean offer, @Query("el") int el, @Query("stars") int stars, @Query("version") int version);

}
