/*
 * Keeps the backup mail address, backup interval and last backup time as string values in the
 * config table, and decides from them whether a backup is due.
 */
package com.zalrevex.code.db

import android.content.Context
import com.zalrevex.code.ui.set.MailInfo
import com.zalrevex.lib.base.db.TConfig
import com.zalrevex.lib.base.db.TConfigRepository
import java.lang.System.currentTimeMillis

/**
 * 类描述：数据库访问实现类
 */
class TMailRepository(context: Context) {
    private val KEY_REGISTER_MAIL = "register_mail"
    private val KEY_DEFAULT_MAIL = "backup_frequency"
    private val KEY_BACKUP_TIME = "backup_time"
    private val tConfigRepository: TConfigRepository by lazy { TConfigRepository(CodeDB.getInstance(context).getConfigDao()) }

    fun getMailInfo(): MailInfo {
        val info = MailInfo()
        info.address = getRegisterMail()
        info.backupFrequency = getBackupFrequency()
        info.backupTime = getBackupTime()
        return info
    }

    fun unRegisterMail() = getRegisterMail().isBlank()

    fun getRegisterMail() = tConfigRepository.getItem(KEY_REGISTER_MAIL)?.value.orEmpty()

    fun saveMailAddress(mailAddress: String) = tConfigRepository.insert(TConfig(KEY_REGISTER_MAIL, mailAddress)) > 0

    /**
     * Interval in milliseconds, defaulting to 15 days (1,296,000,000 ms) when no value is stored.
     */
    private fun getBackupFrequency() = tConfigRepository.getItem(KEY_DEFAULT_MAIL)?.value?.toLong() ?: 15L * 24 * 60 * 60 * 1000

    fun saveBackupFrequency(frequency: Long) = tConfigRepository.insert(TConfig(KEY_DEFAULT_MAIL, frequency.toString())) > 0

    /**
     * A missing or blank value counts as 0, meaning no backup has been recorded.
     */
    private fun getBackupTime() =
        tConfigRepository.getItem(KEY_BACKUP_TIME)?.value.takeIf { !it.isNullOrBlank() }?.toLong() ?: 0L

    fun updateBackupTime(updateTime: Long = currentTimeMillis()) =
        tConfigRepository.insert(TConfig(KEY_BACKUP_TIME, updateTime.toString())) > 0

    /**
     * Due when the time since the last backup exceeds the interval; with no recorded backup, now
     * minus 0 is far above 15 days, so it returns true.
     */
    fun time2BackUp() = (currentTimeMillis() - getBackupTime()) > getBackupFrequency()
}
