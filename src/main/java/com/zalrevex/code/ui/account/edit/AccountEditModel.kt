/*
 * Edit screen model for one account relation that loads tags into lvTagQuery and checks the
 * required fields before saving. It stores or deletes the relation through TAccountRepository.
 * Validation reports only the first failing rule on lvSave, checked in the order name, user,
 * password and tags, and returns false. Restoring runs the parent restore and then signals
 * lvRestore.
 */
package com.zalrevex.code.ui.account.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TTag
import com.zalrevex.code.ui.base.EditBaseModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import kotlin.Unit

class AccountEditModel(application: Application) :
    EditBaseModel<TAccountRelation>(application, TAccountRelation::class.java) {

    private val tAccountRepository = TAccountRepository(application)

    // 处理查询
    val lvTagQuery = BaseLiveData<LiveDataValue<List<TTag>>>()

    // 处理恢复
    val lvRestore = BaseLiveData<Unit>()

    // 处理展开
    val lvShowLine = BaseLiveData<Boolean>().apply { value = false }
    /**
     * Both expand flags start as false, so observers first see the line and item view collapsed.
     */
    val lvShowItemView = BaseLiveData<Boolean>().apply { value = false }

    fun getTag() {
        launchOnIO {
            try {
                // postValue is used because this runs on the IO job, and a failed cache read
                // becomes a Failure carrying a string resource id.
                lvTagQuery.postValue(LiveDataValue.Success(TTagCache.getAll()))
            } catch (e: Exception) {
                lvTagQuery.postValue(LiveDataValue.Failure(R.string.tag_query_fail))
            }
        }
    }

    override fun checkDataValidity(bean: TAccountRelation): Boolean {
        // 验证账号名称
        if (bean.account.name.isBlank()) {
            // A name of only spaces also counts as blank, and once it fails here the later fields
            // are not checked.
            lvSave.postValue(LiveDataValue.Failure(R.string.account_name))
            return false
        }

        // 验证账号
        if (bean.account.user.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.account_user))
            return false
        }

        // 验证密码
        if (bean.account.pwd.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.account_pwd))
            return false
        }

        // 验证标签
        if (bean.tags.isEmpty()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.account_tag))
            return false
        }

        return true
    }

    override suspend fun saveData(isAddAction: Boolean, bean: TAccountRelation): Boolean {
        // isAddAction is not read, so adding and updating both go through insertRelation.
        return tAccountRepository.insertRelation(bean)
    }

    override suspend fun deleteData(bean: TAccountRelation): Boolean {
        return tAccountRepository.deleteRelation(bean)
    }

    override fun restoreData() {
        super.restoreData()
        // The signal is posted after the parent restore has run, and Unit carries no data.
        lvRestore.postValue(Unit)
    }
}
