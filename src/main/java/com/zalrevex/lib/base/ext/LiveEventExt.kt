package com.zalrevex.lib.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 使用三方库 LiveEventBus 发布和监听事件
 */
inline fun <reified T : LiveEvent> postAppLiveEvent(event: T) {
    // The event is posted under the class key of T.
    LiveEventBus
        .get<T>(T::class.java) // 发布，传事件类型 T 的 class
        .post(event)
}

/**
 * 方法参数使用的是 Java class
 * 优势可以在其他 .java 文件中调用，函数参数传 xxx.class
 */
fun <T : LiveEvent> LifecycleOwner.observeAppLiveEvent(event: Class<T>, action: (t: T) -> Unit) {
    // Only events posted after subscribing arrive, and only while the owner is active.
    LiveEventBus
        .get(event) // 参数传递 class
        .observe(this, Observer(action)) // 订阅
}

fun <T : LiveEvent> LifecycleOwner.observeAppLiveEventSticky(event: Class<T>, action: (t: T) -> Unit) {
    // Sticky delivery also replays the last event posted before subscribing.
    LiveEventBus
        .get(event)
        .observeSticky(this, Observer(action))
}
