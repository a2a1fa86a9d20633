// Plain stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk, a social share service not rebuilt here): its NAME only.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
