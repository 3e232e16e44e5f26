/*
 * Gson model holding the rate limit stored under the "/friends/list" key.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitFriends {
    @SerializedName("/friends/list") private LimitValues limitValues;

    public LimitValues getLimitValues() {
        return limitValues;
    }

    public void setLimitValues(LimitValues limitValues) {
        this.limitValues = limitValues;
    }
}
