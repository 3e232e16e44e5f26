/*
 * Gson model holding the rate limit stored under the "/users/show/:id" key.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitUsers {
    /**
     * ":id" is part of the literal key, not a value that gets filled in.
     */
    @SerializedName("/users/show/:id") private LimitValues limitValues;

    public LimitValues getLimitValues() {
        return limitValues;
    }

    public void setLimitValues(LimitValues limitValues) {
        this.limitValues = limitValues;
    }
}
