/*
 * Validates, saves and deletes tag records for the tag edit screen by filling in the hooks of
 * EditBaseModel and delegating storage to TTagRepository. Validation reports problems through
 * lvSave, saving picks insert or update, and the change event adds a tag-specific broadcast.
 */
package com.zalrevex.code.ui.tag.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.EditBaseModel
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * <pre>
 *     desc   : 标签编辑页面 ViewModel
 * </pre>
 */
class TagEditModel(application: Application): EditBaseModel<TTag>(application, TTag::class.java) {

    private val tTagRepository = TTagRepository(application)

    /**
     * Checks the name before bz, so when both are blank only the tag_name message is posted; each
     * failure returns false, and only a record with both fields non-blank returns true.
     */
    override fun checkDataValidity(bean: TTag): Boolean {
        return if (bean.name.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.tag_name))
            false
        } else if (bean.bz.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.tag_bz))
            false
        } else
            true
    }

    /**
     * The repository's boolean result is passed through unchanged.
     */
    override suspend fun saveData(isAddAction: Boolean, bean: TTag): Boolean {
        return when {
            isAddAction -> tTagRepository.insert(bean)
            else -> tTagRepository.update(bean)
        }
    }

    override suspend fun deleteData(bean: TTag): Boolean {
        return tTagRepository.delete(bean)
    }

    override fun postLiveEvent() {
        // Keeps the base event and also broadcasts TagChange, so listeners for tag changes are
        // told.
        super.postLiveEvent()
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).post(AppLiveEvent.TagChange)
    }

}
