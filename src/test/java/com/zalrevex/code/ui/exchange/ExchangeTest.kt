/*
 * Tests the move to a new phone over Bluetooth, using Robolectric's Bluetooth shadows in place of
 * radios. The first test makes a backup, connects SendDataViewModel to ReceiveDataViewModel
 * through shadow sockets, pipes the sender's output into the receiver, and imports the received
 * file. The second test walks the old phone's screens from the drawer through enabling Bluetooth,
 * discovery and pairing to the send screen. The third checks that a receiver fails when Bluetooth
 * is not supported. waitFor drives each asynchronous step by advancing the main looper and
 * sleeping in real time until a condition holds.
 */
package com.zalrevex.code.ui.exchange

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.ext.getBluePermission
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.code.work.ImportDataWork
import com.zalrevex.lib.base.view.LoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ExchangeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held at RESUMED, so anything that observes through this owner is active from the start.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    /**
     * The backup and import calls need a LoadingView; this one does nothing.
     */
    private val loading = object : LoadingView {
        override fun showLoading() {}
        override fun dismissLoading() {}
    }

    /**
     * Each round moves app time by 50 ms and sleeps 20 ms in real time; after 300 rounds, about 15
     * s of app time, it fails with the name of the step.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("waited in vain for $what")
    }

    @Test
    fun aBackupMovesOverBluetoothAndIsImportedOnTheReceiver() {
        AppRun.startStandIns()
        AppRun.reset()
        // The key is set directly because no lock is set up in this test.
        AesUtils.encryptKey = "0123456789abcdef0123456789abcdef"
        TMailRepository(app).saveMailAddress("user@mail.example")
        val notes = TNoteRepository(app)
        notes.insert(TNote(title = "Bank", content = "PIN in the drawer"))
        var path = ""
        // The backup runs asynchronously; its success callback hands over the file path, and an
        // empty path means it has not finished.
        BackUpWork.startBackUp(app, owner, loading, true, false, successAction = { _, file -> path = file })
        waitFor("the backup") { path.isNotEmpty() }
        // The notes are removed, so the final title list can only come from the import.
        notes.deleteAll()

        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter must report itself enabled and the connect permission must be granted before
        // the receiver can start listening.
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val receiver = ReceiveDataViewModel(app)
        receiver.connectBlue()
        // The receiver posts this log text once its server socket is open.
        waitFor("the receiver to listen") { receiver.lvLog.value == R.string.change_receive_create_end }
        // The old phone calls in: the receiver's server socket accepts it.
        val server = ReceiveDataViewModel::class.java.getDeclaredField("mBluetoothServerSocket")
            .apply { isAccessible = true }.get(receiver) as BluetoothServerSocket
        // deviceConnected lets the shadow server socket accept a connection and returns the
        // receiver's side of it.
        val receiverSocket = shadowOf(server).deviceConnected(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"))

        val sender = SendDataViewModel(app)
        var backUpAsked = false
        // The sender asks for a backup only after it has connected, so the first emission on
        // lvBackUp marks the connection as made.
        sender.lvBackUp.observeForever { backUpAsked = true }
        sender.connectBlue(ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"))
        waitFor("the sender to connect") { backUpAsked }
        // The air between the two phones: what the sender writes reaches the receiver.
        thread(isDaemon = true) {
            // The sender's writes land in the shadow's output sink; copying them into the
            // receiver's input feeder joins the two sockets. copyTo blocks, so it runs on a daemon
            // thread.
            shadowOf(sender.mBlueSocket).outputStreamSink.copyTo(shadowOf(receiverSocket).inputStreamFeeder)
        }
        sender.sendFile(path)

        waitFor("the file") { receiver.lvReceive.value != null }
        var result = ""
        // A failure is written as "fail" plus its reason, so a failed import shows its cause in
        // the assertion message.
        ImportDataWork.startImport(app, owner, receiver.lvReceive.value!!, loading, { result = it }) { result = "fail $it" }
        waitFor("the import") { result.isNotEmpty() }
        assertEquals("Backup imported", result)
        assertEquals(listOf("Bank"), notes.getAllNote().map { it.title })
    }

    @Test
    fun theOldPhoneListsFoundPhonesPairsTheChosenOneAndOpensTheSendScreen() {
        var mail = ""
        // backed up just now, so the start makes no backup of its own
        InApp.enter { mail = InApp.vip(); TMailRepository(app).updateBackupTime() }
        // Bluetooth permissions are granted and the GPS provider is reported as enabled before the
        // move screen is opened.
        shadowOf(app).grantPermissions(*getBluePermission())
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        InApp.drawer("Functions")
        AppRun.tap("Move to a new phone")
        InApp.view<View>(R.id.slOld).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the system asks to turn Bluetooth on, and the user agrees
        val enable = shadowOf(AppRun.top).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity // the same start, listed once more
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        // Feeding RESULT_OK back stands for the user's consent, after which the app should move to
        // the scan screen.
        shadowOf(AppRun.top).receiveResult(enable.intent, Activity.RESULT_OK, null)
        AppRun.settle()
        assertEquals(R.id.scanBlueFragment, InApp.nav.currentDestination!!.id)

        // discovery finds the new phone
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setName("New phone")
        // it accepts pairing
        shadowOf(device).setCreatedBond(true)
        // An ACTION_FOUND broadcast carrying the device is how discovery reports a phone; the list
        // then shows its name.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        AppRun.settle(500)
        AppRun.tap("New phone")
        // The app stays on the scan screen after the tap, because it moves on only once the bond
        // change is broadcast.
        assertEquals(R.id.scanBlueFragment, InApp.nav.currentDestination!!.id)
        // setCreatedBond(true) above makes the pairing request succeed, so the device is now
        // bonded.
        assertEquals(BluetoothDevice.BOND_BONDED, device.bondState)
        // the system tells of the new bond
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.sendDataFragment, InApp.nav.currentDestination!!.id)
        // The chosen device is passed to the send screen as a navigation argument.
        assertEquals(device, SendDataFragmentArgs.fromBundle(InApp.nav.currentBackStackEntry!!.arguments!!).device)
        // there it connects and backs up what it will send; then the app is left, its mails dropped
        InApp.until { AppRun.mail!!.receivedMessages.any { it.allRecipients.single().toString() == mail } }
        AppRun.reset()
        // Mails are purged so later tests that count mails see none from this test.
        AppRun.mail!!.purgeEmailFromAllMailboxes()
    }

    @Test
    fun aPhoneWithoutBluetoothFailsToReceive() {
        // The switch is set before the view model is created; construction alone, with no further
        // call, is expected to raise lvInitFail.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        val receiver = ReceiveDataViewModel(app)
        waitFor("the failure") { receiver.lvInitFail.value == true }
        assertTrue(receiver.lvInitFail.value!!)
    }
}
