/*
 * Builds the texts for an information screen as soon as the view model is created. The version
 * line comes from the app's version name, and four labels get their text after the full-width
 * colon shrunk to 15sp by changeTextStyle. Each value is posted from init to its own BaseLiveData,
 * so observers get it once the main thread handles the post. lvUpgrade starts as false and is not
 * changed here.
 */
package com.zalrevex.code.ui.info

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.zalrevex.code.R
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.sp2Px
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData

class InfoModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * 版本
     */
    val lvVersion = BaseLiveData<CharSequence>()

    /**
     * QQ
     */
    val lvQQ = BaseLiveData<SpannableString>()

    /**
     * 邮箱
     */
    val lvMail = BaseLiveData<CharSequence>()

    /**
     * 评论
     */
    val lvComment = BaseLiveData<CharSequence>()

    /**
     * 开源协议
     */
    val lvProtocol = BaseLiveData<CharSequence>()

    /**
     * 是否升级
     */
    val lvUpgrade = BaseLiveData<Boolean>().apply { value = false }

    init {
        run {
            // The version line is posted without changeTextStyle, so it keeps one text size
            // throughout.
            lvVersion.postValue(formatStr(R.string.info_version, getApplication<Application>().getVersionName()))

            lvQQ.postValue(changeTextStyle(formatStr(R.string.info_QQ, "10000000")))
            lvMail.postValue(changeTextStyle(formatStr(R.string.info_mail, "support@mail.example")))
            lvComment.postValue(changeTextStyle(formatStr(R.string.info_comment)))
            lvProtocol.postValue(changeTextStyle(formatStr(R.string.info_protocol_label)))
        }
    }

    /**
     * "："之后的文字改为小点文字
     */
    private fun changeTextStyle(hint: String): SpannableString {
        val spanStr = SpannableString(hint)

        // sp2Px turns 15sp into pixels, and the one-argument AbsoluteSizeSpan reads its size as
        // pixels.
        val sp15 = getApplication<Application>().sp2Px(15)
        val index = hint.indexOf("：")
        // The span runs from just after the colon to the end, so "A：B" gives index 1 and span 2..3
        // over "B". With no "：", indexOf gives -1, and the span then starts at 0 and covers the
        // whole text.
        spanStr.setSpan(AbsoluteSizeSpan(sp15), index + 1, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }
}
