package com.zalrevex.code.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 描述：微信授权回调页
 */
class WXEntryActivity : WXCallbackActivity()
