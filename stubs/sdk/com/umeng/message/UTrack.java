// Stand-in for UMeng push's UTrack (com.umeng.message), which no registry serves: counts the
// messages the app handled (the statistics server is not rebuilt).
package com.umeng.message;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack instance = new UTrack();
    private int clicks;

    public static UTrack getInstance() {
        return instance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        clicks++;
    }
}
