/*
 * A suspend action that passes share data straight to the dialog's doShareEmail, so the email
 * share can be handed around as a function value.
 */
package com.calreren.sdk.android

import com.calreren.sdk.ui.ShareData as JGOShareData

internal class DoShareEmailAction(
    private val dialog: JGOAndroidShareDialog,
) : suspend (JGOShareData) -> Unit {
    override suspend fun invoke(shareData: JGOShareData) {
        dialog.doShareEmail(shareData)
    }
}
