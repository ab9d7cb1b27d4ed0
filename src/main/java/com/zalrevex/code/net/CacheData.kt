package com.zalrevex.code.net

/**
 * @Description: 缓存数据父类
 */
interface CacheData {
    /** 数据版本号 */
    val version: Long
}
