/*
 * Gives lock views shared sound and vibration feedback; initMediaParams sets up the three
 * properties that playMusic and vibrator later read.
 */
package com.zalrevex.lib.lock.interfaces

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import com.zalrevex.lib.lock.R

/**
 * 锁接口
 */
interface IBaseLock {

    /**
     * Implementers provide storage, and these stay unassigned until initMediaParams runs.
     */
    var audioManager: AudioManager
    var soundPool: SoundPool
    var vibrator: Vibrator


    /**
     * 初始化播放器，最大播放的数量（maxStreams）
     * 参数一：上下文
     * 参数二：最大播放的数量（maxStreams）
     */
    fun initMediaParams(cxt: Context, pointCount:Int) {
        audioManager = cxt.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        vibrator = cxt.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val pb = SoundPool.Builder()
        // pointCount caps how many sounds may play at once.
        pb.setMaxStreams(pointCount)
        val aab = AudioAttributes.Builder()
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        pb.setAudioAttributes(aab.build())
        soundPool = pb.build()
        soundPool.load(cxt, R.raw.lock, 1)
    }

    /**
     * 播放声音
     */
    fun playMusic() {
        // Silent and vibrate ringer modes skip the sound.
        if (AudioManager.RINGER_MODE_NORMAL != audioManager.ringerMode) {
            return
        }
        // Plays once at full volume, with no loop and at normal rate.
        soundPool.play(1, 1f, 1f, 0, 0, 1f)
    }

    /**
     * 震动
     */
    fun vibrator() {
        // Vibrates for 30 milliseconds.
        vibrator.vibrate(30)
    }
}
