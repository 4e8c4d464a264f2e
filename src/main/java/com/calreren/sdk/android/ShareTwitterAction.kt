/*
 * Opens a tweet-composer URL through an ACTION_VIEW intent. The text is the twitter text, or else
 * the title, and is always followed by the store URL.
 */
package com.calreren.sdk.android

import android.content.Intent
import android.net.Uri
import com.calreren.sdk.ui.ShareData as JGOShareData

internal class ShareTwitterAction(
    private val dialog: JGOAndroidShareDialog,
) : suspend (JGOShareData) -> Unit {
    override suspend fun invoke(shareData: JGOShareData) {
        val intent = Intent(Intent.ACTION_VIEW)
        val builder = Uri.parse("https://www.twitter.com/intent/tweet").buildUpon()
        val storeUrl = shareData.storeUrl
        // A null or blank text after trimming leaves only the store URL as the tweet.
        var message = shareData.twitter ?: shareData.title ?: ""
        message = message.trim()
        if (message.isNotEmpty()) {
            // Shorten the text so that it and the store URL fit within 140 characters
            val limit = 140 - (storeUrl.length + 1)
            if (message.length > limit) {
                message = message.substring(0, 140 - (storeUrl.length + 4))
                message = "${message.trim()}...\n$storeUrl"
            } else {
                message = "$message\n$storeUrl"
            }
        } else {
            message = storeUrl
        }
        // appendQueryParameter encodes the newline and other special characters for the URL.
        builder.appendQueryParameter("text", message)
        intent.setData(builder.build())
        dialog.activity.startActivity(intent)
    }
}
