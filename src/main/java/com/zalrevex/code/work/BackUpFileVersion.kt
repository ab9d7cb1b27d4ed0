/*
 * Maps a backup file's version code to a compatibility band and rejects files from older bands by
 * throwing a CoreException whose message names that band's version range.
 */
package com.zalrevex.code.work

import android.content.Context
import com.zalrevex.code.R
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.ext.formatStr

/**
 * <b>Description:</b>  备份文件兼容性 <br>
 */
enum class BackUpFileVersion(private val startCode: Int, private val endCode: Int, private val versionName: String, val tipMessage: Int) {

    CurVersion(49, Int.MAX_VALUE, "6.0.1 ~ ∞", R.string.import_error_invalid_file),
    Version5XX(42, 48, "5.0.1 ~ 5.1.1", R.string.import_error_invalid_file),
    OldVersion(0, 41, "1.0.1 ~ 4.1.0", R.string.import_error_old_file);

    private fun inRange(versionCode: Int) = versionCode in startCode..endCode

    companion object {
        /**
         * Returns normally for codes of 49 or above and for codes below 0, which no band covers;
         * for example, 45 falls in Version5XX and throws with import_error_invalid_file formatted
         * with "5.0.1 ~ 5.1.1".
         */
        fun canParseFile(context: Context, versionCode: Int) {
            if (CurVersion.inRange(versionCode)) {
                return
            }
            enumValues<BackUpFileVersion>()
                .filter { it != CurVersion }
                .forEach { backUpFileVersion ->
                    if (backUpFileVersion.inRange(versionCode)) {
                        throw CoreException(backUpFileVersion.tipMessage, context.formatStr(backUpFileVersion.tipMessage, backUpFileVersion.versionName))
                    }
                }
        }
    }
}
