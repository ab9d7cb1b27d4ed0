/*
 * Declares copyBean, through which a bean returns a copy of itself as type T.
 */
package com.zalrevex.code.db

interface Copyable<T> {
    fun copyBean(): T
}
