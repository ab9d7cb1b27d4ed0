/*
 * Tracks the counters behind a rating prompt in two stores of CodeDB. The install time and total
 * app launches live in the configuration table, while a rated version with its own launch count,
 * positive and negative counts and last action time live in the cache table. Values are kept as
 * strings and parsed on read, so a missing row reads as zero and a non-numeric one throws. Setting
 * a new version resets every per-version value to zero, and each positive or negative increment
 * stamps the current time and zeroes the opposite counter.
 */
package com.zalrevex.code.db

import android.content.Context
import com.zalrevex.lib.base.db.TCache
import com.zalrevex.lib.base.db.TCacheRepository
import com.zalrevex.lib.base.db.TConfig
import com.zalrevex.lib.base.db.TConfigRepository

class TEvaluateRepository(context: Context) {
    private val tCacheRepository: TCacheRepository by lazy { TCacheRepository(CodeDB.getInstance(context).getCacheDao()) }
    private val tConfigRepository: TConfigRepository by lazy { TConfigRepository(CodeDB.getInstance(context).getConfigDao()) }

    /**============== 安装APP 時間 evaluate_install_time ==============*/
    fun getInstallAppTime(): Long {
        // When no time is stored, the current time is returned but not saved, so each call made
        // without a row gives a later value.
        return tConfigRepository.getItem("evaluate_install_time")?.value?.toLong() ?: System.currentTimeMillis()
    }

    /**============== APP 啓動次數 evaluate_app_open_times ==============*/
    fun appOpenTimesPlus1(): Boolean {
        // Reads the current count and writes it plus one under the same key, e.g. a stored "4"
        // becomes "5"; a missing row starts from 0, giving "1".
        val result = tConfigRepository.insert(TConfig("evaluate_app_open_times", (getAppOpenTimes() + 1).toString()))
        return result > 0
    }

    fun getAppOpenTimes(): Long {
        return tConfigRepository.getItem("evaluate_app_open_times")?.value?.toLong() ?: 0
    }

    /**============== 評分版本 ==============*/
    private val fieldEvalVersion = "evaluate_version"
    private var evalVersion = ""
    fun setEvalVersion(value: String) {
        tCacheRepository.insert(TCache(fieldEvalVersion, value))
        // Resetting after storing the version makes getEvalLastTime return 0 for the new version,
        // the same as when the row is missing.
        saveEvalLastTime(0)
        saveEvalVersionOpenTimes(0)
        saveEvalPositiveTimes(0)
        saveEvalNegativeTimes(0)
        evalVersion = value
    }

    fun getEvalVersion(): String {
        return tCacheRepository.getCache(fieldEvalVersion)?.value ?: ""
    }

    /**============== 評分版本E 最後一次操作時間 evaluate_last_time ==============*/
    private val filedEvalLastTime = "evaluate_last_time"
    private fun saveEvalLastTime(operateTime: Long = System.currentTimeMillis()): Boolean {
        val result = tCacheRepository.insert(TCache(filedEvalLastTime, operateTime.toString()))
        return result > 0
    }

    fun getEvalLastTime(): Long {
        return tCacheRepository.getCache(filedEvalLastTime)?.value?.toLong() ?: 0
    }

    /**============== 評分版本E 打開的次數 evaluate_version_open_times ==============*/
    private val filedEvalVersionOpenTimes = "evaluate_version_open_times"
    private fun saveEvalVersionOpenTimes(times: Int): Boolean {
        val result = tCacheRepository.insert(TCache(filedEvalVersionOpenTimes, times.toString()))
        return result > 0
    }

    /**
     * Unlike the positive and negative increments, this one leaves the last action time unchanged.
     */
    fun saveEvalVersionOpenTimesPlus1() = saveEvalVersionOpenTimes(getEvalOpenTimes() + 1)
    fun getEvalOpenTimes(): Int {
        return tCacheRepository.getCache(filedEvalVersionOpenTimes)?.value?.toInt() ?: 0
    }

    /**============== 評分版本E 積極評分次數 evaluate_positive_times ==============*/
    private val filedEvalPositiveTimes = "evaluate_positive_times"
    private fun saveEvalPositiveTimes(times: Int): Boolean {
        val result = tCacheRepository.insert(TCache(filedEvalPositiveTimes, times.toString()))
        return result > 0
    }

    fun saveEvalPositiveTimesPlus1(): Boolean {
        saveEvalLastTime()
        // Zeroing the other count keeps the two from growing together: negative 3 followed by one
        // positive rating leaves negative 0 and positive raised by one.
        saveEvalNegativeTimes(0)
        return saveEvalPositiveTimes(getEvalPositiveTimes() + 1)
    }

    fun getEvalPositiveTimes(): Int {
        return tCacheRepository.getCache(filedEvalPositiveTimes)?.value?.toInt() ?: 0
    }

    /**============== 評分版本E 消極評分次數 evaluate_negative_times ==============*/
    private val filedEvalNegativeTimes = "evaluate_negative_times"
    private fun saveEvalNegativeTimes(times: Int): Boolean {
        val result = tCacheRepository.insert(TCache(filedEvalNegativeTimes, times.toString()))
        return result > 0
    }

    fun saveEvalNegativeTimesPlus1(): Boolean {
        saveEvalLastTime()
        saveEvalPositiveTimes(0)
        return saveEvalNegativeTimes(getEvalNegativeTimes() + 1)
    }

    fun getEvalNegativeTimes(): Int {
        return tCacheRepository.getCache(filedEvalNegativeTimes)?.value?.toInt() ?: 0
    }


}
