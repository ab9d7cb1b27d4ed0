package com.zalrevex.code.net

import android.content.Context
import com.zalrevex.code.utils.getChannel

interface VersionRestriction {

    /**
     * Both bounds are inclusive. If startVersion exceeds endVersion, only the case where both are
     * non-positive still matches.
     */
    val startVersion: Int

    val endVersion: Int

    val channel: List<String>?

    // Matches when no channel list is set or it holds curChannel, and version 55 lies in the range
    // (a range with both bounds <= 0 matches any version).
    fun matchCondition(context: Context, curChannel: String = context.getChannel()) =
        channel.let { it.isNullOrEmpty() || it.contains(curChannel) } &&
                (55 in startVersion..endVersion || (startVersion <= 0 && endVersion <= 0))
}
