// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: asks Android for the
// permissions through the activity's own permission request and hands the answer to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unwraps the context to a ComponentActivity and, when one is found and some permission is still
 * missing, asks for all of them through a launcher registered under a unique key and dropped after
 * one answer. Otherwise it reports at once. Reports recheck each permission. onGranted is skipped
 * only when all were refused. doNotAskAgain needs an activity and no rationale pending.
 */
public final class XXPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Context c = context;
        while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof ComponentActivity) || denied().isEmpty()) {
            report(c instanceof Activity ? (Activity) c : null, callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) c;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    report(activity, callback);
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty() || denied.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        boolean doNotAskAgain = activity != null;
        for (String p : denied) {
            if (doNotAskAgain && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) doNotAskAgain = false;
        }
        callback.onDenied(denied, doNotAskAgain);
    }
}
