/*
 * Small shared helpers: lookup of the encryption key through LockProvider, random UUID keys, a
 * paging config built from one page size, and a one-day constant in milliseconds.
 */
package com.zalrevex.code.utils

import android.content.Context
import androidx.paging.PagedList
import com.zalrevex.lib.lock.LockProvider
import java.util.UUID

/**
 * 获取加密的key
 */
fun getEncryptKey(context: Context) = LockProvider.getEncryptKeyByLock(context)

/**
 * 生成一个唯一的key
 */
fun generateKey(): String = UUID.randomUUID().toString()

/**
 * DataSource中的PageListConfig
 * @param perPageSize Int: 单页可显示的item数
 */
fun getPageListConfig(perPageSize: Int = 8): PagedList.Config {
    // Every setting scales from perPageSize: with the default 8 there are pages of 8, prefetch
    // when 7 items remain, an initial load of 16 and a cap of 524288.
    return PagedList.Config.Builder()
            .setEnablePlaceholders(false)//不使用占位符
            .setPageSize(perPageSize)//单页可显示的item数
            .setPrefetchDistance(perPageSize - 1)//距离列表底部(还有perPageSize-1个item时加载下一页
            .setInitialLoadSizeHint(perPageSize * 2)//数据初次加载时最多显示的item数
            .setMaxSize(perPageSize * 65536)//最多可显示的item数
            .build()
}

/**
 * 一天的毫秒数
 */
const val ONE_DAY = 24 * 3600 * 1000L
