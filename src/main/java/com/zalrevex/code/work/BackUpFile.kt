package com.zalrevex.code.work

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * <b>Description:</b> 备份文件 <br>
 */
object BackUpFile {

    /**
     * A new, empty ".bk" file in the app's backup folder, named by the time it is made.
     */
    fun getBackupFile(context: Context): File {
        val folder = File(context.filesDir, "backup").apply { mkdirs() }
        val time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
        return File(folder, "backup_$time.bk").apply { delete() }
    }
}
