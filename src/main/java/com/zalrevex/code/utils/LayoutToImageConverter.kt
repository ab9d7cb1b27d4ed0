/*
 * Renders an XML layout off-screen into a JPEG and stores it in the shared Pictures collection.
 * saveLayoutToGallery first gets a bitmap from convertLayoutToBitmap, which inflates the layout,
 * measures it, lays it out and draws it. It then hands the bitmap to saveBitmapToGallery, which
 * inserts a MediaStore row, writes the bytes and asks for a media scan. The outcome reaches the
 * caller through the optional callbacks, not through a return value.
 */
package com.zalrevex.code.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.elvishew.xlog.XLog
import com.zalrevex.code.R

/**
 * 布局转换为图片并保存到图库工具类
 * 将按 XML 布局呈现的UI转换为 JPEG 图片，并保存到系统图库（Pictures 目录）
 * 支持 Android 10 及以上的分区存储（Scoped Storage）特性
 */
object LayoutToImageConverter {

    private const val MIME_JPEG = "image/jpeg"

    /**
     * 将布局转换为图片并保存到相册
     *
     * @param context 上下文
     * @param layoutResId 布局资源ID
     * @param width 图片宽度，传 0 时自动测量
     * @param height 图片高度，传 0 时自动测量
     * @param attachView 可选回调，在 bitmap 创建前操作 view（如设置二维码图片等）
     * @param onSuccess 成功回调
     * @param onError 失败回调，参数为错误信息
     */
    fun saveLayoutToGallery(
        context: Context,
        @LayoutRes layoutResId: Int,
        width: Int = 0,
        height: Int = 0,
        attachView: ((View) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // A null bitmap means inflating, measuring or drawing threw; the cause is only printed, so
        // onError receives a fixed message.
        val bitmap = convertLayoutToBitmap(context, layoutResId, width, height, attachView)
        if (bitmap != null) {
            saveBitmapToGallery(context, bitmap, onSuccess, onError)
        } else {
            onError?.invoke("布局转换失败")
        }
    }

    /**
     * 将布局文件转换为 Bitmap
     * @param attachView 可选回调，在 layout 前操作 view（如设置二维码等）
     */
    private fun convertLayoutToBitmap(
        context: Context,
        @LayoutRes layoutResId: Int,
        width: Int,
        height: Int,
        attachView: ((View) -> Unit)? = null
    ): Bitmap? {
        try {
            // With a null root, the root layout_width and layout_height in the XML are ignored, so
            // the size comes only from the measure step below.
            val view = LayoutInflater.from(context).inflate(layoutResId, null, false)
            attachView?.invoke(view)

            val finalWidth: Int
            val finalHeight: Int

            // Both sizes must be positive to be used exactly; for example, width 600 with height 0
            // falls back to measuring both at the view's content size.
            if (width > 0 && height > 0) {
                finalWidth = width
                finalHeight = height

                val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                view.measure(widthSpec, heightSpec)
            } else {
                val unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                // In UNSPECIFIED mode the view reports its natural content size, and that becomes
                // the image size.
                view.measure(unspecifiedSpec, unspecifiedSpec)

                finalWidth = view.measuredWidth
                finalHeight = view.measuredHeight
            }

            // The detached view must be laid out between measure and draw, or it and its children
            // have no bounds or positions to draw into.
            view.layout(0, 0, finalWidth, finalHeight)

            // ARGB_8888 takes 4 bytes per pixel, so 1080×1920 needs about 8.3 MB; a zero measured
            // dimension makes this throw, and the catch below returns null.
            val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 将 Bitmap 保存到相册 (Pictures 相册)
     */
    private fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        try {
            val contentValues = ContentValues()

            // The millisecond timestamp keeps names distinct unless two saves fall in the same
            // millisecond.
            val fileName = "layout_${System.currentTimeMillis()}.jpg"

            contentValues.apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, MIME_JPEG)

                // 设置日期参数，DATE_ADDED 与 DATE_MODIFIED 单位为秒
                val currentTime = System.currentTimeMillis()
                put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000)
                // Unlike the other two dates, DATE_TAKEN stays in milliseconds; for example,
                // 5000123 ms is stored as 5000 s in DATE_ADDED.
                put(MediaStore.Images.Media.DATE_TAKEN, currentTime)
                put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000)
                put(MediaStore.Images.Media.DESCRIPTION, "Layout_$currentTime")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+ (API 29+) 使用分区存储 (Scoped Storage)
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}")
                    // While IS_PENDING is 1, the entry stays hidden from other apps until it is
                    // reset to 0 after writing.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // A null URI means the insert produced no row; otherwise the bitmap is written as JPEG
            // at quality 90, and use closes the stream.
            if (uri != null) {
                // 写入文件
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }

                // Android 10+ 需要更新 IS_PENDING 标记
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Clearing first limits the update to IS_PENDING, so the names and dates
                    // inserted above are left unchanged.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }

                // 通知系统扫描新添加的文件
                notifyMediaStoreUpdate(context, uri)

                onSuccess?.invoke()
            } else {
                // The inner string fills the placeholder of the save-failure text.
                onError?.invoke(context.getString(R.string.vip_qr_save_fail, context.getString(R.string.vip_qr_create_fail)))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            onError?.invoke(context.getString(R.string.vip_qr_save_fail, e.message))
        } finally {
            // The bitmap is recycled whether the save succeeds or fails, so it must not be used
            // after this call.
            bitmap.recycle()
        }
    }

    /**
     * 通知媒体库更新，让系统扫描到新图片
     */
    private fun notifyMediaStoreUpdate(context: Context, uri: Uri) {
        // The scan runs asynchronously and its callback only logs, so it can fire after onSuccess.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaScannerConnection
            MediaScannerConnection.scanFile(
                context,
                arrayOf(uri.toString()),
                arrayOf(MIME_JPEG),
                { _, scannedUri ->
                    XLog.e("文件扫描完成: $scannedUri")
                }
            )
        } else {
            // 传统方式发送广播
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            context.sendBroadcast(intent)
        }
    }
}
