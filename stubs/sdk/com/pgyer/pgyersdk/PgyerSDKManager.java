// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk), which no registry serves. The upgrade service is
// not rebuilt: a check answers with the installed version, so it finds no new version.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public final class PgyerSDKManager {
    private PgyerSDKManager() {}

    public static final class Init {
        /** The stand-in keeps no context: there is no upgrade server to reach. */
        public Init setContext(Context context) {
            return this;
        }

        public void start() {
        }
    }

    public static void checkSoftwareUpdate(Activity activity, CheckoutVersionCallBack callBack) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            callBack.onSuccess(new CheckSoftModel(String.valueOf(info.versionCode), info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            callBack.onFail(e.toString());
        }
    }

    public static void reportException(Exception e) {
        Log.e("PgyerSDK", "reported exception", e);
    }
}
