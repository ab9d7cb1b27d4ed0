/*
 * Binds one discovered Bluetooth device to a list row. The row shows the device name, its address
 * formatted through a string resource, and whether it is paired.
 */
package com.zalrevex.code.ui.exchange

import android.bluetooth.BluetoothDevice
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentExchangeScanBlueItemBinding
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.ext.formatStr

class ScanItem(val blueItem: BluetoothDevice) :
    BaseItem<FragmentExchangeScanBlueItemBinding>(R.layout.fragment_exchange_scan_blue_item) {
    override fun onBindViewHolderSub(
        holder: RvViewHolder<FragmentExchangeScanBlueItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val context = holder.itemView.context
        binding.tvName.text = blueItem.name
        binding.tvMac.text = context.formatStr(R.string.change_scan_mac, blueItem.address)
        // Only BOND_BONDED counts as paired, while BOND_BONDING and BOND_NONE both show the
        // unpaired label; the state is read at bind time, so the label changes only when the row
        // is rebound.
        val stateStrId =
            if (BluetoothDevice.BOND_BONDED == blueItem.bondState) R.string.change_scan_paired
            else R.string.change_scan_unpaired
        binding.tvState.text = context.getString(stateStrId)
    }
}
