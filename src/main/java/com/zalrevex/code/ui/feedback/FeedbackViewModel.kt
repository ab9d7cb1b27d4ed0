/*
 * Validates the bound subject and content, reads the registered mail, and sends feedback with a
 * device and app info block appended. All of this runs on an IO coroutine. Each outcome is posted
 * to lvSendMail as a string resource id.
 */
package com.zalrevex.code.ui.feedback

import android.app.Application
import android.os.Build
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.utils.MailUtils
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.lib.base.ext.formatDateTime
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

class FeedbackViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    /**
     * Created on first access, which is the first sendMail call that gets past both field checks.
     */
    private val tMailRepository by lazy { (TMailRepository(application)) }

    val lvSubject = BaseLiveData<String>()
    val lvContent = BaseLiveData<String>()
    val lvSendMail = BaseLiveData<LiveDataValue<Int>>()

    fun sendMail() {// 将注册邮箱地址一同发送给开发者
        // Checks run in order: subject, then content, then registration. The first failure posts
        // its id and stops. For example, if both fields are blank, only mail_subject is reported.
        launchOnIO {
            if (lvSubject.value.isNullOrBlank()) {//主题不能为空
                lvSendMail.postValue(LiveDataValue.Failure(R.string.mail_subject))
                return@launchOnIO
            }
            if (lvContent.value.isNullOrBlank()) {//反馈信息不能为空
                lvSendMail.postValue(LiveDataValue.Failure(R.string.mail_content))
                return@launchOnIO
            }
            val registerMail = tMailRepository.getRegisterMail()
            // A blank address from the repository means no mail is registered.
            if (registerMail.isBlank()) {//未注册
                lvSendMail.postValue(LiveDataValue.Failure(R.string.tip_register_mail))
                return@launchOnIO
            }
            // trimIndent removes the shared leading indentation, so each line starts at its label.
            // The block follows the user's text after four line breaks.
            val configMessage = """
                E-Mail： $registerMail
                CellPhone：${Build.BRAND}；${Build.MODEL}
                OSVersionCode：${Build.VERSION.SDK_INT}
                OSVersionName：${Build.VERSION.RELEASE}
                AppVersionCode：55
                AppVersionName：${getApplication<Application>().getVersionName()}
                Time：${System.currentTimeMillis().formatDateTime()}
            """.trimIndent()
            MailUtils.sendMail(lvSubject.value!!, lvContent.value!! + "\n\n\n\n" + configMessage, "feedback@mail.example")
            // postValue is used because this runs off the main thread. If sendMail throws, the
            // fields are not cleared and no Success is posted.
            lvSubject.postValue("")
            lvContent.postValue("")
            lvSendMail.postValue(LiveDataValue.Success(R.string.mail_send_success))
        }
    }
}
