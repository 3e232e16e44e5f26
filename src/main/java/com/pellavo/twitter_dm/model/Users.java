package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * One Twitter user.
 */
public class Users {
    /**
     * The id is read from "id_str" as text, so it keeps every digit that a number in a generic
     * Gson map, read as a double, would lose.
     */
    @SerializedName("id_str") private String id;
    @SerializedName("name") private String name;
    @SerializedName("screen_name") private String screenName;
    @SerializedName("profile_image_url_https") private String profileImageUrl;

    /**
     * Converts a generic Gson map by writing it back to JSON and reading it as Users.
     */
    public static Users fromObject(@NonNull Object user) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(user), Users.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
