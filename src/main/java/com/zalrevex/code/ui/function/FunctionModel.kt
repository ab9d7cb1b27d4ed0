/*
 * Wipes the app's stored data by calling deleteAll on six repositories in turn inside one IO
 * coroutine, then posts true to lvWriteOff so the screen can react. The repositories are created
 * lazily, so none of them is built until delAllData first runs.
 */
package com.zalrevex.code.ui.function

import android.app.Application
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData

class FunctionModel(application: Application) : BaseAndroidViewModel(application) {
    val lvWriteOff = BaseLiveData<Boolean>()//注销

    private val tAccountRepository by lazy { TAccountRepository(application) }
    private val tTagRepository by lazy { TTagRepository(application) }
    private val tItemRepository by lazy { TItemRepository(application) }
    private val tNoteRepository by lazy { TNoteRepository(application) }
    private val tCacheRepository by lazy { TAppCacheRepository(application) }
    private val tConfigRepository by lazy { TAppConfigRepository(application) }

    /**删除所有的数据*/
    fun delAllData() {
        launchOnIO {
            // The deletes run one after another in this order; if one throws, the later ones are
            // skipped and lvWriteOff is not posted.
            tAccountRepository.deleteAll()
            tTagRepository.deleteAll()
            tItemRepository.deleteAll()
            tNoteRepository.deleteAll()
            tCacheRepository.deleteAll()
            tConfigRepository.deleteAll()
            // true is posted only after all six deletes have returned.
            lvWriteOff.postValue(true)
        }
    }
}
