/*
 * Drives a screen that registers, verifies or changes a mail address. Call initMailEditType first:
 * it loads the stored address into curMail and settles editType. sendVerifyCode mails a random
 * six-digit code and keeps it in serverCode, which checkInputVerifyCode then compares with the
 * user's input. saveMailAddress branches on editType, either storing the address locally or asking
 * the server to change it. Send results go out through lvCode and save results through
 * lvSaveResult.
 */
package com.zalrevex.code.ui.main.event

import android.app.Application
import androidx.annotation.StringRes
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.utils.MailUtils
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.isEmail
import com.zalrevex.lib.base.ext.nowTime
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.net.getServerErrorInfo
import com.zalrevex.lib.base.net.successful
import com.jeremyliao.liveeventbus.LiveEventBus
import java.security.SecureRandom

class MailEditViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    private val tMailRepository by lazy { TMailRepository(application) }
    private val urlRepository by lazy { UrlRepository() }

    val lvCode = BaseLiveData<LiveDataValue<Int>>()
    val lvSaveResult = BaseLiveData<LiveDataValue<Int>>()

    //------------------------------------------------------------
    var curMail: String = ""

    /**
     * Stays Register until initMailEditType replaces it.
     */
    var editType: MailEditType = MailEditType.Register()

    /**
     * Each send overwrites this, so only the most recently mailed code is accepted.
     */
    var serverCode: CharSequence = ""

    //------------------------------------------------------------
    fun initMailEditType(mailEditType: MailEditType) {
        editType = mailEditType

        curMail = tMailRepository.getRegisterMail()

        // With no stored address, any requested mode falls back to Register.
        if (curMail.isBlank()) {
            editType = MailEditType.Register()  //如果邮箱为空，则使用注册的模式
        } else if (mailEditType is MailEditType.Register) {
            if (!curMail.isBlank())
                lvSaveResult.postValue(LiveDataValue.Success(R.string.set_mail_registered_tip))  //如果邮箱不为空，则提示已绑定

        } else if (mailEditType is MailEditType.Verify) {
            val email = mailEditType.email
            // An Verify address with a bad format is ignored, and the stored address stays in
            // curMail.
            if (email.isEmail())
                curMail = email

        }
    }

    //------------------------------------------------------------
    /**
     * 发送邮箱验证码
     */
    fun sendVerifyCode(toMail: String) {
        launchOnIO {
            // 生成6位的随机数做为验证码
            val code = SecureRandom().nextInt(900000) + 100000
            serverCode = code.toString()

            //操作类型：注册或修改
            val actionType = if (editType is MailEditType.Update) R.string.action_update else R.string.action_register

            //邮件内容
            val mailContent = formatStr(R.string.set_mail_send_code_content, R.string.app_name, actionType, serverCode, nowTime())
            // A sending failure is logged and posted as Failure on lvCode instead of being thrown.
            try {
                //邮件标题
                val mailTitle = formatStr(R.string.set_mail_send_code_subject, R.string.app_name)
                MailUtils.sendMail(mailTitle, mailContent, toMail)
                lvCode.postValue(LiveDataValue.Success(R.string.set_mail_send_code_suc))
            } catch (e: Exception) {
                XLog.e("邮件发送异常：", e)
                lvCode.postValue(LiveDataValue.Failure(R.string.set_mail_send_code_fail))
            }
        }
    }
    //------------------------------------------------------------
    /**
     * 检查验证码是否相同
     */
    fun checkInputVerifyCode(code: String): Boolean {
        // Exact string match with no trimming, so surrounding spaces make it fail.
        return code == serverCode
    }

    /**
     * 保存邮箱
     */
    fun saveMailAddress(newMail: String) {
        launchOnIO {
            when (val type = editType) {
                is MailEditType.Register -> {
                    if (type.synchronizedUserInfo)
                        LiveEventBus.get(AppLiveEvent.SynchronizeUserInfo::class.java).post(AppLiveEvent.SynchronizeUserInfo)
                    saveSucAction(newMail, R.string.set_mail_register_suc)
                }
                is MailEditType.UpdateStep2 -> {
                    // curMail still holds the old address here and is replaced only after success.
                    val resp = urlRepository.updateEmail(curMail, newMail)
                    if (resp.successful()) {
                        saveSucAction(newMail, R.string.set_mail_update_suc)
                    } else {
                        // A null response falls back to the generic server error resource as its
                        // code.
                        val code = resp?.code ?: R.string.server_error_msg
                        val msg = resp.getServerErrorInfo(getApplication())
                        lvSaveResult.postValue(LiveDataValue.Failure(code, msg))
                    }
                }
                else -> {
                    // Any other type only logs, so lvSaveResult gets no post and the screen gets
                    // no result.
                    XLog.e("当前类型错误：$editType")
                }
            }
        }
    }

    /**
     * Updates memory and storage before posting success, so observers see the saved address.
     */
    private fun saveSucAction(newMail: String, @StringRes sucTip: Int) {
        curMail = newMail
        tMailRepository.saveMailAddress(newMail)
        lvSaveResult.postValue(LiveDataValue.Success(sucTip))
    }
}
