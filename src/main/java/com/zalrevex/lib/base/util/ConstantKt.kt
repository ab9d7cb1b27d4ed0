/*
 * Declares a single tag string constant shared by the library.
 */
package com.zalrevex.lib.base.util

const val TAG_FILTER = "**HYJ_LOG_FILTER**"
