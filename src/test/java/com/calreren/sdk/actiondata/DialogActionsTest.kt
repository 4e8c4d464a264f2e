/*
 * Drives the dialog-based actions end to end. Each test attaches the main activity so the dialog
 * queue has a renderer, then starts an action as a deferred. It polls the main looper until
 * Robolectric reports the newest dialog, clicks that dialog's buttons, and then reads the
 * deferred's result and the box text. The first test chains a message, a spinner, a list picker
 * and a date picker on one fixture, so each dialog lookup must skip the dialog found before it.
 * The second test awaits the password dialog directly through the action context.
 */
package com.calreren.sdk.actiondata

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.calreren.sdk.ui.PasswordInputDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(SdkTestRunner::class)
class DialogActionsTest {
    private val f = ActionsFixture("a")
    /**
     * Reads the current text attribute of f.box, where the list and date pickers show their
     * answers.
     */
    private fun text() = f.box.getAttributeValue(JGONodeAttributeKey.TEXTBOX_TEXT, ParserState.EMPTY)

    @Test
    fun messageSpinnerAndPickersGoThroughTheDialogQueue() {
        // Without this activity no renderer is handed to the dialog queue, so the started actions
        // would show no dialog and until would time out.
        f.attachActivity()
        // a message waits until its dialog is dismissed
        val message = f.start("show_message", "Saved", null, "Fine")
        val shown = f.until { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Saved", shadowText(shown))
        shown.getButton(DialogInterface.BUTTON_POSITIVE).run { assertEquals("Fine", text); performClick() }
        f.until { message.takeIf { it.isCompleted } }

        f.perform("show_spinner", "Loading")
        assertEquals("Loading", f.sdk.overlayQueue.current!!.message)

        // the list picker answers the chosen item's internal value and shows its text in the box
        val picked = f.start("select_item", listOf(listOf("r", "Red"), listOf("g", "Green")))
        // getLatestDialog keeps returning the message dialog until a new one shows, so that dialog
        // is excluded here.
        val list = f.until { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it != shown } }
        // Position 1 selects the second item, Green, whose internal value g is the answer expected
        // below.
        list.listView.performItemClick(null, 1, 1)
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("g", f.until { picked.takeIf { it.isCompleted } }.getCompleted())
        assertEquals("Green", text())

        // the date picker writes the picked date to the submit box in the submit format
        val date = f.start("pick_date", "date", null, null, null, "^this", "text", "d/m/Y", "When")
        val dialog = f.until { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months are zero-based, so month 2 is March; with the d/m/Y format the date
        // becomes 04/03/2030.
        dialog.updateDate(2030, 2, 4)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("04/03/2030", f.until { date.takeIf { it.isCompleted } }.getCompleted())
        assertEquals("04/03/2030", text())
        // Once the last dialog has been answered, the dialog queue's job is expected to have
        // finished.
        assertTrue(f.sdk.dialogQueue.job.isCompleted)
    }

    private fun shadowText(d: AlertDialog) = org.robolectric.Shadows.shadowOf(d).message.toString()

    @Test
    fun thePasswordPromptAnswersItsTextOrIsCancelled() {
        f.attachActivity()
        // Unconfined lets await start on the test thread and run until it suspends on the dialog.
        fun prompt() = GlobalScope.async(Dispatchers.Unconfined) { f.context.dialogs.await(PasswordInputDialog.INSTANCE) }
        val answered = prompt()
        val first = f.until { ShadowDialog.getLatestDialog() as AlertDialog? }
        (org.robolectric.Shadows.shadowOf(first).view as EditText).setText("s3cret")
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("s3cret", f.until { answered.takeIf { it.isCompleted } }.getCompleted())

        val cancelled = prompt()
        // The negative button cancels the await, so the deferred ends with a CancellationException
        // instead of a value.
        f.until { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it != first } }.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(f.until { cancelled.takeIf { it.isCompleted } }.getCompletionExceptionOrNull() is CancellationException)
    }
}
