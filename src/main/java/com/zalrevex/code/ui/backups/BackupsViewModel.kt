/*
 * Turns a file the user picked into a backup the app can read. handleSelFileResult2 runs on the IO
 * dispatcher. It tries to keep read permission on the Uri, copies the content into the app cache
 * under a name from getFileNameFromUri, and posts to lvFileUri either a file Uri of that copy or a
 * string-resource failure. Checks run in order: a missing or uncopyable file fails before a wrong
 * suffix. The deprecated handleSelFileResult instead resolves a filesystem path through
 * handleImageOnKitKat and getPath, and posts the original Uri.
 */
package com.zalrevex.code.ui.backups

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

import java.io.File

/**
 * 备份恢复页面ViewModel
 *
 */
class BackupsViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    /** 根据用户选择的文件获取到的文件Uri */
    val lvFileUri = BaseLiveData<LiveDataValue<Uri>>()
    /**
     * 处理用户选择文件返回值
     */
    fun handleSelFileResult2(uri: Uri?) {
        launchOnIO {
            if (uri == null) {
                // 文件不存在
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_not_exist))
                return@launchOnIO
            }
            // Keeping the permission can throw SecurityException, for example when the Uri was not
            // granted as persistable. The error is only logged, so the copy below still runs with
            // whatever access the current grant gives.
            try {
                // 复制备份文件到缓存目录前，保留读取权限
                getApplication<CodeApplication>().contentResolver
                    .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                // 捕获SecurityException并记录日志
                XLog.e("保留访问权限异常", e)
            }
            // 复制备份文件到缓存目录
            val cacheFile = copyUriToCacheFile(uri)
            val filePath = cacheFile?.absolutePath
            XLog.e("获取到的文件路径："+filePath)
            // A null cacheFile covers every failure inside copyUriToCacheFile, such as a stream
            // that could not be opened or a copy that threw, so all of them report "file not
            // exist".
            if (cacheFile == null || filePath.isNullOrBlank() || !cacheFile.exists()) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_not_exist))
                return@launchOnIO
            }
            // The suffix tested is the one copied from the display name onto the temp file. For
            // example, "data.bk" passes, while a name without a dot gets a suffix equal to the
            // whole name and fails here.
            if (!filePath.endsWith(".bk")) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_suffix_error))
                return@launchOnIO
            }
            // 文件存在且可用，使用缓存文件的文件Uri发送文件选择结果
            val cacheFileUri = Uri.fromFile(cacheFile)
            // Observers receive the cache copy's file Uri, not the picked Uri, so later reads do
            // not depend on the provider.
            lvFileUri.postValue(LiveDataValue.Success(cacheFileUri))
        }
    }

    /**
     * 复制文件到缓存目录
     * @param uri 文件Uri
     */
    private fun copyUriToCacheFile(uri: Uri): File? {
        // Any exception, including one rethrown from temp-file creation, is logged and turns into
        // null for the caller.
        return try {
            val fileName = getFileNameFromUri(uri)
            // 使用ContentResolver读取内容，兼容各平台
            val inputStream = getApplication<CodeApplication>().contentResolver.openInputStream(uri) ?: return null

            // 创建临时文件（需声明在应用内部或外部缓存）
            val tempFile = try {
                // createTempFile needs a prefix of at least three characters, hence padEnd. For
                // example, "a.bk" gives prefix "a__" and suffix ".bk", producing a file named like
                // "a__<random>.bk". For a name with no dot, both substring calls return the whole
                // name, so "backup" gives ".backup" as its suffix.
                File.createTempFile(
                    fileName.substringBeforeLast('.').padEnd(3, '_'), // 文件名（不带扩展名）
                    ".${fileName.substringAfterLast('.')}",            // 扩展名
                    getApplication<CodeApplication>().cacheDir // 保存到应用缓存目录
                )
            } catch (e: Exception) {
                // The stream is not yet inside use here, so it is closed by hand before the
                // exception reaches the outer catch.
                inputStream.close()
                throw e
            }

            // 复制数据
            inputStream.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            tempFile
        } catch (e: Exception) {
            XLog.e("复制备份文件到缓存目录时发生异常", e)
            null
        }
    }

    private fun getFileNameFromUri(uri: Uri): String {
        // Default used when the scheme is neither content nor file, or when the query gives no
        // display name. It has no dot, so its copy ends up failing the .bk check.
        var fileName = "import_backup_file_cache_" + System.currentTimeMillis()
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val cursor = getApplication<CodeApplication>().contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // The cursor must be moved to its first row before reading. A missing column
                    // gives index -1, which keeps the default name.
                    if (it.moveToFirst() && nameIndex >= 0) {
                        fileName = it.getString(nameIndex)
                    }
                }
            }
            ContentResolver.SCHEME_FILE -> {
                val file = File(uri.path!!)
                fileName = file.name
            }
        }
        return fileName
    }

    /**
     * 处理用户选择文件返回值
     * 华为小米手机上出现无法获取到选中文件的问题，Uri解析不全适配性差，弃用。
     * @param data 选择的文件数据
     */
    @Deprecated("华为小米手机上出现无法获取到选中文件的问题，Uri解析不全适配性差，弃用。")
    fun handleSelFileResult(data: Intent?) {
        launchOnIO {
            // Reads the path only to validate existence and suffix. On success the original
            // data.data Uri is posted, not a file Uri.
            val filePath: String? = handleImageOnKitKat(getApplication(), data!!)
            XLog.e("获取到的文件路径："+filePath)
            if (filePath.isNullOrBlank() || !(File(filePath).exists())) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_not_exist))
                return@launchOnIO
            }
            if (!filePath.endsWith(".bk")) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_suffix_error))
                return@launchOnIO
            }
            // 文件存在且可用，发送文件选择结果
            lvFileUri.postValue(LiveDataValue.Success(data.data!!))
        }
    }

    /**
     * 解析选择文件的Intent，获取文件路径
     */
    private fun handleImageOnKitKat(context: Context, data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data!!
        // An empty string means no branch resolved a path. The caller treats blank as "file not
        // exist".
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            // 未匹配到可处理的类型时返回空路径
            imagePath = ""
            if (uri.authority == "com.android.externalstorage.documents") {
                // The document id has the form volume:relative path. For example,
                // "primary:Download/x.bk" becomes the external storage directory plus
                // "/Download/x.bk". Other volumes keep the empty path.
                val splits = docId.split(":").toTypedArray()
                val type = splits[0]

                // android设备自带默认分区
                if ("primary".equals(type, ignoreCase = true)) {
                    imagePath = Environment.getExternalStorageDirectory().toString() + "/" + splits[1]
                }
            } else if (uri.authority == "com.android.providers.media.documents") {
                // 如果是media类型的Uri，则通过document id处理
                val temp = docId.split(":").toTypedArray()
                val type = temp[0]
                val id = temp[1]
                var contentUri: Uri? = null
                if (type.equals("image", ignoreCase = true)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if (type.equals("audio", ignoreCase = true)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else if (type.equals("video", ignoreCase = true)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if (type.equals("document", ignoreCase = true)) {
                    contentUri = MediaStore.Files.getContentUri("external")
                }
                // Media ids look like "image:42", which gives the selection "_id=42". A type
                // outside the four listed leaves contentUri null. getPath then fails inside its
                // try and returns null.
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getPath(context, contentUri, selection)
            } else if (uri.authority == "com.android.providers.media.downloads.documents") {
                // A non-numeric download id gives a null contentUri, which leads to a null path
                // from getPath.
                val contentUri = docId.toLongOrNull()?.let {
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                }
                imagePath = getPath(context, contentUri, null)
            } else if (uri.authority == "content") {
                imagePath = getPath(context, uri, null)
            }
        } else if (uri.scheme.equals("content", ignoreCase = true)) {
            // 如果是content类型的Uri
            imagePath = if (uri.authority == "com.google.android.apps.photos.content") {
                //判断是否是google相册图片
                uri.lastPathSegment
            } else {
                getPath(context, uri, null)
            }
        } else {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.path
        }
        return imagePath
    }

    @SuppressLint("Range")
    private fun getPath(context: Context, contentUri: Uri?, selection: String?): String? {
        var path: String? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            // Any failure here, including a null contentUri, is caught below and yields null. Only
            // the first row's DATA column is read.
            val cursor = context.contentResolver.query(contentUri!!, projection, selection, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                }
                cursor.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            XLog.e(e)
        }
        return path
    }

}
