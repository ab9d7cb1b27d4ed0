package com.zalrevex.lib.base.util

import com.elvishew.xlog.formatter.border.BorderFormatter

/**
 * Frames the non-empty segments of a log record (thread, stack trace, message) with a top, a
 * divider between segments and a bottom line.
 */
class CustomBorderFormatter : BorderFormatter {
    override fun format(segments: Array<String?>?): String {
        val parts = segments.orEmpty().filterNot { it.isNullOrEmpty() }
        if (parts.isEmpty()) return ""
        return parts.joinToString("\n$DIVIDER\n", "$TOP\n", "\n$BOTTOM") { part ->
            part!!.lines().joinToString("\n") { "│ $it" }
        }
    }

    private companion object {
        const val TOP = "┌────────────────────────────────────────"
        const val DIVIDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄"
        const val BOTTOM = "└────────────────────────────────────────"
    }
}
