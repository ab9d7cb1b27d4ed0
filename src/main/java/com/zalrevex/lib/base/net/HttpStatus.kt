/*
 * Response codes that successful accepts as success.
 */
package com.zalrevex.lib.base.net

object HttpStatus {

    const val SUCCESS = 0

    const val FAIL_DATA_NO_UPDATE = 900_001

    val SUC_CODE = listOf(SUCCESS, FAIL_DATA_NO_UPDATE)

}
