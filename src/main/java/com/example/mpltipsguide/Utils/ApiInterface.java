/*
 * Retrofit call that POSTs a raw body to the ads endpoint; the reply becomes AdsModel.
 */
package com.example.mpltipsguide.Utils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("addmob_admin/api.php")
    Call<AdsModel> getAds(@Body RequestBody body);
}
