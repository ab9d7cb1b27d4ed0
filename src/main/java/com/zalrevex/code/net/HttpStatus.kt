/*
 * Holds one compile-time status constant, inlined wherever it is referenced.
 */
package com.zalrevex.code.net

/**
 * @Description: 网络请求状态值
 */
object HttpStatus {
    const val SERVER_FAIL_100001 = 100001
}
