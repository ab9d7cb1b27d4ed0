package com.zalrevex.code.ui

import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.db.CodeDB

/**
 * Static state that outlives one test in a Robolectric sandbox: CodeDB's instance (on the files of
 * an earlier test) and the view-model factory that keeps the first test's Application.
 */
object TestState {
    fun reset() {
        val db = CodeDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (db.get(null) as CodeDB?)?.close()
        db.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
