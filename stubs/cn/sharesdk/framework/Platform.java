// Plain stand-in for ShareSDK's Platform (cn.sharesdk, a social share service not rebuilt here).
package cn.sharesdk.framework;

public abstract class Platform {
}
