/*
 * Supplies the tag-specific parts of EditBaseViewModel: validation, persistence through
 * TTagRepository, and a change broadcast. Validation checks name before bz, so when both are blank
 * only R.string.tag_name is posted as the Failure. postLiveEvent keeps the base event and then
 * also posts TagChange.
 */
package com.zalrevex.code.ui.tag.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.EditBaseViewModel
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.jeremyliao.liveeventbus.LiveEventBus

class TagEditViewModel(application: Application) : EditBaseViewModel<TTag>(application, TTag::class.java) {

    private val tTagRepository = TTagRepository(application)

    override fun checkDataValidity(bean: TTag): Boolean {
        when {
            bean.name.isBlank() -> {
                lvSave.postValue(LiveDataValue.Failure(R.string.tag_name))
                return false
            }
            bean.bz.isBlank() -> {
                lvSave.postValue(LiveDataValue.Failure(R.string.tag_bz))
                return false
            }
            else -> return true
        }
    }

    /**
     * isAddAction chooses insert or update, and the repository's Boolean is returned unchanged.
     */
    override suspend fun saveData(isAddAction: Boolean, bean: TTag): Boolean {
        return if (isAddAction) {
            tTagRepository.insert(bean)
        } else {
            tTagRepository.update(bean)
        }
    }

    override suspend fun deleteData(bean: TTag): Boolean {
        return tTagRepository.delete(bean)
    }


    override fun postLiveEvent() {
        super.postLiveEvent()
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).post(AppLiveEvent.TagChange)
    }

}
