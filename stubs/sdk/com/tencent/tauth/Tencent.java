// Stand-in for the Tencent QQ SDK (com.tencent.tauth), which no registry serves: keeps the user's
// consent that the QQ share may use the device's information.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
