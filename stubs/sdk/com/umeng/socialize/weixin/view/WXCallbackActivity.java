// Stand-in for UMeng share's WXCallbackActivity (com.umeng.socialize), which no registry serves:
// the page WeChat opens with its answer; with no WeChat service behind it, it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
