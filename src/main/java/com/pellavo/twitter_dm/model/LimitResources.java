/*
 * Gson model of the resources object in a rate-limit response, with one nested holder for each of
 * five groups: direct_messages, users, friends, friendships and application. Each holder maps
 * endpoint paths of its group to LimitValues, giving a path such as resources → direct_messages →
 * "/direct_messages". A group missing from the JSON leaves its field null, so callers reading deep
 * values need to check each level.
 */
package com.pellavo.twitter_dm.model;

import com.google.gson.annotations.SerializedName;

public class LimitResources {

    @SerializedName("direct_messages") private LimitDirectMessage limitDirectMessage;
    @SerializedName("users") private LimitUsers limitUsers;
    @SerializedName("friends") private LimitFriends limitFriends;
    @SerializedName("friendships") private LimitFriendShip limitFriendShip;
    /**
     * The application group reports the limit of the rate-limit status endpoint.
     */
    @SerializedName("application") private LimitLimit limitLimit;

    public LimitDirectMessage getLimitDirectMessage() {
        return limitDirectMessage;
    }

    public void setLimitDirectMessage(LimitDirectMessage limitDirectMessage) {
        this.limitDirectMessage = limitDirectMessage;
    }

    public LimitUsers getLimitUsers() {
        return limitUsers;
    }

    public void setLimitUsers(LimitUsers limitUsers) {
        this.limitUsers = limitUsers;
    }

    public LimitFriends getLimitFriends() {
        return limitFriends;
    }

    public void setLimitFriends(LimitFriends limitFriends) {
        this.limitFriends = limitFriends;
    }

    public LimitFriendShip getLimitFriendShip() {
        return limitFriendShip;
    }

    public void setLimitFriendShip(LimitFriendShip limitFriendShip) {
        this.limitFriendShip = limitFriendShip;
    }

    public LimitLimit getLimitLimit() {
        return limitLimit;
    }

    public void setLimitLimit(LimitLimit limitLimit) {
        this.limitLimit = limitLimit;
    }


}
