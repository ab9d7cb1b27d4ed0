/*
 * Fixed UUID and service name shared by the Bluetooth socket code.
 */
package com.zalrevex.code.ui.exchange

import java.util.UUID

object BlueConstants {
    val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    const val blueServeName = "codebook_server"
}
