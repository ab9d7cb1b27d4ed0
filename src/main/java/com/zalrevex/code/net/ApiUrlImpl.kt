package com.zalrevex.code.net

object ApiUrlImpl : ApiUrlInterface {
    /** 基础链接 */
    override var baseUrl: String = "http://api.example:8888"

}
