/*
 * Backs the account edit screen by checking and storing a TAccountRelation through the shared edit
 * flow of EditBaseViewModel, and it loads tags on request. Results reach the UI through LiveData:
 * lvTagQuery carries tags, lvSave carries validation failures, and lvRestore fires after a
 * restore. Saving and deleting are handed to TAccountRepository, and its Boolean result goes back
 * to the base class.
 */
package com.zalrevex.code.ui.account.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TTag
import com.zalrevex.code.ui.base.EditBaseViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

/**
 * 数据编辑页
 * @param application Application
 */
class AccountEditViewModel(application: Application) : EditBaseViewModel<TAccountRelation>(application, TAccountRelation::class.java) {

    private val tAccountRepository: TAccountRepository = TAccountRepository(application)

    /** Tag查询结果 */
    val lvTagQuery: BaseLiveData<LiveDataValue<List<TTag>>> = BaseLiveData()

    /** 还原数据 */
    val lvRestore = BaseLiveData<Unit>()

    val lvShowLine = BaseLiveData<Boolean>().apply { value = false }

    /** 是否显示数据项目View */
    val lvShowItemView = BaseLiveData<Boolean>().apply { value = false }

    /** 获取标签集合 */
    fun getTag() {
        // Runs off the main thread, so results go out with postValue. Any exception from the cache
        // becomes a Failure carrying tag_query_fail and is not rethrown.
        launchOnIO {
            try {
                lvTagQuery.postValue(LiveDataValue.Success(TTagCache.getAll()))
            } catch (e: Exception) {
                lvTagQuery.postValue(LiveDataValue.Failure(R.string.tag_query_fail))
            }
        }
    }

    override fun checkDataValidity(bean: TAccountRelation): Boolean {
        // Fields are checked in the order name, user, pwd, tags, and only the first failure is
        // posted. A bean with a blank name and no tags therefore reports just account_name.
        return if (bean.account.name.isBlank()) {    //名称
            lvSave.postValue(LiveDataValue.Failure(R.string.account_name))
            false
        } else if (bean.account.user.isBlank()) {    //用户名
            lvSave.postValue(LiveDataValue.Failure(R.string.account_user))
            false
        } else if (bean.account.pwd.isBlank()) {    //密码
            lvSave.postValue(LiveDataValue.Failure(R.string.account_pwd))
            false
        } else if (bean.tags.isEmpty()) {    //标签
            lvSave.postValue(LiveDataValue.Failure(R.string.account_tag))
            false
        } else {
            true
        }
    }

    override suspend fun saveData(isAddAction: Boolean, bean: TAccountRelation): Boolean {
        return tAccountRepository.insertRelation(bean)
    }

    override suspend fun deleteData(bean: TAccountRelation): Boolean {
        return tAccountRepository.deleteRelation(bean)
    }

    override fun restoreData() {
        super.restoreData()
        lvRestore.postValue(Unit)
    }

}
