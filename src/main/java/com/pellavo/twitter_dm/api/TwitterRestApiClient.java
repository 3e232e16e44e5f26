/*
 * Defines Twitter REST endpoints as Retrofit interfaces, handed out by the accessors below through
 * TwitterApiClient.getService. getService builds them on the client made for the session passed to
 * the constructor, so requests carry that user's authorization. Paths are relative to the Twitter
 * API base URL.
 */
package com.pellavo.twitter_dm.api;

import com.pellavo.twitter_dm.model.DirectMessageResponse;
import com.pellavo.twitter_dm.model.Event;
import com.pellavo.twitter_dm.model.EventResponse;
import com.pellavo.twitter_dm.model.Friends;
import com.pellavo.twitter_dm.model.Limit;
import com.pellavo.twitter_dm.model.Users;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The REST calls the app makes, on Twitter Kit's client for the signed-in session.
 */
public class TwitterRestApiClient extends TwitterApiClient {

    public TwitterRestApiClient(TwitterSession session) {
        super(session);
    }

    public DirectMessageService directMessage() {
        return getService(DirectMessageService.class);
    }

    public FriendsService friends() {
        return getService(FriendsService.class);
    }

    public UsersService users() {
        return getService(UsersService.class);
    }

    public LimitService limit() {
        return getService(LimitService.class);
    }

    public interface DirectMessageService {
        /**
         * count limits how many message events a single call returns.
         */
        @GET("1.1/direct_messages/events/list.json")
        Call<DirectMessageResponse> indexDirectMessage(@Query("count") int count);

        /**
         * Each key of the map becomes a top-level field of the request body, with its Event as the
         * value.
         */
        @POST("1.1/direct_messages/events/new.json")
        Call<EventResponse> create(@Body Map<String, Event> params);

        /**
         * Deletes one message event by its id; the reply has no body to read.
         */
        @DELETE("1.1/direct_messages/events/destroy.json")
        Call<Void> destroy(@Query("id") String id);
    }

    public interface FriendsService {
        @GET("1.1/friends/list.json")
        Call<Friends> index(@Query("count") int count);
    }

    public interface UsersService {
        /**
         * This method and showByScreenName both query users/show.json, one by numeric id and the
         * other by screen name.
         */
        @GET("1.1/users/show.json")
        Call<Users> show(@Query("user_id") String userId);

        @GET("1.1/users/show.json")
        Call<Users> showByScreenName(@Query("screen_name") String screenName);
    }

    public interface LimitService {
        /**
         * Takes no parameters and returns the remaining request budgets for the endpoints.
         */
        @GET("1.1/application/rate_limit_status.json")
        Call<Limit> show();
    }
}
