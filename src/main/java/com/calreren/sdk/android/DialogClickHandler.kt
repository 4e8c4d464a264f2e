/*
 * Resumes a suspended coroutine when a dialog item is tapped. The code picks how the result is
 * read from data: 0 reads a share option from a share dialog, 1 reads an EditText's text, 2 reads
 * a DatePickerView's selected date and time, and any other code reads an IntRef's element.
 */
package com.calreren.sdk.android

import android.content.DialogInterface
import android.widget.EditText
import com.calreren.sdk.android.ui.view.DatePickerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class DialogClickHandler(val continuation: Continuation<*>, val data: Any?, val code: Int) :
    DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (code) {
            // For code 0, which is the tapped row index and is used directly as an index into
            // shareActions, so the dialog's rows must be in that list's order. Codes other than 0
            // cast to CancellableContinuation, so callers must pass one.
            0 -> (continuation as Continuation<Any?>).resume((data as JGOAndroidShareDialog).shareActions[which])
            1 -> (continuation as CancellableContinuation<Any?>).resume((data as EditText).text.toString())
            2 -> (continuation as CancellableContinuation<Any?>).resume((data as DatePickerView).selectedDateTime)
            else -> (continuation as CancellableContinuation<Any?>).resume((data as Ref.IntRef).element)
        }
    }
}
