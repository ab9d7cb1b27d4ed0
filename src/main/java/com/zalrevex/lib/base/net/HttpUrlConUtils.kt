/*
 * Does GET and form POST requests over HttpURLConnection, as the single HttpApi instance returned
 * by getInstance. Every request goes through open, which gets a connection from getConnection,
 * sets the method and copies the shared headerParam map onto it. initHeaderParam must therefore
 * run before any request that needs those headers. Text answers pass through readBody, which
 * accepts only status 200 and closes the connection.
 */
package com.zalrevex.lib.base.net

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLEncoder

/**
 * Describe: HttpURLConnection 网络访问; every request carries the headers set by initHeaderParam
 */
class HttpUrlConUtils private constructor() : HttpApi() {
    companion object {
        /** 请求头, replaced as a whole by initHeaderParam */
        private var headerParam: Map<String, String> = emptyMap()

        private val utils by lazy { HttpUrlConUtils() }

        fun getInstance(): HttpUrlConUtils = utils

        fun initHeaderParam(map: LinkedHashMap<String, String>) {
            // The map is copied, so later changes to the caller's map do not reach requests.
            headerParam = LinkedHashMap(map)
        }
    }

    @Throws(IOException::class)
    private fun open(strUrl: String, method: String): HttpURLConnection {
        val conn = getConnection(strUrl) ?: throw IOException("no connection for $strUrl")
        conn.requestMethod = method
        headerParam.forEach { (key, value) -> conn.setRequestProperty(key, value) }
        return conn
    }

    /** 表单参数: key=value&key=value, both URL-encoded */
    private fun formBody(mapParam: Map<String, String>?): String =
        mapParam.orEmpty().entries.joinToString("&") {
            // Both sides are URL-encoded, so {"a b": "x&y"} gives a+b=x%26y.
            URLEncoder.encode(it.key, CHARSET) + "=" + URLEncoder.encode(it.value, CHARSET)
        }

    /** The body of a 200 answer; any other status throws. The connection is closed either way. */
    @Throws(IOException::class)
    private fun readBody(conn: HttpURLConnection): String {
        try {
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code for ${conn.url}")
            return conn.inputStream.use { readInputStream(it) }
        } finally {
            abortConnection(conn)
        }
    }

    @Throws(IOException::class)
    override fun getInputStream(strUrl: String, start: Long, end: Long): InputStream {
        val conn = open(strUrl, GET)
        // A Range header is sent only when end is positive; start 0 and end 99 ask for the first
        // 100 bytes, since HTTP ranges include both ends.
        if (end > 0L) conn.setRequestProperty("Range", "bytes=$start-$end")
        // The stream is returned open, and the caller owns it and closes it.
        return conn.inputStream
    }

    @Throws(IOException::class)
    override fun getContentLength(strUrl: String): Long {
        val conn = open(strUrl, GET)
        try {
            // contentLengthLong is -1 when the server sends no length.
            return conn.contentLengthLong
        } finally {
            abortConnection(conn)
        }
    }

    @Throws(IOException::class)
    override fun getUrlContext(strUrl: String, mapParam: MutableMap<String, String>?): String {
        val query = formBody(mapParam)
        // An empty or null map leaves the url unchanged; otherwise the query follows a '?'.
        return readBody(open(if (query.isEmpty()) strUrl else "$strUrl?$query", GET))
    }

    /** 表单 POST; the answer's body, or null when the request fails */
    override fun postUrlContext(strUrl: String, mapParam: Map<String, String>?): String? {
        return try {
            val conn = open(strUrl, POST)
            try {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=$CHARSET")
                // Writing the body sends the request. On failure the connection is closed here
                // before rethrowing, because the close in readBody is never reached.
                conn.outputStream.use { it.write(formBody(mapParam).toByteArray(Charsets.UTF_8)) }
            } catch (e: Exception) {
                abortConnection(conn)
                throw e
            }
            readBody(conn)
        } catch (e: Exception) {
            // Any failure, including a non-200 status raised in readBody, is printed and turned
            // into null.
            e.printStackTrace()
            null
        }
    }
}
