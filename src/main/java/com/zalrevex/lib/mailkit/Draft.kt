package com.zalrevex.lib.mailkit

import java.io.File

// 邮件草稿
data class Draft(
    var to: List<String>,
    var cc: List<String>? = null, //抄送
    var bcc: List<String>? = null, //密送
    var subject: String,          //主题
    var text: String? = null,        //文本邮件内容
    var html: String? = null,    //网页邮件内容
    var attachments: List<File>? = null
)
