/*
 * Declares a Retrofit POST to "notifications", relative to the building Retrofit's base URL, with
 * the PushRequest as its body.
 */
package com.pellavo.twitter_dm.api;

import com.pellavo.twitter_dm.model.PushRequest;
import com.pellavo.twitter_dm.model.PushResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OneSignalApi {
    @POST("notifications")
    Call<PushResponse> create(@Body PushRequest request);
}
