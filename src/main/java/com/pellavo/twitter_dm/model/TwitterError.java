package com.pellavo.twitter_dm.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the HTTP status code out of a TwitterException written to JSON.
 */
public class TwitterError {
    @SerializedName("statusCode") private int code;

    /**
     * Only "statusCode" is read and other fields are ignored. A JSON without it leaves the code at
     * 0.
     */
    public static TwitterError fromJson(@NonNull String exceptionJson) {
        return new Gson().fromJson(exceptionJson, TwitterError.class);
    }

    public int getCode() {
        return code;
    }
}
