// Stand-in for UMeng push's UPushRegisterCallback (com.umeng.message), which no registry serves:
// the answer to a device registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
