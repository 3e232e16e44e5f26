/*
 * Gson model holding the limit of the rate-limit endpoint itself, stored under
 * "/application/rate_limit_status".
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitLimit {
    @SerializedName("/application/rate_limit_status") private LimitValues limitValues;

    public LimitValues getLimitValues() {
        return limitValues;
    }

    public void setLimitValues(LimitValues limitValues) {
        this.limitValues = limitValues;
    }
}
