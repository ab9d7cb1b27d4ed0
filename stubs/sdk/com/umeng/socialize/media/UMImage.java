// Stand-in for UMeng share's UMImage (com.umeng.socialize), which no registry serves: an image
// resource shown with a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
