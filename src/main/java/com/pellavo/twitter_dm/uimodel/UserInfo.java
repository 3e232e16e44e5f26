package com.pellavo.twitter_dm.uimodel;

/**
 * What the lists show of a user: screen name and icon URL.
 */
public class UserInfo {
    private String screenName;
    private String iconImageUrl;

    public UserInfo(String screenName, String iconImageUrl) {
        this.screenName = screenName;
        this.iconImageUrl = iconImageUrl;
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * May be empty; rows then show a gray circle instead of loading an image.
     */
    public String getIconImageUrl() {
        return iconImageUrl;
    }
}
