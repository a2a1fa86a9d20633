/*
 * Read-only Gson holder for one advertised item. SpecialListBean's list items reuse it unchanged,
 * and TjAdText holds lists of it.
 */
package com.quasanex.app.huov7.model;

/** 广告: type 1 = url, 2 = game, 3 = gift, 4 = coupon, by target id. */
public class AdImage {
    private String name;
    private String image;
    private String type;
    private String url;
    private String target;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }
}
