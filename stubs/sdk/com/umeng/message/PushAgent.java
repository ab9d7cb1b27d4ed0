// Stand-in for UMeng push's PushAgent (com.umeng.message): the served 6.0.1 lacks the API the app
// calls. The push service is not rebuilt: register() gives the device a token, and deliver() hands
// a message to the app's handlers on the main thread, as the service would on arrival or on a tap.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private String deviceToken;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context.getApplicationContext());
        return instance;
    }

    public synchronized void register(UPushRegisterCallback callback) {
        if (deviceToken == null) deviceToken = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(deviceToken);
    }

    /** Launch statistics go to the push server, which is not rebuilt. */
    public void onAppStart() {
    }

    /** The stand-in has no manifest setup to check. */
    public void setPushCheck(boolean check) {
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public boolean openNotificationSettings() {
        try {
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /** Hands a pushed message to a registered app: a custom message to the message handler, a
     *  notification (as the user opens it) to the click handler. */
    public synchronized boolean deliver(UMessage msg) {
        if (deviceToken == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("custom".equals(msg.display_type)) messageHandler.dealWithCustomMessage(context, msg);
            else notificationClickHandler.dealWithCustomAction(context, msg);
        });
        return true;
    }
}
