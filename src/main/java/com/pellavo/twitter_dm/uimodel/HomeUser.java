/*
 * Holder for one Home row, set only in the constructor: partner id, user name, last text, its
 * time, an image and a flag.
 */
package com.pellavo.twitter_dm.uimodel;

/**
 * One Home row: the partner's id and the conversation's last message.
 */
public class HomeUser {
    private String id;
    private String userName;
    private String text;
    private String createdAt;
    private String image;
    private boolean ownFlag;

    /**
     * createdAt stays as text; TimeUtils.getConvertedDate formats it later and accepts epoch
     * milliseconds or Date.toString() text.
     */
    public HomeUser(String id, String userName, String text, String createdAt, String image, boolean ownFlag) {
        this.id = id;
        this.userName = userName;
        this.text = text;
        this.createdAt = createdAt;
        this.image = image;
        this.ownFlag = ownFlag;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
