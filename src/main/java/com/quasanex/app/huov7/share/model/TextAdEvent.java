/*
 * One page of ad entries together with that page's number, as posted on the EventBus.
 */
package com.quasanex.app.huov7.share.model;

import com.brioal.adtextviewlib.entity.AdEntity;
import java.util.List;

public class TextAdEvent {
    public List<AdEntity> adEntityList;
    public int page;
}
