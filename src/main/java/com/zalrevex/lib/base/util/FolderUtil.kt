/*
 * Measures, formats and deletes directory trees on disk. getFolderSize walks a tree recursively
 * and sums file lengths, and formatFolderSize turns the sum into a unit string. clearFolder
 * empties a directory through deleteFileTraversal, which removes children before their parent.
 */
package com.zalrevex.lib.base.util

import com.elvishew.xlog.XLog
import java.io.File
import java.math.BigDecimal

/**
 * 格式化文件夹大小
 */
fun formatFolderSize(file: File): String {
    return formatFolderSize(getFolderSize(file))
}

/**
 * 格式化文件大小
 */
fun formatFolderSize(size: Long): String {
    // Units step by 1024 and keep two decimals, rounded half up. For example, 1536 is 1.5 KB and
    // prints as 1.50KB, while 500 or any negative size comes back as plain bytes with B.
    val kiloByte = size / 1024.0
    if (kiloByte < 1) {
        return size.toString() + "B"
    }

    val megaByte = kiloByte / 1024.0
    if (megaByte < 1) {
        val result1 = BigDecimal(kiloByte.toString())
        return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "KB"
    }

    val gigaByte = megaByte / 1024.0
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "MB"
    }

    val teraBytes = gigaByte / 1024.0
    if (teraBytes < 1) {
        val result3 = BigDecimal(gigaByte.toString())
        return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
    }
    val result4 = BigDecimal(teraBytes)
    return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
}

/**
 * 清空文件夹内容
 */
fun clearFolder(folder: File): Boolean {
    if (folder.isDirectory) {
        // The folder itself is kept, and a non-directory or missing path returns true. The first
        // failed deletion stops the loop and leaves the later entries in place.
        for (file in folder.list() ?: emptyArray()) {
            val success = deleteFileTraversal(folder.resolve(file))
            if (!success) {
                return false
            }
        }
    }
    return true
}

// 递归删除文件/文件夹
fun deleteFileTraversal(file: File): Boolean {
    // Children go first because File.delete only removes an empty directory.
    if (file.isDirectory) {
        val files = file.list()
        if (files != null) {
            for (f in files) {
                val success = deleteFileTraversal(file.resolve(f))
                if (!success) {
                    return false
                }
            }
        }
    }
    return file.delete() // 删除空文件夹或者文件
}

fun getFolderSize(folder: File): Long {
    var size: Long = 0
    try {
        // listFiles is null for a plain file, so a file argument gives 0. On any throwable the sum
        // gathered so far is returned.
        folder.listFiles()?.let { files ->
            for (aFileList in files) {
                if (aFileList.isDirectory) {
                    size += getFolderSize(aFileList)
                } else {
                    size += aFileList.length()
                }
            }
        }
    } catch (e1: Throwable) {
        e1.printStackTrace()
        XLog.e(e1)
    }
    return size
}
