/*
 * Prepares the info screen's texts once, at creation: a version line plus QQ, mail, comment and
 * protocol lines, each posted to its own live-data holder, with the upgrade flag starting false.
 * All but the version pass through changeTextStyle first.
 */
package com.zalrevex.code.ui.info

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.sp2Px
import com.zalrevex.lib.base.mvvm.BaseLiveData

class InfoViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    val lvVersion = BaseLiveData<CharSequence>()
    val lvQQ = BaseLiveData<SpannableString>()
    val lvMail = BaseLiveData<CharSequence>()
    val lvComment = BaseLiveData<CharSequence>()
    val lvProtocol = BaseLiveData<CharSequence>()
    // 【软件升级】
    val lvUpgrade = BaseLiveData<Boolean>()


    init {
        lvUpgrade.value = false
        lvVersion.postValue(formatStr(R.string.info_version, getApplication<Application>().getVersionName()))
        lvQQ.postValue(changeTextStyle(formatStr(R.string.info_QQ, "123456789")))
        lvMail.postValue(changeTextStyle(formatStr(R.string.info_mail, "contact@mail.example")))
        lvComment.postValue(changeTextStyle(formatStr(R.string.info_comment)))
        lvProtocol.postValue(changeTextStyle(formatStr(R.string.info_protocol_label)))
    }


    // 改变【：】之后的文字大小
    private fun changeTextStyle(hint: String): SpannableString =
        SpannableString(hint).apply {
            // Matches only the full-width colon; with none, indexOf gives -1, so the span starts
            // at 0 and covers the whole string. For "QQ：123" the index is 2 and the span runs from
            // 3 to 6.
            val index = hint.indexOf("：")
            setSpan(AbsoluteSizeSpan(sp2Px(getApplication(), 15)), index + 1, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

}
