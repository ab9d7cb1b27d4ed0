/*
 * A MutableLiveData whose plain observe skips values set before subscription, while observeSticky
 * keeps the default replay.
 */
package com.zalrevex.lib.base.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog

class BaseLiveData<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        try {
            // If reflection fails, the error is only logged and the observer stays registered with
            // the default replaying behaviour.
            fixLastVersion(observer)
        } catch (t: Throwable) {
            XLog.e(t)
        }
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
        // Plain registration leaves the wrapper's last version behind the data version, so the
        // current value is delivered once active.
        super.observe(owner, observer)
    }

    // --------------------------------------------- Private ---------------------------------------------
    private fun fixLastVersion(observer: Observer<in T>) {
        //把mObservers赋值给observers变量
        val mObservers =
            LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // This is the observer map built by super.observe; its get returns a Map.Entry whose value
        // is the wrapper for this observer.
        val observers = mObservers.get(this)
        val get = observers.javaClass.getDeclaredMethod("get", Object::class.java).apply { isAccessible = true }
        val invokeEntry = get.invoke(observers, observer)
        val observerWrapper: Any =
            (if (invokeEntry != null && invokeEntry is Map.Entry<*, *>) invokeEntry.value else null)
                ?: throw NullPointerException("ObserverWrapper can not be null")
        val mLastVersion = observerWrapper.javaClass.superclass.getDeclaredField("mLastVersion").apply { isAccessible = true }
        val mVersion = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        val and = mVersion.get(this)
        // Copying the LiveData's version into the wrapper's last seen version makes the pending
        // value count as already delivered, so only later setValue or postValue calls reach this
        // observer.
        mLastVersion.set(observerWrapper, and)
        mObservers.isAccessible = false
        get.isAccessible = false

        mLastVersion.isAccessible = false
        mVersion.isAccessible = false
    }
}
