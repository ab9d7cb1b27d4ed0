package com.zalrevex.code.net

/**
 * 接口
 */
interface ApiUrlInterface {
    /** 基础链接 */
    var baseUrl: String
}
