/*
 * Facade that forwards every call unchanged to the shared UMApmImpl instance; UMApmImpl itself
 * calls back through it to end pages.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context

object UMApm {
    /**
     * Resolved lazily on the first call to any method here.
     */
    private val instance: UMApmInterface by lazy { UMApmImpl.getInstance() }

    fun init() {
        return instance.init()
    }

    fun getOAid(context: Context, method: (String) -> Unit) {
        return instance.getOAid(context, method)
    }

    fun signIn(userID: String) {
        return instance.signIn(userID)
    }

    fun onEventObject(context: Context, eventID: String, map: Map<String, Any>) {
        return instance.onEventObject(context, eventID, map)
    }

    /**
     * Returns true when at least one name was added; with no arguments it returns false.
     */
    fun addIgnorePage(vararg pages: String): Boolean {
        return instance.addIgnorePage(*pages)
    }

    fun onPageStart(viewName: String) {
        return instance.onPageStart(viewName)
    }

    fun onPageEnd(viewName: String) {
        return instance.onPageEnd(viewName)
    }
}
