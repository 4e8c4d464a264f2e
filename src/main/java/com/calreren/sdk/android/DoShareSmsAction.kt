/*
 * A suspend action that opens an SMS composer through an ACTION_SENDTO "smsto:" intent, but only
 * on devices that report the telephony feature; on other devices it does nothing.
 */
package com.calreren.sdk.android

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.calreren.sdk.ui.ShareData as JGOShareData

internal class DoShareSmsAction(
    private val dialog: JGOAndroidShareDialog,
) : suspend (JGOShareData) -> Unit {
    override suspend fun invoke(shareData: JGOShareData) {
        dialog.activity.let { context ->
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                var msg = ""
                // The body is the title plus ";" followed by the description, so title "Hi" and
                // description "Come" give "Hi;Come", and a null title gives just the description.
                shareData.title?.let { msg += "$it;" }
                shareData.description?.let { msg += it }
                try {
                    val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                    // When both fields are null, no sms_body extra is set and the composer opens
                    // empty.
                    if (msg.isNotEmpty()) {
                        smsIntent.putExtra("sms_body", msg)
                    }
                    context.startActivity(smsIntent)
                } catch (e: ActivityNotFoundException) {
                    dialog.logger.debug("l0", e, NoSmsAppLog)
                }
            }
        }
    }
}
