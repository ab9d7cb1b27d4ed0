package com.zalrevex.code.net

import android.app.Application
import android.os.Looper
import com.zalrevex.code.AppConfig
import com.zalrevex.code.AppRun
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.ui.splash.SplashViewModel
import com.zalrevex.lib.base.net.successful
import com.zalrevex.server.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalrevex.lib.base.net.HttpStatus as RespStatus

/** The splash's config fetch through UrlRepository and the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class AppConfigFetchTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val configs = TAppConfigRepository(app)

    /** The version the stand-in serves for app_config_info (stubs/server/app-server-data.json) */
    private val servedVersion = 3L

    companion object {
        /** AppRun's stand-in server, as AppRun.startStandIns starts it, without the mail server */
        @JvmStatic
        @BeforeClass
        fun standIn() {
            if (AppRun.server == null) AppRun.server = AppServer().also { System.setProperty("code.baseUrl", it.start()) }
        }
    }

    /** The app's database, config and base URL (the stand-in's) as a new start has them. */
    @Before
    fun fresh() = AppRun.reset()

    /** Stores a config unlike the served one (purchase off) and applies it, as a past start would. */
    private fun storeConfig(version: Long): BaseConfigInfo<AppConfigBean> {
        val bean = AppConfigBean(null, listOf(VIPConfig(vipSwitch = true, vipPurchaseSwitch = false)), null)
        AppConfig.initValue(app, bean)
        return BaseConfigInfo("app_config_info", version, bean).also { configs.saveAppConfigInfo(it) }
    }

    private fun initAppConfig() {
        val vm = SplashViewModel(app)
        vm.initAppConfig()
        repeat(500) {
            if (vm.lInitConfig.value != null) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("initAppConfig did not finish")
    }

    @Test
    fun fetchedConfigIsStoredAndApplied() {
        storeConfig(1L)
        initAppConfig()
        assertEquals(servedVersion, configs.getAppConfigInfo()!!.version)
        assertTrue(AppConfig.vipSwitch && AppConfig.vipPurchaseSwitch)
    }

    @Test
    fun failedRequestFallsBackToStoredConfig() {
        storeConfig(1L)
        AppConfig.initValue(app, AppConfigBean(null, listOf(VIPConfig(vipSwitch = true, vipPurchaseSwitch = true)), null))
        // a server that has stopped: nothing listens on its port
        ApiUrlImpl.baseUrl = AppServer().run { start().also { stop() } }
        initAppConfig()
        assertEquals(1L, configs.getAppConfigInfo()!!.version)
        assertFalse(AppConfig.vipPurchaseSwitch)
    }

    @Test
    fun unchangedAnswerKeepsCachedObject() {
        val stored = storeConfig(servedVersion)
        val resp = UrlRepository().appConfig(stored.version)
        assertEquals(RespStatus.FAIL_DATA_NO_UPDATE, resp!!.code)
        var kept: BaseConfigInfo<AppConfigBean>? = null
        assertTrue(resp.successful(stored) { kept = it })
        assertSame(stored, kept)
    }
}
