/*
 * Carries the content and context of one share request: text, links, an image given as path, URL,
 * resource id, bitmap or view, plus the activity, context and a listener for the result. All
 * fields are public and unchecked, so callers fill only what a given share needs.
 */
package com.quasanex.app.huov7.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class ShareDataEvent {
    public String imagePath;//图片路径
    public String text;
    public String titleUrl;//标题的超链接
    public String title;
    public String url;
    public String comment;
    public String site;
    public String siteUrl;
    public String extra;
    public int resourceId;//资源Id
    public View shareView;//分享整个视图的View
    public Activity activity;
    public Context context;
    public String imageUrl;
    public Bitmap bitmap;
    public ShareResultListener resultListener;


    /**
     * Some labels differ from field names: resourceId prints as resouceId and shareView as view.
     * The extra field is not printed.
     */
    @Override
    public String toString() {
        return "ShareDataEvent{" +
                "imagePath='" + imagePath + '\'' +
                ", text='" + text + '\'' +
                ", titleUrl='" + titleUrl + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", comment='" + comment + '\'' +
                ", site='" + site + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", resouceId=" + resourceId +
                ", view=" + shareView +
                ", activity=" + activity +
                ", context=" + context +
                ", imageURL='" + imageUrl + '\'' +
                ", bitmap=" + bitmap +
                ", com.kufeng.hj.cancer.listener=" + resultListener +
                '}';
    }
}
