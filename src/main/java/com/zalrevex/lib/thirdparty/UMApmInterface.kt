package com.zalrevex.lib.thirdparty

import android.content.Context

/** 友盟监控API*/
interface UMApmInterface {
    /** 友盟监控SDK初始化*/
    fun init()

    /** 开放设备标识符*/
    fun getOAid(context: Context, method: (String) -> Unit)

    /** 设置唯一用户标识，方便友盟帮你做用户相关的统计
     * @param userID 用户标识
     * */
    fun signIn(userID: String)

    /**统计自定义事件
     * 示例代码：
     * Map<String, object> map = new HashMap<String, object>();
     * map.put("label", "label"); //参数必须是Key-Value 键值对，其中Key必须是字符型，Value 必须是字符型、长整型、整数、浮点数、布尔型或者字符型的ArrayList
     * MobclickAgent.onEventObject(context, "onResume", map);
     * 或者
     * MobclickAgent.onEventObject(context, "onResume", new HashMap<String, object>());
     */
    fun onEventObject(context: Context, eventID: String, map: Map<String, Any>)

    // <editor-fold defaultstate="collapsed" desc="页面事件，统计Activity或Fragment的时长">
    /** 添加忽略页面，这些页面在[onPageStart]和[onPageEnd]被忽略
     * @param pages 页面名称
     * @return 添加到忽略集合，返回true
     * @see onPageStart
     * @see onPageEnd
     * */
    fun addIgnorePage(vararg pages: String): Boolean

    /**统计Activit页面启动事件，之后两次调用此方法的时间间隔即为该Activity的计时时长
     * @param viewName 表示Activity名称，此参数将直接在后台显示，因此开发者可为该参数自定义合适的值
     * @see onPageEnd
     * Activity必须在onResume调用
     * Fragment：
     * ①android.support.v4.app.Fragment需要在 setUserVisibleHint 方法中调用
     * ②android.app.Fragment需要在 setUserVisibleHint和onHiddenChanged 方法中调用
     * 不统计该页面，则重写此方法，在方法体里面什么都不做
     * */
    fun onPageStart(viewName: String)

    /**
     * 统计Activit页面结束事件，之后两次调用此方法的时间间隔即为该Activity的计时时长
     * @param viewName 表示Activity名称，此参数将直接在后台显示，因此开发者可为该参数自定义合适的值
     * @see onPageStart
     * Activity必须在onPause调用
     * Fragment：
     * ①android.support.v4.app.Fragment需要在 setUserVisibleHint 方法中调用
     * ②android.app.Fragment需要在 setUserVisibleHint和onHiddenChanged 方法中调用
     * 不统计该页面，则重写此方法，在方法体里面什么都不做
     */
    fun onPageEnd(viewName: String)
    // </editor-fold">
}
