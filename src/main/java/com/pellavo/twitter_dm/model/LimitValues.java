package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

/**
 * Limits of one endpoint: calls per window, calls left, and when the window resets (epoch s).
 */
public class LimitValues {
    /**
     * Gson leaves a field missing from the JSON at 0, so an absent entry reads as limit 0.
     */
    @SerializedName("limit") private int limit;
    @SerializedName("remaining") private int remaining;
    @SerializedName("reset") private long reset;

    public int getLimit() {
        return limit;
    }

    public int getRemaining() {
        return remaining;
    }
}
