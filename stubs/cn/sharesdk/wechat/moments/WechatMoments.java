// Plain stand-in for ShareSDK's WechatMoments platform (cn.sharesdk, a social share service not rebuilt here): its NAME only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
