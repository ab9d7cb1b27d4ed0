// Stand-in for UMeng push's UmengMessageHandler (com.umeng.message), which no registry serves:
// receives the messages meant for the app; by default it drops them.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
