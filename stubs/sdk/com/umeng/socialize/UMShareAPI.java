// Stand-in for UMeng share's UMShareAPI (com.umeng.socialize), which no registry serves: keeps the
// share under way and tells its listener how it ended when the activity's result comes back.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_CODE = 10103;
    private static final UMShareAPI instance = new UMShareAPI();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    synchronized void await(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareListener l;
        synchronized (this) {
            if (requestCode != REQUEST_CODE || listener == null) return;
            l = listener;
            listener = null;
        }
        if (resultCode == Activity.RESULT_CANCELED) l.onCancel(platform);
        else l.onResult(platform);
    }
}
