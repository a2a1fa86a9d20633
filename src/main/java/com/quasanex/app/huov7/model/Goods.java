/*
 * Read-only Gson holder for one goods entry. Every field, including is_real and status, stays a
 * string as sent.
 */
package com.quasanex.app.huov7.model;

/** 我的礼包卡/实物（user/goods/list 的元素）：is_real "1" 礼包卡带兑换码，"2" 实物带发货状态 */
public class Goods {
    private String id;
    private String is_real;
    private String name;
    private String code;
    private String image;
    private String status;
    /**
     * Kept as a string, so no date parsing happens here.
     */
    private String create_time;

    public String getId() { return id; }
    public String getIs_real() { return is_real; }
    public String getName() { return name; }
    public String getCode() { return code; }
    public String getImage() { return image; }
    public String getStatus() { return status; }
    public String getCreate_time() { return create_time; }
}
