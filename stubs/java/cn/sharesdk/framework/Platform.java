// Stand-in for ShareSDK's cn.sharesdk.framework.Platform, a share target (none is chosen with the stand-in).
package cn.sharesdk.framework;

public abstract class Platform {
}
