// Stand-in for ADTextView's AdEntity (com.brioal.adtextviewlib, not served by any registry): one ad line.
package com.brioal.adtextviewlib.entity;

public class AdEntity {
    private final String mFront;
    private final String mBack;
    private final String mUrl;

    public AdEntity(String front, String back, String url) {
        mFront = front;
        mBack = back;
        mUrl = url;
    }

    public String getFront() {
        return mFront;
    }

    public String getBack() {
        return mBack;
    }

    public String getUrl() {
        return mUrl;
    }
}
