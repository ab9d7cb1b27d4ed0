package com.zalrevex.lib.base.net

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Describe: http 网络访问
 */
abstract class HttpApi {
    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val CHARSET = "UTF-8"

        /**
         * Shared by every HttpApi instance; abortConnection replaces it after each call that sets a cookie.
         */
        var sessionId: String? = null

        const val SESSION = "sessionId"

    }

    @Throws(IOException::class)
    abstract fun getInputStream(strUrl: String, start: Long = 0L, end: Long = 0L): InputStream
    @Throws(IOException::class)
    abstract fun getContentLength(strUrl: String): Long
    @Throws(IOException::class)
    abstract fun getUrlContext(
        strUrl: String,
        mapParam: MutableMap<String, String>? = null
    ): String

    abstract fun postUrlContext(
        strUrl: String,
        mapParam: Map<String, String>? = null
    ): String?

    /**
     * 根据URL获取HttpURLConnection对象
     * @param strUrl String
     * @return HttpURLConnection
     */
    fun getConnection(strUrl: String): HttpURLConnection? {
        return try {
            (URL(strUrl).openConnection() as HttpURLConnection).apply {
                sessionId?.let {
                    if (it.isNotBlank()) {
                        // The cookie sent is the name=value part of the stored Set-Cookie header.
                        setRequestProperty("Cookie", it.substringBefore(";").trim())
                    }
                }
                // Both limits are 5 s; a timeout throws later, on connect or read, not here.
                connectTimeout = 5000
                readTimeout = 5000
                // Output is on for every request; HttpURLConnection turns a GET into a POST once
                // its output stream is opened.
                doOutput = true
                doInput = true
            }
        } catch (e: Exception) {
            // Any failure, such as a malformed URL or a non-HTTP scheme failing the cast, yields
            // null instead of throwing.
            e.printStackTrace()
            null
        }
    }

    /**
     * 关闭连接并获取连接结果
     * @param conn HttpURLConnection
     */
    fun abortConnection(conn: HttpURLConnection){
         // Keeps the stored session when the response has no Set-Cookie.
         conn.getHeaderField("Set-Cookie")?.let { sessionId = it }
         conn.disconnect()
    }

    /**
     * 根据InputStream获取请求的内容
     * @param inputStream InputStream
     * @return String
     */
    @Throws(IOException::class)
    fun readInputStream(inputStream: InputStream): String {
        val bis = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        var line: String?
        while (bis.readLine().also { line = it } != null) {
            sb.append(line).append("\n")
        }
        // Drops the trailing "\n" added by the loop, e.g. "a\r\nb\n" becomes "a\nb"; an empty
        // stream gives "".
        return if (sb.isEmpty()) "" else sb.substring(0, sb.length - 1)
    }
}
