/*
 * Repository over two DAOs from the CodeDB instance. The account view DAO serves filtered queries,
 * and the account DAO handles writes. Most writes return a Boolean built from the row count the
 * DAO reports. It also re-encrypts every stored password when the encryption key changes.
 */
package com.zalrevex.code.db

import android.content.Context
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.aesEncrypt

/**
 * TAccount Repository
 */
class TAccountRepository(context: Context) {

    private val tAccountViewDao by lazy { CodeDB.getInstance(context.applicationContext).getTAccountViewDao() }

    /**
     * @param  lTagId  Tag id list
     */
    fun query(
        condition: String? = null,
        lTagId: List<String>? = null,
        lActItem: List<TAccountItem>? = null,
        item: TItem? = null
    ) = tAccountViewDao.query(condition, lTagId, lActItem, item)

    /**
     * Lazy, so the DAO is only fetched on the first call that needs it.
     */
    private val tAccountDao by lazy { CodeDB.getInstance(context.applicationContext).getAccountDao() }

    fun insertRelation(accountRelation: TAccountRelation) = tAccountDao.insertRelation(accountRelation) > 0

    /**
     * Execute simple insert without relation
     */
    fun insert(account: TAccount) = tAccountDao.insert(account) > 0

    /**
     * Deleting the account also removes its tAccountItem and tAccountTag rows through their
     * cascading foreign keys.
     */
    fun deleteRelation(accountRelation: TAccountRelation) = tAccountDao.delete(accountRelation.account) > 0

    /**
     * True only when the deleted count equals the number of relations passed in.
     */
    fun deleteRelation(lAccountRelation: List<TAccountRelation>) =
        tAccountDao.delete(
            mutableListOf<TAccount>().apply { lAccountRelation.forEach { add(it.account) } }.toList()
        ) == lAccountRelation.size

    fun deleteAll() = tAccountDao.deleteAll()

    /**
     * Returns false and changes nothing when the old key is blank or equals the new key.
     */
    fun updateAllPwd(oldEncryptKey: String, nowEncryptKey: String): Boolean {
        if (oldEncryptKey.isNotBlank() && oldEncryptKey != nowEncryptKey) {
            val lAccount = tAccountDao.getAllAccount().apply {
                // Each password is decrypted with the old key and encrypted again with the new
                // one, in memory, before any row is written.
                forEach { it.pwd = it.pwd.aesDecrypt(oldEncryptKey).aesEncrypt(nowEncryptKey) }
            }
            // True only when the update reports every loaded account as changed.
            return tAccountDao.update(lAccount) == lAccount.size
        }
        return false
    }

    fun getAllAccount() = tAccountDao.getAllAccount()

}
