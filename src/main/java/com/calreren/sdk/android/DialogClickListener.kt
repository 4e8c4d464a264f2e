package com.calreren.sdk.android

import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlin.jvm.internal.Ref

// A click listener for dialogs; kind selects the action taken on the target
class DialogClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * kind 0 needs a JGOMainActivity target. Any other kind needs a Ref.IntRef, which receives the
     * clicked index, and another type throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as JGOMainActivity).startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
            else -> (target as Ref.IntRef).element = which
        }
    }
}
