package com.zalrevex.code.db

/**
 * description：设置本地保存数据
 */
enum class SPField(
    val field: String,
    val defValue: Any
) {

    // 语言
    Language("language", ""),

}
