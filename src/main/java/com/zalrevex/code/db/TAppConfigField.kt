/*
 * Holds the key strings for app configuration entries: config info, copy verification, the two app
 * rating criteria and user module permissions.
 */
package com.zalrevex.code.db

object TAppConfigField {
    /**
     * app配置信息
     */
    internal const val appConfigInfo = "app_config_info"

    /**
     * 是否复制验证
     */
    internal const val copyAccountVerify = "copy_account_verify"

    /** 评价标准 app安装的时间 */

    internal const val evaluateInstallAppTime = "evaluate_install_time"

    /** 评价标准 app 启动的次数 */

    internal const val evaluateAppOpenTimes = "evaluate_app_open_times"

    /** 用户配置表信息 */
    internal const val userPermission = "user_module_permission"
}
