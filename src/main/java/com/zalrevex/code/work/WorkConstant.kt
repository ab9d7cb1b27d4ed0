/*
 * Key names shared between work requests and their input or output Data.
 */
package com.zalrevex.code.work

/**
 * <b>Description:</b> 常量定义 <br>
 */
object WorkConstant {
    const val BACKUP_FILE_PATH = "backup_file_path"
    const val RESULT_TIP = "result_tip"
    const val IGNORE_TIME = "ignore_time" //是否忽略时间条件
}
