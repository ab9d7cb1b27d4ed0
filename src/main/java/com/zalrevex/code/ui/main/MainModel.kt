package com.zalrevex.code.ui.main

import android.app.Application
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel

/** 无状态 */
class MainModel(application: Application) : BaseAndroidViewModel(application)
