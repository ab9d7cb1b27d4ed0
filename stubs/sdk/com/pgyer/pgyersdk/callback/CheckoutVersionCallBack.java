// Stand-in for the Pgyer SDK's CheckoutVersionCallBack (com.pgyer.pgyersdk), which no registry
// serves: the answer to an upgrade check.
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutVersionCallBack {
    void onSuccess(CheckSoftModel model);

    void onFail(String error);
}
