// Stand-in for UMeng share's ShareAction (com.umeng.socialize), which no registry serves. The share
// service is not rebuilt: the page goes to Android's own send intent (to the platform's app, or an
// SMS or mail composer), and the listener hears how it ended when the activity's result comes back
// through UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private String text = "";
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        String body = text + "\n" + web.getTitle() + ": " + web.getDescription() + "\n" + web.toUrl();
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body);
        } else if (platform == SHARE_MEDIA.EMAIL) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            UMShareAPI.get(activity).await(platform, callback);
            activity.startActivityForResult(intent, UMShareAPI.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).await(null, null);
            callback.onError(platform, e);
        }
    }
}
