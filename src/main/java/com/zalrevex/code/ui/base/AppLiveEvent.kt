/*
 * Defines the app-wide events posted through LiveEventBus. Each subtype of the sealed class is one
 * kind of message. Singleton objects are signals that carry nothing, and classes carry a payload
 * such as upgrade info, a permission, a title, a pay log or, in VerifyLock, another event.
 */
package com.zalrevex.code.ui.base

import com.zalrevex.code.db.TPayLog
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.lib.thirdparty.pgy.UpgradeInfo
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Being sealed, every subtype sits in this file, so a when over an AppLiveEvent can be exhaustive.
 * The payload classes are not data classes, so two instances holding the same values are not
 * equal, while each object is always equal to itself.
 */
sealed class AppLiveEvent : LiveEvent {
    /**
     * 蒲公英商店连接有更新版本
     */
    object AppUpgradeByPgyer : AppLiveEvent()

    /**
     * 推送通知有更新版本
     */
    class AppUpgradeByPush(val upgradeInfo: UpgradeInfo) : AppLiveEvent()

    /**
     * 权限到达时间
     */
    object PermissionDenied : AppLiveEvent()

    /**
     * 需要更新权限
     */
    object UpdatePermission : AppLiveEvent()

    /**
     * 更新权限
     */
    class PermissionChange(val userPermission: UserPermission) : AppLiveEvent()

    /**
     * 更新个人信息
     */
    object SynchronizeUserInfo : AppLiveEvent()

    /**
     * 检查锁定页面信息更新
     */
    object CheckLockInfoUpdates : AppLiveEvent()

    /**
     * banner显示和隐藏
     * visibility = View.GONE 隐藏banner
     * visibility = View.VISIBLE 显示banner
     */
    class BannerVisibility(val visibility: Int) : AppLiveEvent()

    /**
     * 用户中心修改昵称
     */
    class ChangeTitle(val title: String) : AppLiveEvent()

    /**
     * 进行身份验证
     */
    class VerifyLock(val event: AppLiveEvent) : AppLiveEvent()

    /**
     * 取消身份验证
     */
    object CancelVerify : AppLiveEvent()

    /**
     * 复制账号信息
     */
    object CopyAccountInfo : AppLiveEvent()

    /**
     * 推送消息
     */
    class PushMessageAction(val mParam: MutableMap<String, String>) : AppLiveEvent()

    /**
     * 检查邮箱地址是否已经注册
     */
    class CheckRegisteredEmail(val clzName: String, val mailEditType: MailEditType) : AppLiveEvent()

    /**
     * 检查邮箱地址是否已经注册的回调结果
     */
    class CheckRegisteredEmailResult(val clzName: String, val registerFlag: Boolean) : AppLiveEvent()

    /**
     * 保存支付日志
     */
    class SavePayLog(val tPayLog: TPayLog) : AppLiveEvent()

    /**
     * 还原导航操作
     */
    object RevertNavAction : AppLiveEvent()

    /**
     * 列表的某一项发生变化
     */
    object ItemChange : AppLiveEvent()

    /**
     * 标签发生变化
     */
    object TagChange : AppLiveEvent()
}
