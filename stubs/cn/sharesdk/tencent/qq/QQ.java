// Plain stand-in for ShareSDK's QQ platform (cn.sharesdk, a social share service not rebuilt here): its NAME only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
