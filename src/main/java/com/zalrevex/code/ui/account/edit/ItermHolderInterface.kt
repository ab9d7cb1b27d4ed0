/*
 * Declares what edit-list holders share: an edit-mode flag, and reading back their item value with
 * optional validation.
 */
package com.zalrevex.code.ui.account.edit

import com.zalrevex.code.db.TAccountItem

interface ItermHolderInterface {

    /** 是否编辑模式 **/
    var isEditStatus: Boolean

    /**
     * 获取item的数据，并且检查数据有效性
     * @param checkDataValidity Boolean
     */
    fun getItemValue(checkDataValidity: Boolean): TAccountItem
}
