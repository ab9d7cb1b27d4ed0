/*
 * Runs a local backup as background work and reports the outcome back to a screen. The
 * fragment-facing startBackUp first asks the fragment for permission, then the internal
 * startBackUp enqueues a one-time request carrying "ignore_time" and watches its WorkInfo to show
 * or hide loading and fire the callbacks. doWork checks the bound mail and the backup time, reads
 * every table, appends encrypted JSON lines to the backup file, mails that file and records the
 * backup time. The worker and the observer share only the Data keys "ignore_time", "result_tip"
 * and "backup_file_path", so those strings must stay identical on both sides.
 */
package com.zalrevex.code.work

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.elvishew.xlog.XLog
import com.zalrevex.code.Constant
import com.zalrevex.code.R
import com.zalrevex.code.base.AppViewModel4CB
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TAccountItemRepository
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAccountTag
import com.zalrevex.code.db.TAccountTagRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TLockRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.db.TPayLog
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.code.utils.getAppDownUrl
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.code.utils.MailUtils
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.util.toJson
import com.zalrevex.lib.base.view.LoadingView
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.TimeUnit

/**
 * Description：备份任务
 */
class BackUpWork(val context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * Each repository is built from the worker's context when the worker is created; the mail
     * repository alone gates the run (unRegisterMail, time2BackUp), supplies the recipient and
     * records the backup time once the mail is sent.
     */
    private val tMailRepository = TMailRepository(context)

    private val tLockRepository = TLockRepository(context)

    private val tConfigRepository = TAppConfigRepository(context)

    private val tNoteRepository = TNoteRepository(context)

    private val tTagRepository = TTagRepository(context)

    private val tItemRepository = TItemRepository(context)

    private val tAccountRepository = TAccountRepository(context)

    private val tAccountTagRepository = TAccountTagRepository(context)

    private val tAccountItemRepository = TAccountItemRepository(context)

    /**
     * Pay logs come from getPayLog4BackUp rather than a get-all call like the other tables, so
     * which rows are included is decided inside that repository.
     */
    private val tPayLogRepository = TPayLogRepository(context)

    companion object {
        // Entry point for fragments: the permission check goes through checkPermission with
        // "mBackUp" and functionName. The first lambda reports R.string.vip_backup_denied through
        // failAction and yields false. The second lambda starts the real backup.
        fun <VM : AppViewModel4CB, DB : ViewDataBinding> startBackUp(
            fragment: BaseFragment4CB<VM, DB>,
            ignoreTime: Boolean = false,
            showLoading: Boolean = true, functionName: String = "fBackUpManual",
            successAction: ((successTip: String, backupFilePath: String) -> Unit)? = null,
            failAction: ((String) -> Unit)? = null) {
            // 请求权限
            fragment.checkPermission("mBackUp", functionName,
                { // 检查权限，没权限
                    // Only the denied tip is passed, so callers see the same failAction shape as a
                    // failed worker run.
                    failAction?.invoke(fragment.getString(R.string.vip_backup_denied))
                    false
                }, {
                    // The fragment is passed three times, as Context source, LifecycleOwner and
                    // LoadingView, so the observer and the loading circle are both bound to that
                    // fragment.
                    startBackUp(
                        fragment.requireContext(), fragment, fragment,
                        ignoreTime, showLoading, successAction, failAction)
                })
        }

        /**
         * 启动备份任务
         *
         * @param context
         * @param lifecycleOwner
         * @param loadingView
         * @param ignoreTime    是否忽略备份时间限制
         * @param showLoading   是否需要等待圈
         * @param successAction 备份成功回调（提示信息，备份文件路径）
         * @param failAction    备份失败回调（提示信息）
         */
        internal fun startBackUp(
            context: Context, lifecycleOwner: LifecycleOwner, loadingView: LoadingView,
            ignoreTime: Boolean = false,
            showLoading: Boolean = true,
            successAction: ((successTip: String, backupFilePath: String) -> Unit)? = null,
            failAction: ((String) -> Unit)? = null) {
            // 创建约束条件
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED) // 不需要 网络链接
                .build()

            // doWork reads this key with a default of false, so an absent or misspelled key means
            // the time limit is enforced.
            val inputData = Data.Builder().putBoolean("ignore_time", ignoreTime).build()
            // The tag lets other code find or cancel backup requests as a group; the linear
            // backoff starts at 2 seconds.
            val request: WorkRequest = OneTimeWorkRequest.Builder(BackUpWork::class.java)
                .setConstraints(constraints) // 设置约束条件
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    2, TimeUnit.SECONDS)
                .addTag("workRequest_back_up")
                .setInputData(inputData)
                .build()

            // Enqueue happens before observing; the LiveData for the request id still delivers the
            // current state, so no transition is missed.
            val workManager = WorkManager.getInstance(context)// 获取 WorkManager 实例并提交任务
            workManager.enqueue(request)
            // The observer lives as long as lifecycleOwner, so leaving the screen stops callbacks
            // but does not cancel the work itself.
            workManager.getWorkInfoByIdLiveData(request.id).observe(lifecycleOwner) { workInfo ->
                XLog.e("观察BackUpWork任务状态(${workInfo.state})：$workInfo")
                // ENQUEUED shows the circle and RUNNING falls into else, so the circle stays up
                // until SUCCEEDED or FAILED dismisses it; other states do nothing.
                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // 获取后台任务返回的结果
                        val message = workInfo.outputData.getString("result_tip")
                        // Missing keys become empty strings, so successAction always gets two
                        // non-null values.
                        val backupFilePath = workInfo.outputData.getString("backup_file_path")
                        successAction?.invoke(message ?: "", backupFilePath ?: "")
                        // The callback runs before the circle is dismissed.
                        if (showLoading) loadingView.dismissLoading()
                    }

                    // result_tip here is the message built by getFailResult inside doWork.
                    WorkInfo.State.FAILED -> {
                        val message = workInfo.outputData.getString("result_tip")
                        failAction?.invoke(message ?: "")
                        if (showLoading) loadingView.dismissLoading()
                    }

                    WorkInfo.State.ENQUEUED -> {
                        if (showLoading) loadingView.showLoading()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 构造失败的结果，并附带失败信息
     *
     * @param message 需要传递的失败消息
     * @return 返回一个表示失败的 Result 对象
     */
    private fun getFailResult(message: String): Result {
        // 构建包含失败消息的数据对象
        val data = Data.Builder().putString("result_tip", message).build()
        // 返回失败的结果，并附带构建的数据
        return Result.failure(data)
    }

    /**
     * 处理后台任务
     */
    override suspend fun doWork(): Result {
        // 备份邮箱未绑定
        if (tMailRepository.unRegisterMail()) {
            // An unbound mail fails before anything is read or written, with the back_mail_empty
            // tip as output.
            return getFailResult(formatStr(context, R.string.back_mail_empty))
        }
        // 是否忽略本地时间要求
        val ignoreTime: Boolean = inputData.getBoolean("ignore_time", false)
        // The time check is bypassed only by ignoreTime; for example ignoreTime false with
        // time2BackUp false fails with back_mail_time, while ignoreTime true proceeds even when
        // time2BackUp is false.
        val time2BackUp = tMailRepository.time2BackUp()
        // 判断用户是否需要备份
        if (ignoreTime.not() && time2BackUp.not()) {
            return getFailResult(formatStr(context, R.string.back_mail_time))
        }
        // All tables are read before the file is opened, so a read error ends the work without
        // touching the file.
        val backUpMail: String = tMailRepository.getRegisterMail()
        val lockInfo = tLockRepository.getLockInfo()
        val configList = tConfigRepository.getAllConfig()
        val tagErrList: List<TTag> = tTagRepository.getAllTag()
        val contentErrList: List<TItem> = tItemRepository.getAllItem()
        val noteList: List<TNote> = tNoteRepository.getAllNote()
        val accountList: List<TAccount> = tAccountRepository.getAllAccount()
        val accountTagList: List<TAccountTag> = tAccountTagRepository.getAllAccountTag()
        val accountItemList: List<TAccountItem> = tAccountItemRepository.getAllAccountItem()
        val payLogList: List<TPayLog> = tPayLogRepository.getPayLog4BackUp()
        val file: File = BackUpFile.getBackupFile(context)
        // FileWriter with true appends, so anything already in the file returned by getBackupFile
        // stays ahead of the new lines.
        val bufferedWriter = BufferedWriter(FileWriter(file, true))
// 将各表的数据保存到备份文件中
        try {
            // 写入文件头是邮箱，用于校验是否自己的备份文件
            bufferedWriter.write(("fieldFlag" to Constant.BACKUP_VALIDATION_TAG.aesEncrypt()).toJson())
            // Each record is one line: the toJson of a Pair whose first value names the record
            // kind and whose second is the aesEncrypt result. The first five lines follow a fixed
            // order: validation tag, the version literal, mail, lock and config.
            bufferedWriter.newLine()
            bufferedWriter.flush()

            // 写入文件版本号
            bufferedWriter.write(("fieldVersion" to "55".aesEncrypt()).toJson())
            bufferedWriter.newLine()
            bufferedWriter.flush()

            // 写入绑定的邮箱
            bufferedWriter.write(("fieldBackUpMail" to backUpMail.aesEncrypt()).toJson())
            bufferedWriter.newLine()
            bufferedWriter.flush()

            // 写入密钥信息
            bufferedWriter.write(("fieldLock" to lockInfo.toJson().aesEncrypt()).toJson())
            bufferedWriter.newLine()
            bufferedWriter.flush()

            // 写入配置信息
            bufferedWriter.write(("fieldConfig" to configList.toJson().aesEncrypt()).toJson())
            bufferedWriter.newLine()
            bufferedWriter.flush()

            // 写入标签(每个标签一行)
            for (data in tagErrList) {
                // One line per tag; for the row loops the flush waits until the loop ends, unlike
                // the single-value lines above, which flush after each write.
                bufferedWriter.write(("fieldTag" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入内容(每个内容一行)
            for (data in contentErrList) {
                bufferedWriter.write(("fieldItem" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入随笔(每个随笔一行)
            for (data in noteList) {
                bufferedWriter.write(("fieldNote" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入账号(每个账号一行)
            for (data in accountList) {
                bufferedWriter.write(("fieldAccount" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入账号标签(每个账号标签一行)
            for (data in accountTagList) {
                bufferedWriter.write(("fieldAccountTag" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入账号内容(每个账号内容一行)
            for (data in accountItemList) {
                bufferedWriter.write(("fieldAccountItem" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

            // 写入支付日志
            for (data in payLogList) {
                // Pay logs are the last record kind, so a reader sees them after all account
                // items.
                bufferedWriter.write(("fieldPayLog" to data.toJson().aesEncrypt()).toJson())
                bufferedWriter.newLine()
            }
            bufferedWriter.flush()

        } catch (e: Exception) {
            // Any exception while writing ends the work as a failure; the exception message is
            // preferred, and the localized tip is used only when that message is null.
            val tip = formatStr(context, R.string.back_mail_exception)
            XLog.e(tip, e)
            return getFailResult(e.message ?: tip)
        } finally {
            // close runs both after a normal write and after the catch has chosen its return
            // value, so the file handle is released on every path.
            bufferedWriter.close()
        }

        // 发送邮件
        val subject: String = formatStr(context, R.string.back_mail_subject, R.string.app_name)
        // The body is built only after the file is closed; trimIndent strips the shared leading
        // indent of the template lines.
        val message: String = """
            ${formatStr(context, R.string.back_mail_msg, R.string.app_name)}
            
            ${formatStr(context, R.string.back_import_note_content)}

            ${formatStr(context, R.string.info_version, context.getVersionName())}
            ${formatStr(context, R.string.info_QQ, "123456789")}
            ${formatStr(context, R.string.info_mail, "contact@mail.example")}
            ${formatStr(context, R.string.back_mail_official_website, R.string.web_official_website)}
            ${formatStr(context, R.string.back_mail_down_app, context.getAppDownUrl())}
            """.trimIndent()
        try {
            // The closed backup file is sent as the only attachment to the bound mail.
            MailUtils.sendMail(subject, message, backUpMail, listOf(file))
        } catch (e: Exception) {
            val tip = formatStr(context, R.string.back_mail_send_exception)
            XLog.e(tip, e)
            // A send failure returns here, before updateBackupTime, so the stored backup time
            // changes only when the mail was sent.
            return getFailResult(e.message ?: tip)
        }
        // 更新备份时间
        tMailRepository.updateBackupTime()
        // 备份完成通知耗时操作已经完成
        val data: Data = Data.Builder()
            .putString("result_tip", formatStr(context, R.string.back_mail_send_success))
            .putString("backup_file_path", file.absolutePath)
            .build()
        // The success output carries the localized success tip and the file's absolute path, the
        // two values the SUCCEEDED branch of startBackUp reads and passes to successAction.
        return Result.success(data)
    }
}
