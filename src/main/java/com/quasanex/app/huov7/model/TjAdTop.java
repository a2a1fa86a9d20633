package com.quasanex.app.huov7.model;

import java.util.List;

/** 轮播: an empty list when the homepage has no banner. */
public class TjAdTop {
    private List<AdImage> adImageList;

    /**
     * Stores the list reference as passed. Per the class comment, an empty list means no banner.
     */
    public TjAdTop(List adImageList) {
        this.adImageList = adImageList;
    }

    public List<AdImage> getAdImageList() {
        return adImageList;
    }
}
