/*
 * Deletes the data behind seven local repositories, then signals completion to the UI through
 * lvWriteOff. The repositories are created lazily, so they are built only when delAllData first
 * touches them. delAllData runs its deletes one after another inside one launchOnIO block. It
 * posts true only after every deleteAll call has returned, so an observer of lvWriteOff can treat
 * true as "everything was deleted".
 */
package com.zalrevex.code.ui.function

import android.app.Application
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.lib.base.mvvm.BaseLiveData

class FunctionViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    //<editor-fold defaultstate="collapsed" desc="页面LiveData">

    val lvWriteOff = BaseLiveData<Boolean>()

    //</editor-fold>

    //<editor-fold desc="需要用到的仓库">
    private val tAccountRepository by lazy { TAccountRepository(application) }
    private val tTagRepository by lazy { TTagRepository(application) }
    private val tItemRepository by lazy { TItemRepository(application) }
    private val tNoteRepository by lazy { TNoteRepository(application) }
    private val tPayLogRepository by lazy { TPayLogRepository(application) }
    private val tCacheRepository by lazy { TAppCacheRepository(application) }
    private val tConfigRepository by lazy { TAppConfigRepository(application) }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="页面UI响应">

    fun delAllData() {
        launchOnIO {
            tAccountRepository.deleteAll()
            tTagRepository.deleteAll()
            tItemRepository.deleteAll()
            tNoteRepository.deleteAll()
            tPayLogRepository.deleteAll()
            tCacheRepository.deleteAll()
            tConfigRepository.deleteAll()
            // This is reached only if none of the seven deletes above threw; if one fails, the
            // remaining deletes are skipped and no value is posted.
            lvWriteOff.postValue(true)
        }
    }

    //</editor-fold>

}
