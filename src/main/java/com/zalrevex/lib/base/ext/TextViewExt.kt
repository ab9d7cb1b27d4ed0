/*
 * Turns TextView text into tappable links. setAutoLink4Url linkifies text that passes isUrl, and
 * setHipperLink styles and makes clickable the first occurrence of one resolved string inside
 * another. Both set LinkMovementMethod, without which the spans get no taps.
 */
package com.zalrevex.lib.base.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalrevex.lib.base.R

/**
 * 使TextView链接可点击,，传空字符串的话，会取text
 */

fun TextView.setAutoLink4Url(text: String = "") {
    // Blank input keeps the existing text; blank content leaves the movement method unchanged.
    if (text.isNotBlank()) {
        setText(text)
    }
    val content = this.text?.toString() ?: ""
    if (content.isNotBlank()) {
        if (content.isUrl()) {
            movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(
                this, Linkify.WEB_URLS
            )
        } else {
            movementMethod = null
        }
    }
}

fun TextView.setHipperLink(
    text: Any,
    linkText: Any,
    clickAction: (() -> Unit)? = null
) {
    val content = context.formatStr(text)

    val link = context.formatStr(linkText)

    // Only the first match is linked: for content "Agree to Terms" and link "Terms", the span
    // covers 9 to 14. No match sets plain text.
    val linkStart = content.indexOf(link)
    if (linkStart < 0) {
        setText(content)
        return
    }
    val linkEnd = linkStart + link.length
    // 高亮文本
    val linkTextSp = SpannableString(content)
    // 设置点击事件
    linkTextSp.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction?.invoke()
        }
    }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 前景色
    val foregroundColorSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            context,
            R.color.hyper_link
        )
    )
    linkTextSp.setSpan(
        foregroundColorSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    linkTextSp.setSpan(UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(linkTextSp)
    movementMethod = LinkMovementMethod.getInstance()
}
