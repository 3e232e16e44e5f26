package com.pellavo.twitter_dm.manager;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for OneSignal's REST API. The system property "onesignal.api.url" may point it
 * elsewhere; callbacks run on the main looper.
 */
public class OneSignalManager {
    public static final String DEFAULT_API_URL = "https://onesignal.com/api/v1/";

    /**
     * A new Retrofit is built on each call, so a change to "onesignal.api.url" applies from the
     * next call.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("onesignal.api.url", DEFAULT_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }
}
