/*
 * Gson model holding the rate limit stored under the "/friendships/show" key.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitFriendShip {
    @SerializedName("/friendships/show") private LimitValues limitValues;

    public LimitValues getLimitValues() {
        return limitValues;
    }

    public void setLimitValues(LimitValues limitValues) {
        this.limitValues = limitValues;
    }
}
