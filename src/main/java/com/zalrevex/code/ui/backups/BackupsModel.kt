/*
 * Checks a file the user picked as a backup to import. handleSelFileResult runs inside launchOnIO
 * and turns the returned Uri into a filesystem path with handleImageOnKitKat, which reads document
 * Uris by provider authority and asks the content resolver through getPath for the rest. A missing
 * or nonexistent path, or a name not ending in ".bk", posts a Failure with a string resource.
 * Otherwise lvFileUri gets a Success holding the original Uri.
 */
package com.zalrevex.code.ui.backups

import android.annotation.TargetApi
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

import java.io.File

class BackupsModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Holds the outcome of the last pick: Success carries the picked Uri, not the resolved path,
     * and Failure carries a string resource id.
     */
    val lvFileUri: BaseLiveData<LiveDataValue<Uri>> = BaseLiveData()

    fun handleSelFileResult(data: Intent?) {
        launchOnIO {
            val stepPath = handleImageOnKitKat(getApplication(), data!!)
            XLog.e("获取到的文件路径：${stepPath}")
            // isNullOrBlank catches both a null path and the empty path from unrecognised
            // providers before File is built.
            if (stepPath.isNullOrBlank() || !File(stepPath).exists()) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_not_exist))
                return@launchOnIO
            }
            // The suffix check is case-sensitive, so "a.BK" fails, and it runs only after the file
            // is found to exist.
            if (!stepPath.endsWith(".bk")) {
                lvFileUri.postValue(LiveDataValue.Failure(R.string.import_file_suffix_error))
                return@launchOnIO
            }
            // Consumers get the Uri, so they read the backup through it rather than through the
            // checked path.
            lvFileUri.postValue(LiveDataValue.Success(data.data!!))
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun handleImageOnKitKat(context: Context, data: Intent): String? {
        val dataUri = data.data
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(context, dataUri)) { // INTERNAL   EXTERNAL
            // Unrecognised document providers resolve to an empty path
            imagePath = ""
            val docId = DocumentsContract.getDocumentId(dataUri)
            if (dataUri!!.authority == "com.android.externalstorage.documents") {
                // A docId like "primary:Backups/a.bk" splits into the type "primary" and the
                // relative path, which is appended to the external storage directory; other volume
                // types keep the empty path.
                val split = docId.split(":")
                val stepType = split[0]
                if ("primary".equals(stepType, true)) {
                    imagePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (dataUri.authority == "com.android.providers.media.documents") {
                // A docId like "image:42" picks the images collection and queries it with
                // "_id=42"; an unknown type leaves contentUri null, which getPath turns into a
                // null path.
                val id = docId.split(":")[0]
                val id2 = docId.split(":")[1]
                var contentUri: Uri? = null
                if ("image".equals(id, true)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("audio".equals(id, true)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else if ("video".equals(id, true)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("document".equals(id, true)) {
                    contentUri = MediaStore.Files.getContentUri("external")
                }
                imagePath = getPath(context, contentUri, "_id=" + id2)
            } else if (dataUri.authority == "com.android.providers.media.downloads.documents") {
                val contentUri = Uri.parse("content://downloads/public_downloads")
                // A docId that is not a number gives a null targetUri, and getPath then returns
                // null.
                val targetUri = docId.toLongOrNull()?.let { ContentUris.withAppendedId(contentUri, it) }
                imagePath = getPath(context, targetUri, null)
            } else if (dataUri.authority == "content") {
                imagePath = getPath(context, dataUri, null)
            }
        } else if ("content".equals(dataUri!!.scheme, true)) { // MediaStore (general)
            // For this photos authority, the last path segment is used directly as the path.
            imagePath = if (dataUri.authority == "com.google.android.apps.photos.content") {
                dataUri.lastPathSegment
            } else {
                getPath(context, dataUri, null)
            }
        } else { // File
            imagePath = dataUri.path
        }
        return imagePath
    }

    /**
     * Returns the data column of the first row, or null when there is no cursor, no row, or any
     * throwable.
     */
    private fun getPath(context: Context, uri: Uri?, selection: String?): String? {
        var path: String? = null
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri!!, projection, selection, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                }
                cursor.close()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            XLog.e(throwable)
        }
        return path
    }

}
