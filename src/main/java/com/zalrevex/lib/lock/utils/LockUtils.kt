/*
 * Stores and reads the lock's settings in the app's lock preferences file through the SPExt
 * helpers, and adds a few UI and logging helpers. The lock password and the security answer are
 * written with commit, and the other values with apply. Blank strings remove their keys, which is
 * how resetLockInfo clears the stored lock and security data. getEncryptKeyByLock derives a key
 * from that stored data, needVerifyLockInfo compares the last setVerifyTime stamp against a stored
 * interval, and exitApp needs two calls within one second to close the app.
 */
package com.zalrevex.lib.lock.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.timers.ScreenTimer

/**
 * 用于设置logo
 */
var app_logo: Bitmap? = null

/**
 * The password is written with commit, so it is on disk before this returns; a blank pwd deletes
 * the key instead of storing an empty value.
 */
fun saveLockInfo(context: Context, lockType: String, pwd: String){
    context.getSharedPres().apply {
        put("lock_type_old", lockType)
        put("lock_pwd", pwd, true)
    }
}

fun saveSecurityInfo(context: Context, question: String, answer: String){
    context.getSharedPres().apply {
        put("security_question", question)
        put("security_answer", answer, true)
    }
}

/**
 * Hashes the password joined with the hash of the question and the raw answer, so changing any one
 * of the three changes the key; it returns "" only when all three are blank.
 */
fun getEncryptKeyByLock(context: Context): String{
    context.getSharedPres().apply {
        val lockPwd = get("lock_pwd", "")
        val securityQuestion = get("security_question", "")
        val securityAnswer = get("security_answer", "")
        if(lockPwd.isNotBlank() || securityQuestion.isNotBlank() || securityAnswer.isNotBlank()){
            return EncryptionTools.getMd5(lockPwd + EncryptionTools.getMd5(securityQuestion) + securityAnswer)
        }

        return ""
    }
}

/**
 * 重置所有锁屏信息
 */
fun resetLockInfo(context: Context){
    setFingerprintFlag(context, false)
    saveLockInfo(context, "", "")
    saveSecurityInfo(context, "", "")
}

/**
 * The track, shake and voice flags read as true until a false value is stored under their keys.
 */
fun hasTrack(context: Context): Boolean {
    context.getSharedPres().apply {
        return get("field_track", true)
    }
}

fun hasShake(context: Context): Boolean {
    context.getSharedPres().apply {
        return get("field_shake", true)
    }
}

fun hasVoice(context: Context): Boolean {
    context.getSharedPres().apply {
        return get("field_voice", true)
    }
}


fun Context.setVerifyTime() {
    getSharedPres().apply {
        put("field_verify_time", System.currentTimeMillis())
    }
}

fun setFingerprintFlag(context: Context, toggleOn: Boolean) {
    context.getSharedPres().apply {
        put("field_fingerprint_status", toggleOn)
    }
}

fun getFingerprintFlag(context: Context): Boolean {
    context.getSharedPres().apply {
        return get("field_fingerprint_status", false)
    }
}

/**
 * 验证锁屏信息，包括锁和密保
 */
fun needVerifyLockInfo(context: Context): Boolean {
    // With no stored stamp, lastVerifyTime is 0, so the difference is the full current epoch time
    // and verification is needed; with the default interval of 604,800,000 ms (seven days), a
    // stamp set six days ago returns false.
    val timeDiff = getLockInfoVerifyIntervalTime(context)
    context.getSharedPres().apply {
        val lastVerifyTime = get("field_verify_time", 0L)
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastVerifyTime >= timeDiff)
    }
}


fun getLockInfoVerifyIntervalTime(context: Context): Long {
    context.getSharedPres().apply {
        return get("field_verify_interval_time", 7 * 24 * 60 * 60 * 1000L)
    }
}


fun getAppLockIntervalTime(context: Context): Long {
    context.getSharedPres().apply {
        return get("field_app_lock_interval_time", 30 * 1000L)
    }
}


/**
 * 显示或隐藏软键盘，并将光标移到最后
 */
fun <T: EditText>toggleSofterInputState(etView: T, showKeyboard: Boolean = true, showDelay: Boolean = false){

    etView.apply {
        //将光标移到最后
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus(0)
        setSelection(this.text.length)

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard call is posted so it runs after the focus and selection changes above, with
        // a 100 ms delay when showDelay is true.
        postDelayed({
            if(showKeyboard){
                //显示软键盘
                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            }else{
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }, if(showDelay) 100L else 0L)
    }
}




fun <T> logPrint(clz: Class<T>, msg: CharSequence, print: Boolean = false){
    if(print)
        Log.e(clz.simpleName, msg.toString())
}


private var exitTime:Long = 0

/**
 * 退出应用
 */
fun exitApp(context: Context, firstClickAction: ((msgRes: Int) -> Unit) = { ToastUtil.info(context, R.string.lock_exit_tip) }, confirmClickAction: (() -> Unit) = {}): Boolean{
    // exitTime is kept across calls: a press at time t shows the tip and stores t, a second press
    // at t+800 ms exits and returns true, and one at t+1500 ms only shows the tip again and
    // restarts the one-second window.
    if (System.currentTimeMillis() - exitTime > 1000) {
        firstClickAction(R.string.lock_exit_tip)
        exitTime = System.currentTimeMillis();
    } else {
        confirmClickAction()
        ScreenTimer.instance.exitApp(context);
        return true
    }
    return false
}
