/*
 * Request body for an SMS verification code: a target mobile number and an smstype string, set
 * through setters only.
 */
package com.quasanex.app.huov8.model;

public class VerifyCodeRequestBean {
    private String mobile;
    private String smstype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }
}
