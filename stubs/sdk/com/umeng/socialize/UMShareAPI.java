// Stand-in for UMeng share's UMShareAPI (com.umeng.socialize), which no registry serves: ShareAction
// reports each share as Android takes it, so no result waits for the activity's answer.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
