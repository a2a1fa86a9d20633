/*
 * Immutable holder of an AdImage list, stored as given.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TjAdText {
    private List<AdImage> adTextList;

    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }

    public List<AdImage> getAdTextList() {
        return adTextList;
    }
}
