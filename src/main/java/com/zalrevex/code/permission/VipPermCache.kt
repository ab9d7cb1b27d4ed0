/*
 * Keeps the current user's granted module:function pairs in memory and answers checks from them.
 * The first check after startup or clear() loads the stored UserPermission through the repository,
 * so init must run first. When AppConfig.vipSwitch is off, denied returns false.
 */
package com.zalrevex.code.permission

import android.content.Context
import android.util.LruCache
import com.zalrevex.code.AppConfig
import com.zalrevex.code.db.TAppConfigRepository

/**
 * 用户权限缓存
 */
object VipPermCache {
    private lateinit var tAppConfigRepository: TAppConfigRepository
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private const val PERM_SEPARATOR = ":"
    /**
     * An LruCache without sizeOf counts entries, so the limit is one eighth of the heap in KB used
     * as an entry count. For example, a 256 MB heap allows 32,768 keys.
     */
    private val permCache = LruCache<String, String>(maxMemory / 8)
    private var startTime = 0L
    private var endTime = 0L

    /**
     * 是否为VIP用户
     */
    private var isVip = false

    fun init(context: Context) {
        tAppConfigRepository = TAppConfigRepository(context.applicationContext)
    }

    private fun checkEmpty() {
        // A non-empty cache counts as loaded. A grant with no functions leaves it empty, so every
        // later call reloads from storage.
        if (permCache.size() > 0) return
        val permission = tAppConfigRepository.getUserPermission()
        permission?.let {
            startTime = it.startTime
            endTime = it.endTime
            isVip = if (!AppConfig.vipSwitch) true else it.isVIP && !it.vipOverdue
            it.lModule?.let { lModule ->
                for (module in lModule) {
                    for (function in module.lFunction) {
                        val key = getPermKey(module.module, function)
                        permCache.put(key, key)
                    }
                }
            }
        }
    }

    private fun getPermKey(moduleName: String, functionName: String): String {
        return "${moduleName}${PERM_SEPARATOR}${functionName}"
    }

    fun denied(moduleName: String, functionName: String): Boolean {
        if (!AppConfig.vipSwitch) return false
        checkEmpty()
        val now = System.currentTimeMillis()
        val nowInVipTime = startTime <= now && now <= endTime
        val key = getPermKey(moduleName, functionName)
        val isEmpty = permCache.get(key)?.isBlank() != false
        // Outside the start..end window nothing is denied; inside it, a missing key means denied.
        return nowInVipTime && isEmpty
    }

    fun clear() {
        permCache.evictAll()
    }

    fun isVip(): Boolean {
        checkEmpty()
        return isVip
    }
}
