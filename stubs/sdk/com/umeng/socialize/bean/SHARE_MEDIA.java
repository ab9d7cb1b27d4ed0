// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize), which no registry serves: the share
// platforms, each with the package of the app that takes the share (none: sent to an address).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    SMS(null),
    EMAIL(null);

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
