/*
 * Checks the two listener classes that resume a suspended coroutine from an AlertDialog: the
 * cancel listener and the dismiss resumer. Each test suspends inside an undispatched coroutine,
 * installs the listener on a shown dialog and clicks a button in the same block. It then idles the
 * main looper so the dialog's posted callbacks run and resume the coroutine.
 */
package com.calreren.sdk.android

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()

    /**
     * The negative button is wired to cancel the dialog and the positive one to dismiss it, and
     * the two tests rely on that.
     */
    private fun dialog() = AlertDialog.Builder(activity)
        .setNegativeButton("Cancel", DialogButtonListener.CANCEL_ACTION)
        .setPositiveButton("OK", DialogButtonListener.DISMISS_ACTION)
        .create().also { it.show() }

    @Test
    fun theCancelButtonResumesTheWaitingCoroutineWithNull() {
        val dialog = dialog()
        // UNDISPATCHED with Unconfined runs the block on the test thread at once, so the listener
        // is set and the click made before async returns.
        val answer = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            suspendCoroutine<Any?> { c ->
                dialog.setOnCancelListener(DialogCancelListener(c))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answer.isCompleted)
        // Cancelling resumed the coroutine with null.
        assertNull(answer.getCompleted())
    }

    @Test
    fun dismissingResumesWithUnit() {
        val dialog = dialog()
        val done = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Unit> { c ->
                dialog.setOnDismissListener(DismissResumer(2, c))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }
        // The dismissal callback is posted, so the looper runs it before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, done.getCompleted())
    }
}
