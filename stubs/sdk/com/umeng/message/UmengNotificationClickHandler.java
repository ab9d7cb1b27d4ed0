// Stand-in for UMeng push's UmengNotificationClickHandler (com.umeng.message), which no registry
// serves: receives the notifications the user opened; by default it does nothing with them.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
