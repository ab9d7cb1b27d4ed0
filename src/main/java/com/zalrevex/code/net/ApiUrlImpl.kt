package com.zalrevex.code.net

object ApiUrlImpl : ApiUrlInterface {
    /** 基础链接; the system property code.baseUrl, when set, takes its place (runs and tests: http://127.0.0.1:<port>) */
    override var baseUrl: String = System.getProperty("code.baseUrl") ?: "http://api.example:8888"

}
