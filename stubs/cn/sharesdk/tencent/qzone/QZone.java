// Plain stand-in for ShareSDK's QZone platform (cn.sharesdk, a social share service not rebuilt here): its NAME only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
