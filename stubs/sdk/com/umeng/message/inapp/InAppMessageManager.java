// Stand-in for UMeng push's InAppMessageManager (com.umeng.message), which no registry serves: the
// stand-in shows no in-app messages, so only the debug switch is kept.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {
    private static final InAppMessageManager instance = new InAppMessageManager();
    private boolean debugMode;

    public static InAppMessageManager getInstance(Context context) {
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
