// Plain stand-in for ShareSDK's Wechat platform (cn.sharesdk, a social share service not rebuilt here): its NAME only.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
