/*
 * Imports a backup file in the background. startImport enqueues a one-time WorkManager request
 * that carries the file URI and passes the request's final state to optional UI callbacks. doWork
 * reads the file line by line and hands each line to saveData. Each line is a JSON pair of a field
 * name and an encrypted payload; saveData decrypts the payload and either checks it (mail,
 * version, flag) or writes it through the matching repository. Any exception ends the import, and
 * its message goes back to the caller through the RESULT_TIP output key.
 */
package com.zalrevex.code.work

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.Constant
import com.zalrevex.code.ErrorInfo
import com.zalrevex.code.R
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
import com.zalrevex.code.ui.set.LockInfo
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.code.work.WorkConstant.RESULT_TIP
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.db.TConfig
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.util.GsonUtils
import com.zalrevex.lib.base.view.LoadingView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * <b>Description:</b> 导入备份文件 <br>
 */
class ImportDataWork(
    val context: Context,
    workerParameters: WorkerParameters
): Worker(context, workerParameters) {

    companion object {

        /**
         * Key in the input Data under which startImport stores the URI string that doWork parses.
         */
        private const val KEY_IMPORT_FILE_URI = "key_import_file_uri"

        /**
         * The file passed to the latest startImport call. doWork reads the file location from the
         * request's input Data and falls back to this only when the request carries none.
         */
        var importFileUri: Uri? = null

        fun startImport(
            context: Context,
            owner: LifecycleOwner,
            fileUri: Uri,
            loadingView: LoadingView? = null,
            successAction: ((String) -> Unit)? = null,
            failAction: ((String) -> Unit)? = null,
        ) {
            // This is written before the request is enqueued, so the fallback in doWork sees this
            // call's URI.
            importFileUri = fileUri

            val request = OneTimeWorkRequest.Builder(ImportDataWork::class.java)
                .setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.SECONDS)
                .setInputData(Data.Builder().putString(KEY_IMPORT_FILE_URI, fileUri.toString()).build())
                .addTag("workRequest_import_date")
                .build()

            WorkManager.getInstance(context).let {manager ->
                manager.enqueue(request) //执行该work
                // The observer follows the owner's lifecycle, so callbacks stop once the owner is
                // destroyed; the RUNNING, BLOCKED and CANCELLED states fall through to the empty
                // branch.
                manager.getWorkInfoByIdLiveData(request.id).observe(owner) {
                    XLog.e("观察ImportDataWork任务状态(${it.state})：$it")
                    when(it.state) {
                        WorkInfo.State.ENQUEUED -> loadingView?.showLoading()
                        WorkInfo.State.SUCCEEDED -> {
                            // If RESULT_TIP is missing, the callback gets an empty string;
                            // failAction below works the same way.
                            successAction?.invoke(it.outputData.getString(RESULT_TIP) ?: "")
                            loadingView?.dismissLoading()
                        }
                        WorkInfo.State.FAILED -> {
                            failAction?.invoke(it.outputData.getString(RESULT_TIP) ?: "")
                            loadingView?.dismissLoading()
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    //region 表
    private val tMailRepository = TMailRepository(context)
    private val tLockRepository = TLockRepository(context)
    private val tConfigRepository = TAppConfigRepository(context)
    private val tNoteRepository = TNoteRepository(context)
    private val tTagRepository = TTagRepository(context)
    private val tItemRepository = TItemRepository(context)
    private val tAccountRepository = TAccountRepository(context)
    private val tAccountTagRepository = TAccountTagRepository(context)
    private val tAccountItemRepository = TAccountItemRepository(context)
    private val tPayLogRepository = TPayLogRepository(context)
    //endregion

    /**
     * 此方法工作在子线程中。
     */
    override fun doWork(): Result {
        var isr: BufferedReader? = null
        try {
            //要对所有的表分别导入
            val fileUri = inputData.getString(KEY_IMPORT_FILE_URI)?.let { Uri.parse(it) } ?: importFileUri!!
            // If the input Data has no URI and importFileUri is null, the !! above throws inside
            // the try, so the work returns failure with that exception's message.
            val inputStream = context.contentResolver.openInputStream(fileUri)
            isr = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            do {
                line = isr.readLine()
                // Lines are handled strictly in file order, so a mail, version or flag check only
                // stops the lines after it; this code does not remove rows saved from earlier
                // lines.
                if (line != null) saveData(line)
            } while (line != null)

        } catch (e: Exception) {
            // Every failure, from a bad stream to a CoreException thrown by saveData, becomes
            // Result.failure with the message in RESULT_TIP, which startImport passes to
            // failAction.
            val exceptionMsg = CoreException.getMsg(e)
            XLog.e("文件导入异常", exceptionMsg)
            return Result.failure(Data.Builder().putString(RESULT_TIP, exceptionMsg).build())
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and the content stream
            // it wraps; the reader is still null if the exception happened before it was built.
            isr?.close()
        }
        return Result.success(
            Data.Builder().putString(RESULT_TIP, context.formatStr(R.string.import_file_success)).build()
        )
    }

    /**
     * Parses one file line and acts on it according to its field name; a field name that matches
     * no branch is skipped without error.
     */
    private fun saveData(data: String) {
        val resData: String
        // Gson reads the line as an object with first and second properties, for example first set
        // to fieldNote and second holding the encrypted note JSON.
        val tableData = GsonUtils.fromJson<Pair<String, String>>(data, object : TypeToken<Pair<String, String>>() {}.type)
        val tableInfo = tableData.second
        // Every branch works on the decrypted text, because decryption runs before the field name
        // is checked.
        resData = tableInfo.aesDecrypt()
        when (tableData.first) {
            "fieldBackUpMail" -> {
                // The backup is accepted only when its mail equals the mail registered on this
                // device; otherwise the import stops with BACK_IMPORT_ERROR_MAIL.
                if (tMailRepository.getRegisterMail() != resData) {
                    throw CoreException(ErrorInfo.BACK_IMPORT_ERROR_MAIL.code, context.formatStr(R.string.import_file_error_mail))
                }
            }
            "fieldVersion" -> {
                // A non-numeric version throws NumberFormatException, which doWork reports like
                // any other failure.
                val fileVersionCode = resData.toInt()
                BackUpFileVersion.canParseFile(context, fileVersionCode)
            }
            "fieldLock" -> {
                val lockInfo = GsonUtils.fromJson<LockInfo>(resData, object : TypeToken<LockInfo>() {}.type)
                tLockRepository.saveLockInfo(lockInfo)
            }
            "fieldFlag" -> {
                // The payload must equal Constant.BACKUP_VALIDATION_TAG exactly; otherwise the
                // import stops with BACK_IMPORT_FAIL.
                if (resData != Constant.BACKUP_VALIDATION_TAG)
                    throw CoreException(ErrorInfo.BACK_IMPORT_FAIL.code, context.formatStr(R.string.import_file_error))
            }
            "fieldConfig" -> {
                // This payload is a JSON list, so all of its config rows are inserted in one call.
                val cfg = GsonUtils.fromJson<List<TConfig>>(resData, object : TypeToken<List<TConfig>>() {}.type)
                tConfigRepository.insert(cfg)
            }
            "fieldNote" -> {
                val note = GsonUtils.fromJson<TNote>(resData, object : TypeToken<TNote>() {}.type)
                tNoteRepository.insert(note)
            }
            "fieldTag" -> {
                val tag = GsonUtils.fromJson<TTag>(resData, object : TypeToken<TTag>() {}.type)
                // insert runs only when update returns false; items below follow the same rule.
                if (!tTagRepository.update(tag))
                    tTagRepository.insert(tag)
            }
            "fieldItem" -> {
                val item = GsonUtils.fromJson<TItem>(resData, object : TypeToken<TItem>() {}.type)
                if (!tItemRepository.update(item))
                    tItemRepository.insert(item)
            }
            "fieldAccount" -> {
                val account = GsonUtils.fromJson<TAccount>(resData, object : TypeToken<TAccount>() {}.type)
                // Accounts, account items, account tags and pay logs go straight to insert, with
                // no update attempted first.
                tAccountRepository.insert(account)
            }
            "fieldAccountItem" -> {
                val item = GsonUtils.fromJson<TAccountItem>(resData, object : TypeToken<TAccountItem>() {}.type)
                tAccountItemRepository.insert(item)
            }
            "fieldAccountTag" -> {
                val tag = GsonUtils.fromJson<TAccountTag>(resData, object : TypeToken<TAccountTag>() {}.type)
                tAccountTagRepository.insert(tag)
            }
            "fieldPayLog" -> {
                val payLog = GsonUtils.fromJson<TPayLog>(resData, object : TypeToken<TPayLog>() {}.type)
                tPayLogRepository.insert(payLog)
            }
        }
    }

}
