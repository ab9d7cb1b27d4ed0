/*
 * Sends analytics calls to the UMeng SDK and tracks one open page at a time, skipping ignored
 * names, so starting a new page ends the previous one first.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UMApmImpl : UMApmInterface {

    override fun init() {
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun getOAid(context: Context, method: (String) -> Unit) {
        return UMConfigure.getOaid(context) { method(it) }
    }

    override fun signIn(userID: String) {
        MobclickAgent.onProfileSignIn(userID)
    }

    override fun onEventObject(context: Context, eventID: String, map: Map<String, Any>) {
        return MobclickAgent.onEventObject(context, eventID, map)
    }

    /**
     * Names may repeat; the contains checks make duplicates harmless.
     */
    private val lIgnorePage = mutableListOf<String>()
    override fun addIgnorePage(vararg pages: String): Boolean {
        return lIgnorePage.addAll(pages)
    }

    /**
     * Name of the page currently started, or empty when none is open.
     */
    private var prePage = ""
    override fun onPageStart(viewName: String) {
        if (lIgnorePage.contains(viewName)) return
        // Starting A then B ends A before starting B; starting A twice sends a second start with
        // no end between.
        if (prePage.isNotBlank() && prePage != viewName) {
            UMApm.onPageEnd(prePage)
        }
        MobclickAgent.onPageStart(viewName)
        prePage = viewName
    }

    override fun onPageEnd(viewName: String) {
        if (lIgnorePage.contains(viewName)) return
        // Ends only the page currently open, so ending A after B has started does nothing.
        if (prePage == viewName) {
            MobclickAgent.onPageEnd(viewName)
            prePage = ""
        }
    }

    companion object {
        private val instance: UMApmInterface = UMApmImpl()
        fun getInstance(): UMApmInterface = instance
    }

}
