/*
 * Concrete share dialog that lists the library's internal platforms in three columns and
 * intercepts no share.
 */
package com.zalrevex.code.ui.share

import com.zalrevex.lib.thirdparty.SharePlatform

/**
 * <pre>
 *     desc   : 内置分享弹窗
 * </pre>
 */
class ShareDialogImpl : ShareDialog() {

    override val sharePlatforms: List<SharePlatform>
        get() {
            return SharePlatform.getInternalPlatform()
        }

    override val spanCount: Int
        get() = 3

}
