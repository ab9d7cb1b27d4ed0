// Stand-in for UMeng share's PlatformConfig (com.umeng.socialize), which no registry serves: keeps
// the app ids and keys of the share platforms (ShareAction hands shares to the apps through Android).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String> config = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        config.put("weixin", id + ":" + secret);
    }

    public static void setWXFileProvider(String authority) {
        config.put("weixinFileProvider", authority);
    }

    public static void setQQZone(String id, String key) {
        config.put("qq", id + ":" + key);
    }

    public static void setQQFileProvider(String authority) {
        config.put("qqFileProvider", authority);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        config.put("sina", key + ":" + secret + ":" + redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        config.put("sinaFileProvider", authority);
    }
}
