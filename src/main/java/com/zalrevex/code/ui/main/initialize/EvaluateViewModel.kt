/*
 * Decides when the rating prompt may appear and keeps the counters behind it in
 * TEvaluateRepository. evaluationScoreFlag checks three gates in turn: a stored version string, a
 * day interval that grows with positive choices, and an open count. The dialog reads its message
 * and cancel rule from here and reports clicks back. Each click bumps the negative or positive
 * counter and sends an analytics event tagged with the channel.
 */
package com.zalrevex.code.ui.main.initialize

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TEvaluateRepository
import com.zalrevex.code.utils.getChannel
import com.zalrevex.lib.base.ext.formatDate
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.thirdparty.UMApm
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * <pre>
 * desc   : 评价相关的 ViewModel
 * </pre>
 */
class EvaluateViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    private val tEvaluateRepository: TEvaluateRepository by lazy { TEvaluateRepository(application) }

    /** 评价标识 */
    suspend fun evaluationScoreFlag() = suspendCancellableCoroutine<Boolean> { continuation ->
        // 操作次数加 1
        tEvaluateRepository.appOpenTimesPlus1()

        var evalVersion = tEvaluateRepository.getEvalVersion()
        // 根据不同版本的初始配置
        if (evalVersion.isBlank() || evalVersion != "6.1.260110") {
            // 版本不存在或不同，当前版本则不弹窗
            tEvaluateRepository.setEvalVersion("6.1.260110")
            // On a first run or a changed stored version, only the version is recorded and false
            // is returned, so the prompt never shows on that call.
            continuation.resumeSafely(false)
        } else {
            // 间隔天数为 15 + 好评次数 * 5
            val evalInterval = (tEvaluateRepository.getEvalPositiveTimes() * 5 + 15) * 86400000L
            if (System.currentTimeMillis() - tEvaluateRepository.getEvalLastTime() < evalInterval) {
                continuation.resumeSafely(false)
            } else {
                // 达到间隔要求后，该版本的操作次数需 >= 5
                tEvaluateRepository.saveEvalVersionOpenTimesPlus1()
                // Reached only after the interval has passed, and the per-version open counter is
                // bumped on the line above.
                if (tEvaluateRepository.getEvalOpenTimes() >= 5) {
                    continuation.resumeSafely(true)
                } else {
                    continuation.resumeSafely(false)
                }
            }
        }
    }

    fun evalTipMsg(): String {
        val openTimes = tEvaluateRepository.getAppOpenTimes()
        return String.format(getApplication<CodeApplication>().getString(R.string.eval_tip), tEvaluateRepository.getInstallAppTime().formatDate(), openTimes)
    }

    /**
     * The cancel button is offered only until two negative choices have been recorded.
     */
    fun showCancelBtn() = tEvaluateRepository.getEvalNegativeTimes() < 2

    fun negativeClick(action: String) {
        tEvaluateRepository.saveEvalNegativeTimesPlus1()
        umEventPush(action)
    }

    fun positiveClick(action: String) {
        tEvaluateRepository.saveEvalPositiveTimesPlus1()
        umEventPush(action)
    }

    /** 友盟事件统计 */
    private fun umEventPush(action: String) {
        val context = getApplication<CodeApplication>()
        val channel = context.getChannel()
        // channelAction joins both values, so channel xy with action positive gives xy_positive.
        UMApm.onEventObject(context, "Evaluate_Event", mapOf("channel" to channel, "event" to action, "channelAction" to "${channel}_$action"))
    }
}
