package com.zalrevex.code.db

/**
 * Constant ids and update times for four tags, one pair per tag, so the same keys and update_time
 * values are used wherever these tags are built.
 */
object TagValue {
    // 游戏
    const val gameId = "2fb9c651-1345-4ea0-8e90-723a9ea0cd8e"
    const val gameUpdateTime = 1675408328472L

    // 购物
    const val shoppingId = "d50a8c86-ede8-4d79-9d0d-bca6631bf061"
    const val shoppingUpdateTime = 1675408328462L

    // 综合
    const val synthesisId = "9cddfd78-c499-4d13-8d3d-1fc5c18fd395"
    const val synthesisUpdateTime = 1675408328492L

    // 娱乐
    const val amusementId = "1dad5765-419a-49e6-9b31-f61d2fa8f930"
    const val amusementUpdateTime = 1675408328482L
}
