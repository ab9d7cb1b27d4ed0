/*
 * Caches the device's installed packages as AppInfo entries and uses that cache or PackageManager
 * to check for apps and launch them. The entries are kept in a map keyed by package name and are
 * also split into system and non-system lists. One scan fills all three collections together. Each
 * getter starts that scan only when its own collection is empty. No method here clears the caches,
 * so once they are filled, packages installed later are not seen through them.
 */
package com.zalrevex.lib.base.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import com.elvishew.xlog.XLog
import java.util.Collections

object AppUtils {
    private val mAllApp = HashMap<String, AppInfo>()
    //系统应用
    private val lSystemApp = ArrayList<AppInfo>()
    //非系统应用
    private val lNonSystemApp = ArrayList<AppInfo>()

    private fun getAppList(context: Context): HashMap<String, AppInfo> {
        // When the map is empty, scans and then returns the same map, now filled. If the scan
        // finds nothing, every later call scans again.
        return mAllApp.takeIf { it.isNotEmpty() } ?: initAppInfo(context).let { mAllApp }
    }
    private fun getSysApp(context: Context): ArrayList<AppInfo> {
        return lSystemApp.takeIf { it.isNotEmpty() } ?: initAppInfo(context).let { lSystemApp }
    }
    private fun getNonSystemApp(context: Context): ArrayList<AppInfo> {
        return lNonSystemApp.takeIf { it.isNotEmpty() } ?: initAppInfo(context).let { lNonSystemApp }
    }
    /**
     * Loads every installed package's label and icon, turning each icon into a Bitmap. Map entries
     * are overwritten by package name, while the lists are appended to.
     */
    private fun initAppInfo(context: Context) {
        val pm = context.applicationContext.packageManager
        //获取所有的应用信息
        for (item in pm.getInstalledPackages(0)) {
            val appInfo = AppInfo()
            appInfo.appName = item.applicationInfo!!.loadLabel(pm)
            appInfo.packageName = item.packageName
            appInfo.versionName = item.versionName
            appInfo.versionCode = item.versionCode
            appInfo.appIcon = item.applicationInfo!!.loadIcon(pm).toBitmap()
            mAllApp[appInfo.packageName] = appInfo
            //判断是否是非系统应用
            if (item.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                lNonSystemApp.add(appInfo)
            } else if (item.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                lSystemApp.add(appInfo)
            }
        }
    }

    /**
     * Lists launcher activities sorted by display label and starts the first one whose package
     * name contains packageName as a substring. For example, "com.example" would match
     * "com.example.app".
     */
    private fun getAllApps(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        //获取packagemanager
        val packageManager = context.packageManager
        val listAll = packageManager.queryIntentActivities(intent, 0)
        //按显示名称排序
        Collections.sort(listAll, ResolveInfo.DisplayNameComparator(packageManager))
        //启动第一个包名包含packageName的应用
        for (item in listAll) {
            //获取应用包名
            val packageStr = item.activityInfo.packageName
            //获取应用启动Activity的名字
            val activityStr = item.activityInfo.name
            if (packageStr.contains(packageName)) {
                val intent2 = Intent()
                val cn = ComponentName(packageStr, activityStr)
                intent2.component = cn
                // NEW_TASK is required when the context is not an Activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent2)
                break
            }
        }
    }
    /**
     * 获取app信息
     * 包名
     */
    @JvmStatic
    fun getAppInfo(context: Context, packageName: String): AppInfo? {
        return getAppList(context)[packageName]
    }
    /**
     * 是否安装了应用
     * 包名
     */
    @JvmStatic
    fun isInstallApp(context: Context, packageName: String): Boolean {
        // Trusts the cache only once it has been filled. Otherwise it asks for a launch intent, so
        // an installed app with no launcher entry is reported as missing here but as installed
        // from the cache.
        if (mAllApp.isNotEmpty()) {
            //通过已缓存的应用信息判断
            return getAppInfo(context, packageName) != null
        } else {
            //通过PackageManager查询启动Intent判断
            return context.packageManager.getLaunchIntentForPackage(packageName) != null
        }
    }
    /**
     * 启动应用
     * 包名
     */
    @JvmStatic
    @JvmOverloads
    fun startApp(context: Context, packageName: String, bundle: Bundle = Bundle()): Boolean {
        // 查询应用，如果有此应用再往下执行
        if (!isInstallApp(context, packageName)) {
            return false
        }
        // Even when the cache says the app is installed, the package may have no launch intent, so
        // this is checked again here.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            XLog.i("未安装APP：$packageName")
            return false
        }
        // Copies the bundle's extras into the launch intent; the default empty Bundle adds
        // nothing.
        intent.putExtras(bundle)
        context.startActivity(intent)
        return true
    }
}
