/*
 * Holds the feedback form's subject and content in LiveData and sends them as a mail from a
 * background coroutine. sendMail checks the subject, the content and the registered sender mail in
 * that order, posting a string resource id to lvSendMail for the first one that fails. On success
 * it appends device and app details to the content, sends the mail, clears both fields and posts a
 * success id. unRegisterMail turns the repository's unregister call into a suspend function that
 * returns its Boolean result.
 */
package com.zalrevex.code.ui.feedback

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.lib.base.ext.formatDateTime
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mail.MailUtils
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import kotlinx.coroutines.suspendCancellableCoroutine

class FeedbackModel(application: Application) : BaseAndroidViewModel(application) {
    val lvSubject = BaseLiveData<String>()//主题
    val lvContent = BaseLiveData<String>()//内容
    val lvSendMail = BaseLiveData<LiveDataValue<Int>>()//是否发送成功
    private var tMailRepository = TMailRepository(application)


    /**注销邮箱*/
    suspend fun unRegisterMail(): Boolean = suspendCancellableCoroutine {
        launch {
            resumeSafely(it, tMailRepository.unRegisterMail())
        }
    }

    /**发送邮件*/
    fun sendMail() {
        launchOnIO {
            // Only the first failing check is reported, because each one returns from the
            // coroutine after posting its error.
            if (lvSubject.value.isNullOrBlank()) {
                lvSendMail.postValue(LiveDataValue.Failure(R.string.mail_subject))
                return@launchOnIO
            }

            if (lvContent.value.isNullOrBlank()) {
                lvSendMail.postValue(LiveDataValue.Failure(R.string.mail_content))
                return@launchOnIO
            }
            // A blank result means no mail is registered yet, so there is no sender address to put
            // in the report.
            val fromEmail = tMailRepository.getRegisterMail()
            if (fromEmail.isBlank()) {
                lvSendMail.postValue(LiveDataValue.Failure(R.string.tip_register_mail))
                return@launchOnIO
            }

            val template = """
                Mail：$fromEmail
                CellPhone：${android.os.Build.BRAND}；${android.os.Build.MODEL}
                OSVersion：${android.os.Build.VERSION.SDK_INT}
                OSVersionName：${android.os.Build.VERSION.RELEASE}
                AppVersion：43
                AppVersionName：${getApplication<Application>().getVersionName()}
                Time：${System.currentTimeMillis().formatDateTime()}
            """.trimIndent()

            // The four line breaks leave three empty lines between the user's text and the device
            // details.
            val message = "${lvContent.value!!}\n\n\n\n$template"
            MailUtils.sendMail(lvSubject.value!!, message, "feedback@mail.example")
            // postValue is needed because this runs off the main thread; the fields are cleared
            // only after sendMail has returned.
            lvSubject.postValue("")
            lvContent.postValue("")
            lvSendMail.postValue(LiveDataValue.Success(R.string.mail_send_success))
        }
    }

}
