/*
 * Persists app settings as key-value rows in the configuration table of CodeDB: a
 * copy-verification flag, the app configuration and the user's module permissions, with the last
 * two stored as JSON text. Each save returns whether insert reported a value above zero, and each
 * getter reads its row back by the same fixed key.
 */
package com.zalrevex.code.db

import android.content.Context
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.BaseConfigInfo
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.lib.base.db.TConfig
import com.zalrevex.lib.base.db.TConfigRepository
import com.zalrevex.lib.base.util.fromJson
import com.zalrevex.lib.base.util.toJson

class TAppConfigRepository(context: Context) {
    /** 获取本地数据库 TConfigDao **/
    private val tConfigRepository: TConfigRepository by lazy { TConfigRepository(CodeDB.getInstance(context).getConfigDao()) }


    /** 插入数据 **/
    fun insert(list: List<TConfig>): LongArray {
        return tConfigRepository.insert(list)
    }

    fun getAllConfig(): List<TConfig> {
        return tConfigRepository.getAll()
    }

    /** 复制时： 显示验证弹框 **/
    fun saveCopyVerifyFlag(flag: Boolean): Boolean {
        val result = tConfigRepository.insert(TConfig("copy_account_verify", flag.toString()))
        return result > 0
    }

    fun getCopyVerifyFlag(): Boolean {
        // A missing row or a blank value counts as true; otherwise toBoolean gives true only for
        // "true" in any letter case, so a stored "yes" reads as false.
        return tConfigRepository.getItem("copy_account_verify")?.let {
            if (it.value.isBlank()) {
                return@let true
            }
            it.value.toBoolean()
        } ?: true
    }

    /** 保存应用配置 **/
    fun saveAppConfigInfo(configInfo: BaseConfigInfo<AppConfigBean>): Boolean {
        val result = tConfigRepository.insert(TConfig("app_config_info", configInfo.toJson()))
        return result > 0
    }

    fun getAppConfigInfo(): BaseConfigInfo<AppConfigBean>? {
        // Null when no row exists under the key; otherwise the stored JSON is parsed back into the
        // generic type that saveAppConfigInfo wrote.
        return tConfigRepository.getItem("app_config_info")?.value?.fromJson<BaseConfigInfo<AppConfigBean>>()
    }

    /** 保存模块访问权限 **/
    fun saveAppPermission(userPermission: UserPermission): Boolean {
        val result = tConfigRepository.insert(TConfig("user_module_permission", userPermission.toJson()))
        return result > 0
    }

    fun getUserPermission(): UserPermission? {
        return tConfigRepository.getItem("user_module_permission")?.value?.fromJson<UserPermission>()
    }

    fun deleteAll() {
        tConfigRepository.deleteAll()
    }
}
