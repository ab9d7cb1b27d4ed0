/*
 * Holds two mutable lists from a folder sync: new Msg entries and deleted UIDs.
 */
package com.zalrevex.lib.mailkit

data class FolderSyncResult(
    val newMsgList: MutableList<Msg>,
    val delUIDList: MutableList<Long>,
)
