/*
 * A coroutine block that returns the content Uri the dialog produces after downloading and caching
 * the share data's image URL. It may return null.
 */
package com.calreren.sdk.android

import android.net.Uri
import com.calreren.sdk.ui.ShareData as JGOShareData
import kotlinx.coroutines.CoroutineScope

internal class ShareEmailContentUri(
    private val dialog: JGOAndroidShareDialog,
    private val shareData: JGOShareData,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        return dialog.downloadAndCacheImageForSharing(shareData.imageUrl)
    }
}
