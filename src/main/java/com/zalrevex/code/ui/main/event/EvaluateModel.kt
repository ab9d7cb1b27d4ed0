/*
 * Decides when to show the rating prompt and records how the user answered, using counters and
 * timestamps kept in TEvaluateRepository. evaluationScoreFlag counts every app open and stores the
 * hard-coded version string whenever the stored one differs. After that it requires a waiting
 * interval that grows with positive answers, plus at least five opens under that version.
 * negativeClick and positiveClick raise their counters and report an analytics event. The
 * remaining helpers build the prompt text and decide whether declining is still offered.
 */
package com.zalrevex.code.ui.main.event

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.code.db.TEvaluateRepository
import com.zalrevex.code.utils.getChannel
import com.zalrevex.lib.base.ext.formatDate
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.thirdparty.UMApm
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 评价ViewModel方法
 */
class EvaluateModel(application: Application) : BaseAndroidViewModel(application) {

    /** 首页评价弹窗 */
    private val tEvaluateRepository = TEvaluateRepository(application)

    /**
     * 评价相关的判断
     *
     * - 同一版本下才会弹出评价
     * - 距上次评价的间隔需超过 15 + 正面评价次数*5 天
     * - 此版本打开次数达到 5 次后弹出评价
     */
    suspend fun evaluationScoreFlag(): Boolean = suspendCancellableCoroutine { cont ->
        tEvaluateRepository.appOpenTimesPlus1()

        // 1.对比 app 版本
        val flag = tEvaluateRepository.getEvalVersion()
        // A mismatch only stores the version and answers false, so the first check after the
        // stored version changes always answers false.
        if (flag.isBlank() || flag != "5.0.2") {   // 版本不一致
            tEvaluateRepository.setEvalVersion("5.0.2")
            cont.resumeSafely(false)
        } else {                                   // 版本一致
            // 2.上次弹出评价的间隔
            // - 此版本评分的次数来获取间隔的
            val dayTimes = tEvaluateRepository.getEvalPositiveTimes() * 5 + 15
            // Example: with 2 positive answers, dayTimes is 25, so the prompt stays blocked until
            // 25*24*60*60*1000 = 2,160,000,000 ms have passed since getEvalLastTime. The 1000L
            // makes the final product a Long.
            if (System.currentTimeMillis() - tEvaluateRepository.getEvalLastTime() < dayTimes * 24 * 60 * 60 * 1000L) {
                cont.resumeSafely(false)
            } else {
                // 3.版本打开次数满足弹出评价
                // - 对应判断次数
                tEvaluateRepository.saveEvalVersionOpenTimesPlus1()
                // The version open count is raised before it is read, so this call itself counts
                // toward the threshold of 5.
                cont.resumeSafely(tEvaluateRepository.getEvalOpenTimes() >= 5)
            }
        }
    }

    /** 评论提示语 */
    fun evalTipMsg(): String {
        // App 打开次数
        val openTimes = tEvaluateRepository.getAppOpenTimes()
        // Fills the placeholders of the eval_tip resource, in order, with the formatted install
        // time and the total app open count.
        val evalTip = String.format(getApplication<CodeApplication>().getString(R.string.eval_tip), installAppTime(), openTimes)
        return evalTip
    }

    /** App安装时间 */
    private fun installAppTime(): String {
        val curTime = tEvaluateRepository.getInstallAppTime()
        return curTime.formatDate()
    }

    /** 是否显示取消按钮 */
    fun showCancelBtn(): Boolean {
        // 评论拒绝次数
        val negativeTimes = tEvaluateRepository.getEvalNegativeTimes()
        // 拒绝少于两次时显示取消按钮
        return negativeTimes < 2
    }

    /** 负面反馈 */
    fun negativeClick(action: String) {
        // 评论拒绝次数+1
        tEvaluateRepository.saveEvalNegativeTimesPlus1()

        // 上报UM
        umEventPush(action)
    }

    /** 正面反馈 */
    fun positiveClick(action: String) {
        // 评论同意次数+1
        tEvaluateRepository.saveEvalPositiveTimesPlus1()

        // 上报UM
        umEventPush(action)
    }

    private fun umEventPush(action: String) {
        getApplication<CodeApplication>().apply {
            val channel = getChannel()
            // Each event carries the channel, the action label and both joined by an underscore.
            // For example, channel c with action positive gives c_positive.
            UMApm.onEventObject(this, "Evaluate_Event", mapOf("channel" to channel, "event" to action, "channelAction" to channel + "_" + action))
        }
    }
}
