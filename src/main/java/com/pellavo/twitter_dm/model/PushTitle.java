/*
 * Holds a single text in the field en, set through the constructor.
 */
package com.pellavo.twitter_dm.model;

public class PushTitle {
    private String en;

    public PushTitle(String en) {
        setEn(en);
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
